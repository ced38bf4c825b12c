/*
 * Patient list opened from a goods recommendation. It tags itself with its source. When a patient
 * is chosen, it reads goods_id from the intent bundle and passes it, with the patient's names, to
 * the message screen.
 */
package com.ixdarix.doctorend.ui.patients.activity;

import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.BaseShowPatientActivity;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;

/**
 * 文件描述：从商品推荐进入的问诊
 */
public class DXPatientActivity extends BaseShowPatientActivity {

    private String goods_id;

    @Override
    protected String getSourceTag() {
        return "from_goods_recommend";
    }

    @Override
    protected void sendMessage(String patient_id, String patient_name, String real_name) {
        // goods_id is filled only here, so getGoodsId returns null until sendMessage has run.
        if (getIntentBundle() != null) {
            goods_id = getIntentBundle().getString("goods_id");
        }
        Logger.e("商品id" + goods_id);
        ToAnotherActivity.toSendMessageActivity(mActivity, real_name, patient_id, patient_name, goods_id);
    }

    @Override
    protected String getGoodsId() {
        return goods_id;
    }
}
