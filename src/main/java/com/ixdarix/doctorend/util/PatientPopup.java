/*
 * Popup listing patients for the electronic medical record screen; tapping a row marks only that
 * patient selected, redraws the list and passes the patient's relationship and chat id back to the
 * hosting Activity.
 */
package com.ixdarix.doctorend.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.entity.ElectronicMedicalRecordInfo;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.PatientAdapter;
import com.ixdarix.doctorend.mvp.function.medicalrecord.ElectronicMedicalRecordActivity;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 电子病历切换患者
 */
public class PatientPopup extends BasePopupWindow {

    public PatientPopup(Context context, List<ElectronicMedicalRecordInfo.Patient> list) {
        super(context);
        setContentView(createPopupById(R.layout.popup_patient));
        RecyclerView rv = findViewById(R.id.rv);
        PatientAdapter adapter = new PatientAdapter(context, R.layout.item_patient, list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Single selection: tapping position 2 of 4 leaves only index 2 flagged and clears the
            // other three.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(i == position);
            }
            adapter.notifyDataSetChanged();
            // The popup's context must be an ElectronicMedicalRecordActivity, or the cast on the
            // next line throws ClassCastException when a row is tapped.
            ElectronicMedicalRecordInfo.Patient patient = list.get(position);
            ((ElectronicMedicalRecordActivity) context).getSelected(patient.getRelationship(), patient.getChat_id());
        });
    }
}
