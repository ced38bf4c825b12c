/*
 * Supplies the patient search adapter and routes a picked result by the "from" intent extra. From
 * a patient group, it opens that patient's home page. From a goods recommendation, it opens a
 * message screen with the patient's name and picture and the "goods_id" extra. Any other value of
 * "from" does nothing.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import android.content.Intent;

import com.common.bean.PatientListBean;
import com.common.utils.EaseIdUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.SearchPatientAdapter;
import com.ixdarix.doctorend.mvp.function.BaseSearchPatientActivity;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;

public class SearchPatientActivity extends BaseSearchPatientActivity {
    @Override
    protected void initAdapter() {
        adapter = new SearchPatientAdapter(mActivity, R.layout.item_search_patient, searchResults);
    }

    @Override
    protected String getCancelText() {
        return "取消";
    }

    /**
     * Left empty, so cancelling adds no action of its own here.
     */
    @Override
    protected void onCancel() {
    }

    @Override
    protected void onPatientSelected(PatientListBean.DataBean dataBean) {
        Intent intent = getIntent();
        String from = "";
        String video_id = "";
        if (intent != null) {
            from = intent.getStringExtra("from");
            // The goods id is passed on as the video_id argument of the message screen.
            video_id = intent.getStringExtra("goods_id");
        }

        // 构造环信用户ID
        String toChatUsername = EaseIdUtil.getEaseId(dataBean.getUid() + "");

        switch (from) {
            case "from_patient_group":
                ToAnotherActivity.toPatientHomeActivity(mActivity, toChatUsername, false);
                break;
            case "from_goods_recommend":
                ToAnotherActivity.toSendMessageActivity(mActivity, toChatUsername, dataBean.getUname(), dataBean.getPic(), video_id);
                break;
        }
    }


}
