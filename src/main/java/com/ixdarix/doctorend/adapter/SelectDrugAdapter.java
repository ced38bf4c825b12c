/*
 * Lists the drugs that have been picked, each with its name, specification and an add/reduce
 * counter. convert sends every row to bindSelectDrug, and taps on the two buttons reach the
 * adapter's item-child click listener.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.DrugList;
import com.ixdarix.doctorend.R;

import java.util.List;

public class SelectDrugAdapter extends BaseQuickAdapter<DrugList.Drug, BaseViewHolder> {

    private Context context;

    public SelectDrugAdapter(Context context, int layoutResId, @Nullable List<DrugList.Drug> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugList.Drug item) {
        bindSelectDrug(helper, item);
    }

    //绑定选择药品列表
    protected void bindSelectDrug(BaseViewHolder helper, DrugList.Drug drug){
        helper.setText(R.id.tv_name,drug.getName());
        helper.setText(R.id.tv_specification,drug.getSpecification());
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_reduce);

        TextView tvNum = helper.getView(R.id.tv_num);
        ImageView ivReduce = helper.getView(R.id.iv_reduce);

        // The count and minus button are always shown here. num is joined with an empty string so
        // that setText receives text rather than an int, which it would treat as a resource id.
        tvNum.setText(drug.getNum()+"");
        ivReduce.setVisibility(View.VISIBLE);
        tvNum.setVisibility(View.VISIBLE);
    }
}
