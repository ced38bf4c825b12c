/*
 * Renders each drug in a category with name, spec, price and image, plus add and reduce buttons
 * whose taps go to the adapter's child-click listener.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.Drug;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

/**
 * 选择药品：某分类下的药品，可加减数量
 */
public class DrugListAdapter extends BaseQuickAdapter<Drug.DataBean.GoodsBean, BaseViewHolder> {
    private Context context;

    public DrugListAdapter(Context context, int layoutResId, List<Drug.DataBean.GoodsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Drug.DataBean.GoodsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_specification, item.getGg());
        helper.setText(R.id.tv_price, "￥" + item.getMoney());
        // Registers both buttons so the host's item child click listener receives their taps.
        helper.addOnClickListener(R.id.iv_add, R.id.iv_reduce);
        // The picture path is appended to a fixed base address.
        GlideUtils.loadImage(context, "https://www.clinic.example/" + item.getPic(), (ImageView) helper.getView(R.id.iv));

        // The count and the reduce button show or hide together, following isReduce.
        int visibility = item.isReduce() ? View.VISIBLE : View.GONE;
        helper.setText(R.id.tv_num, item.getNum() + "");
        helper.getView(R.id.tv_num).setVisibility(visibility);
        helper.getView(R.id.iv_reduce).setVisibility(visibility);
    }
}
