/*
 * Patient picker for the group editor. It marks the patients already in the group as checked, and
 * on confirm it returns the chosen list as JSON under "group_patient" with result code
 * Constant.SELECT_PATIENT.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import android.content.Intent;

import com.common.bean.PatientListBean;
import com.common.global.Constant;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.ixdarix.doctorend.BaseSelectPatientActivity;
import com.ixdarix.doctorend.R;

import java.util.ArrayList;
import java.util.List;

public class AddGroupPatientActivity extends BaseSelectPatientActivity {
    @Override
    protected void onPatientsSelected(ArrayList<PatientListBean.DataBean> groupPatients, ArrayList<String> listId, ArrayList<String> crowdIds) {
        // An empty choice keeps the picker open with a toast instead of returning a result.
        if (groupPatients.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("group_patient", new Gson().toJson(groupPatients));
            setResult(Constant.SELECT_PATIENT, intent);
            finish();
        } else {
            ToastUtil.showShort(mActivity,"请选择患者");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_group_patient;
    }

    @Override
    protected int getSelectType() {
        return 1;
    }

    @Override
    protected void initCheckedPatients() {
        List<String> list_id = getIntent().getStringArrayListExtra("list_id");//已选患者
        // Compares each patient's uid, as a string, against every passed id; for example, a
        // patient whose uid is 42 is checked when "42" is in list_id.
        for (PatientListBean.DataBean dataBean:patientList) {
            for (String id : list_id) {
                if (id.equals("" + dataBean.getUid())){
                    dataBean.setChecked(true);
                }
            }
        }
    }
}
