/*
 * Patient-group screen that reuses BaseShowPatientActivity's list, always showing patients and
 * tagging its source as from_patient_group.
 */
package com.ixdarix.doctorend.ui.patients.activity;

import com.ixdarix.doctorend.BaseShowPatientActivity;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;

/**
 * 患者分组
 */

public class PatientGroupActivity extends BaseShowPatientActivity {


    @Override
    protected void openPatientHome(String id, String uid, String groupId) {
        // Only groupId is forwarded; id and uid are ignored here.
        ToAnotherActivity.toPatientHomeActivity(mActivity, groupId, false);
    }

    @Override
    protected boolean isShowingPatients() {
        return true;
    }

    @Override
    protected String getFromSource() {
        return "from_patient_group";
    }
}
