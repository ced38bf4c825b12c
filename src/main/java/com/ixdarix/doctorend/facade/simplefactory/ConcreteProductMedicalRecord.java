/*
 * Product for fast_pass_medical_record; passes the chat id, name and origin straight to
 * ToAnotherActivity.toAddMedicalRecordActivity without any check.
 */
package com.ixdarix.doctorend.facade.simplefactory;

import android.content.Context;

import com.ixdarix.doctorend.setattribute.ToAnotherActivity;

/**
 * 快速病历
 */

public class ConcreteProductMedicalRecord implements Product {
    @Override
    public void execute(Context context, String chat_id, String chat_name, String from) {
        ToAnotherActivity.toAddMedicalRecordActivity(context, chat_id, chat_name, from);
    }
}
