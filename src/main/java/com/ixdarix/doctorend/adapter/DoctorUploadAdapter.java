/*
 * Shows each doctor-added record as its time and a diagnosis line.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.ElectronicMedicalRecordInfo;
import com.ixdarix.doctorend.R;

import java.util.List;

/**
 * 医生添加的病历
 */
public class DoctorUploadAdapter extends BaseQuickAdapter<ElectronicMedicalRecordInfo.DoctorUpload, BaseViewHolder> {

    public DoctorUploadAdapter(Context context, int layoutResId, List<ElectronicMedicalRecordInfo.DoctorUpload> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectronicMedicalRecordInfo.DoctorUpload item) {
        helper.setText(R.id.tv_time, item.getTime());
        // The value is prefixed with 诊断：, so a null diagnosis prints as 诊断：null.
        helper.setText(R.id.tv_diagnosis, "诊断：" + item.getDiagnosis());
    }
}
