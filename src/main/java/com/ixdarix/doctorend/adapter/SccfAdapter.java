/*
 * Binds each entry of a prescription being written: drug name, quantity, optional usage text and a
 * delete button. convert passes every row to bindPrescribe.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.PrescribeRequestBean;
import com.common.utils.EmptyUtils;
import com.ixdarix.doctorend.R;

import java.util.List;

public class SccfAdapter extends BaseQuickAdapter<PrescribeRequestBean, BaseViewHolder> {

    private Context context;

    public SccfAdapter(Context context, int layoutResId, @Nullable List<PrescribeRequestBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrescribeRequestBean item) {
        bindPrescribe(helper, item);
    }

    protected void bindPrescribe(BaseViewHolder helper, PrescribeRequestBean prescribeRequestBean) {
        helper.setText(R.id.tv_name, prescribeRequestBean.getName());
        helper.setText(R.id.tv_num, "x" + prescribeRequestBean.getNum());
        // Registers the delete button so that its taps reach the adapter's item-child click
        // listener rather than a listener set here.
        helper.addOnClickListener(R.id.tv_del);

        // Empty usage clears the field, so a recycled row does not keep the previous drug's usage.
        if (EmptyUtils.isEmpty(prescribeRequestBean.getUsage())) {
            helper.setText(R.id.tv_usage, "");
        } else {
            helper.setText(R.id.tv_usage, "用法用量: " + prescribeRequestBean.getUsage());
        }
    }

}
