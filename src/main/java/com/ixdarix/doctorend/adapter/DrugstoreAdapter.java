/*
 * Shows each drugstore's name, address and goods count.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.DrugstoreBean;
import com.ixdarix.doctorend.R;

import java.util.List;

/**
 * 选择药店
 */
public class DrugstoreAdapter extends BaseQuickAdapter<DrugstoreBean.DataBean, BaseViewHolder> {

    public DrugstoreAdapter(Context context, int layoutResId, List<DrugstoreBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugstoreBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getHospital_name());
        helper.setText(R.id.tv_address, item.getAddress());
        // A num of 12 shows as "商品数量 12".
        helper.setText(R.id.tv_num, "商品数量 " + item.getNum());
    }
}
