/*
 * Binds selectable consultation price options: each row shows the price with a per-visit suffix,
 * and the selected item gets a check image and blue text. The selected flag lives on the data
 * item, so the host changes it and refreshes rows to move the choice.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.InquiryModify;
import com.ixdarix.doctorend.R;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<InquiryModify.Price, BaseViewHolder> {

    private Context context;

    public PriceAdapter(Context context, int layoutResId, List<InquiryModify.Price> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void  convert(BaseViewHolder helper, InquiryModify.Price  item) {
        bindPriceItem(helper,item);
    }

    protected void bindPriceItem(BaseViewHolder holder, InquiryModify.Price  item) {
        //是否选中
        ImageView iv=holder.getView(R.id.iv);
        //价钱
        TextView tv_price = holder.getView(R.id.tv_price);
        tv_price.setText(item.getPrice()+"元/次");
        // Both branches set visibility and colour, so a reused row never keeps another item's
        // selected look.
        if (item.isSelected()) {
            iv.setVisibility(View.VISIBLE);
            tv_price.setTextColor(ContextCompat.getColor(context,R.color.blue_51));
        } else {
            iv.setVisibility(View.GONE);
            tv_price.setTextColor(ContextCompat.getColor(context,R.color.black_33));

        }

    }
}
