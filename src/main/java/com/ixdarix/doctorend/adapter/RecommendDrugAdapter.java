/*
 * Fills each row of a recommended-drug list from a DrugBean with its name, price, quantity and
 * picture. BaseQuickAdapter calls convert for every row it shows, and convert passes the row to
 * bindDrug; the context given at construction is used only to load the image.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.RecommendDetailBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class RecommendDrugAdapter extends BaseQuickAdapter<RecommendDetailBean.DataBean.DrugBean, BaseViewHolder> {

    private Context context;

    public RecommendDrugAdapter(int layoutResId, @Nullable List<RecommendDetailBean.DataBean.DrugBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendDetailBean.DataBean.DrugBean item) {
        bindDrug(helper, item);
    }

    protected void bindDrug(BaseViewHolder helper,RecommendDetailBean.DataBean.DrugBean drugBean){
        helper.setText(R.id.tv_name, drugBean.getName());
        helper.setText(R.id.tv_price, drugBean.getMoney());
        // Quantity gets an x prefix, so a num of 3 reads x3.
        helper.setText(R.id.tv_num, "x"+drugBean.getNum());

        ImageView imageView = helper.getView(R.id.iv);
        // The bean's img value is a relative path, joined to the fixed server base URL before
        // GlideUtils loads it.
        GlideUtils.loadImage(context, "https://www.clinic.example/"+drugBean.getImg(), imageView);
    }

}
