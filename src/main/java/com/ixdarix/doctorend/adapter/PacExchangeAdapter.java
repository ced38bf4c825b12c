/*
 * Binds gift bag items in an exchange list: the picture, the remaining stock and the coin cost. It
 * also adds an exchange button whose taps reach the host through the adapter's child click
 * listener.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.DocGiftShop;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class PacExchangeAdapter extends BaseQuickAdapter<DocGiftShop.BagBean, BaseViewHolder> {
    private Context context;

    public PacExchangeAdapter(Context context, int layoutResId, List<DocGiftShop.BagBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DocGiftShop.BagBean item) {
        bindBagItem(helper,item);


    }

    /**
     * The coin count is prefixed with "" so that setText receives text and never a number it would
     * read as a string resource id.
     */
    protected void bindBagItem(BaseViewHolder holder, DocGiftShop.BagBean item) {
       //图片
        GlideUtils.loadImage(context, "https://www.doctor-portal.example/"+item.getPic(), (ImageView) holder.getView(R.id.iv));

        //剩余个数
        holder.setText(R.id.tv_residual, "剩余"+item.getNum()+"个");

        //雨点个数
        holder.setText(R.id.tv_coin_num, ""+item.getCount());

        //立即兑换的点击事件
        holder.addOnClickListener(R.id.tv_immediately_exchange);
    }

}
