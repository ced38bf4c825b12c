/*
 * Binds prescription-request cards. The status string picks the status label's color and whether
 * the secondary flag line appears, while the hospital name, request time, patient name and disease
 * are filled as prefixed text.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.YDCFXQBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.TimeUtil;

import java.util.List;

/**
 * 开具处方
 * 
 */
public class YDCFAdapter extends BaseQuickAdapter<YDCFXQBean.DataBean, BaseViewHolder> {
    private Context context;

    public YDCFAdapter(Context context, int layoutResId, List<YDCFXQBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YDCFXQBean.DataBean item) {
        bindPrescriptionItem(helper, item);
    }

    protected void bindPrescriptionItem(BaseViewHolder helper, YDCFXQBean.DataBean item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_flag = helper.getView(R.id.tv_flag);
        // Status must be non-null because equals is called on it; each of the three strings
        // compared here gets its own color resource, and the text shown is the status itself.
        if (item.getStatus().equals("未接单")) {
            tv_status.setText(item.getStatus());
            tv_status.setTextColor(ContextCompat.getColor(context, R.color.col_fc));
        } else if (item.getStatus().equals("已接单")) {
            tv_status.setText(item.getStatus());
            tv_status.setTextColor(ContextCompat.getColor(context, R.color.col_2e));
        } else if (item.getStatus().equals("已开具")) {
            tv_status.setText(item.getStatus());
            tv_status.setTextColor(ContextCompat.getColor(context, R.color.col_80));
        }

        helper.setText(R.id.tv_drugstore, item.getHospital_name());
        // creatime is turned into a string before TimeUtil.timeStamp2Date formats it with the
        // "yyyy-MM-dd HH:mm" pattern.
        helper.setText(R.id.tv_time, "处方申请时间：" + TimeUtil.timeStamp2Date(item.getCreatime() + "", "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_name, "患者姓名： " + item.getName());
        helper.setText(R.id.tv_disease, "疾病描述： " + item.getDisease());

        // "已接单" shows a fixed note and "未接单" hides the flag with INVISIBLE, which keeps its space
        // in the layout; every other status shows the review result from getFlag.
        if (item.getStatus().equals("已接单")) {
            tv_flag.setText("处方未生成");
            tv_flag.setVisibility(View.VISIBLE);
        } else if (item.getStatus().equals("未接单")) {
            tv_flag.setVisibility(View.INVISIBLE);
        } else {
            tv_flag.setVisibility(View.VISIBLE);
            // Flag 0, 1 and 2 select the not-reviewed, approved and rejected texts.
            if (item.getFlag()==0) {
                tv_flag.setText("处方未审核");
            } else if (item.getFlag()==1) {
                tv_flag.setText("处方审核通过");
            } else if (item.getFlag()==2) {
                tv_flag.setText("处方审核拒绝");
            }
        }

    }


}
