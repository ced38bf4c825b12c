/*
 * Binds prescription records to rows showing issue time, patient name and a status line. For
 * drug_type 1 it also shows the pharmacy name, replaces the status with the pharmacist audit
 * result and, once approved, shows whether the patient paid. Each optional view gets its
 * visibility set on every path, so recycled rows don't keep stale lines.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.HZCFBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.TimeUtil;

import java.util.List;

public class HZCFRecordAdapter extends BaseQuickAdapter<HZCFBean.DataBean, BaseViewHolder> {
    private Context context;

    public HZCFRecordAdapter(Context context, int layoutResId, List<HZCFBean.DataBean> list) {
        super(layoutResId, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HZCFBean.DataBean item) {
        // start_time is turned into a string and passed to TimeUtil with a null pattern, so the
        // output format is whatever TimeUtil chooses for null.
        helper.setText(R.id.tv_time, "开具时间：" + TimeUtil.timeStamp2Date("" + item.getStart_time(), null));
        helper.setText(R.id.tv_name, "患者姓名： " + item.getName());
        // status 1 means issued and any other value means expired; for drug_type 1 this text may
        // be replaced just below.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "处方已开具");
        } else {
            helper.setText(R.id.tv_status, "处方已过期");
        }
        TextView tv_drugstore = helper.getView(R.id.tv_drugstore);
        TextView tv_payment_state = helper.getView(R.id.tv_payment_state);
        if (item.getDrug_type() == 1) {
            tv_drugstore.setVisibility(View.VISIBLE);
            tv_drugstore.setText(String.format("药品所属药店：%s", item.getHospital_name()));
            // Audit values other than 0, 1 and 2 leave the issued or expired text set above.
            if (item.getDrug_autdit() == 0) {
                helper.setText(R.id.tv_status, "待药师审核");
            } else if (item.getDrug_autdit() == 1) {
                helper.setText(R.id.tv_status, "药师审核通过");
            } else if (item.getDrug_autdit() == 2) {
                helper.setText(R.id.tv_status, "药师审核拒绝");
            }

            // Payment state appears only after approval: sta 1 shows not yet bought, and any other
            // sta shows paid.
            if (item.getDrug_autdit() == 1) {
                tv_payment_state.setVisibility(View.VISIBLE);
                if (item.getSta() == 1) {
                    tv_payment_state.setText("患者未购买");
                } else {
                    tv_payment_state.setText("患者已支付");
                }
            } else {
                tv_payment_state.setVisibility(View.GONE);
            }
        } else {
            tv_drugstore.setVisibility(View.GONE);
            tv_payment_state.setVisibility(View.GONE);
        }
    }
}
