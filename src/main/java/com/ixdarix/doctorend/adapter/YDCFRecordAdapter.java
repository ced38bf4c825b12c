/*
 * Binds issued-prescription record rows: hospital name, issue time from start_time, patient name,
 * and a status line made of "处方" followed by the raw flag value.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.YDCFBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.TimeUtil;

import java.util.List;

/**
 * 开具处方
 *
 */
public class YDCFRecordAdapter extends BaseQuickAdapter<YDCFBean.DataBean, BaseViewHolder> {
    private Context context;

    public YDCFRecordAdapter(Context context, int layoutResId, List<YDCFBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YDCFBean.DataBean item) {
        bindRecordItem(helper, item);
    }

    protected void bindRecordItem(BaseViewHolder helper, YDCFBean.DataBean item) {

        helper.setText(R.id.tv_hospital_name, item.getHospital_name());
        // start_time is converted to a string and passed with a null pattern, leaving the output
        // format to TimeUtil.timeStamp2Date.
        helper.setText(R.id.tv_time, "开具时间：" + TimeUtil.timeStamp2Date(item.getStart_time() + "", null));
        helper.setText(R.id.tv_name, "患者姓名： " + item.getName());
        helper.setText(R.id.tv_status, "处方" + item.getFlag());

    }


}
