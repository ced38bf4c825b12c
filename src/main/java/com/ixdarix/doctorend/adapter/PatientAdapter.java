/*
 * Binds the patient chips of a picker: each row shows the relationship text, with a tinted
 * background when the item's selected flag is set. Selection lives on the data item, so the host
 * must update the flag and refresh the row to move the highlight.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.ElectronicMedicalRecordInfo;
import com.ixdarix.doctorend.R;

import java.util.List;

public class PatientAdapter extends BaseQuickAdapter<ElectronicMedicalRecordInfo.Patient, BaseViewHolder> {
    private Context context;

    public PatientAdapter(Context context, int layoutResId, List<ElectronicMedicalRecordInfo.Patient> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectronicMedicalRecordInfo.Patient item) {
        bindPatientItem(helper,item);

    }

    protected void bindPatientItem(BaseViewHolder holder, ElectronicMedicalRecordInfo.Patient item) {
        //背景
        RelativeLayout rl=holder.getView(R.id.rl);

        //关系
        TextView tv_relation=holder.getView(R.id.tv_relation);
        tv_relation.setText(item.getRelationship());
        // Both branches set a background, so a reused row never keeps a previous item's highlight.
        if (item.isSelected()) {
            rl.setBackgroundResource(R.color.col_0f3b89fe);
        } else {
            rl.setBackgroundResource(R.color.white);
        }
    }
}
