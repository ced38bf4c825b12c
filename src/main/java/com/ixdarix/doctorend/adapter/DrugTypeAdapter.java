/*
 * Renders each drug category with a highlighted name and background when selected, and a badge
 * counting the drugs chosen from it.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.DrugType;
import com.ixdarix.doctorend.R;

import java.util.List;

/**
 * 药品分类，角标为该分类已选药品数
 */
public class DrugTypeAdapter extends BaseQuickAdapter<DrugType.DataBean.TypeBean, BaseViewHolder> {
    private Context context;

    public DrugTypeAdapter(Context context, int layoutResId, List<DrugType.DataBean.TypeBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugType.DataBean.TypeBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        // Selected rows use blue_51 text on col_0f5189f6; others use col_80 on white.
        tv_name.setTextColor(ContextCompat.getColor(context, item.isSelect() ? R.color.blue_51 : R.color.col_80));
        helper.getView(R.id.rl).setBackgroundResource(item.isSelect() ? R.color.col_0f5189f6 : R.color.white);

        helper.setText(R.id.tv_num, item.getNum() + "");
        // The badge is hidden when the count is 0 or below.
        helper.getView(R.id.tv_num).setVisibility(item.getNum() > 0 ? View.VISIBLE : View.GONE);
    }
}
