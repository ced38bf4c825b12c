/*
 * Binds the goods lines of an order detail screen: each row shows a remotely loaded image, the
 * name, a price after the yuan sign and a quantity after "x".
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.OrderDetailBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.GoodsBean, BaseViewHolder> {
    /**
     * Handed to GlideUtils for image loading and not used otherwise.
     */
    private Context context;

    public OrderDetailAdapter(Context context, int layoutResId, List<OrderDetailBean.GoodsBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.GoodsBean item) {
        bindGoodsItem(helper,item);

    }

    protected void bindGoodsItem(BaseViewHolder holder, OrderDetailBean.GoodsBean item) {
        ImageView iv_goods = holder.getView(R.id.iv_goods);
        // getImg holds a path relative to a fixed host prefix, and the full address is formed by
        // plain concatenation, so a null path becomes the text "null" in the address.
        GlideUtils.loadImage(context,"https://www.doctor-portal.example/"+item.getImg(),iv_goods);

        holder.setText(R.id.tv_goods_name, item.getName());
        holder.setText(R.id.tv_goods_price, "￥"+item.getMoney());
        holder.setText(R.id.tv_num, "x"+item.getNum());

    }
}
