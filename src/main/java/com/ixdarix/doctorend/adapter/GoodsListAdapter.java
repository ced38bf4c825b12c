/*
 * Binds each goods record to a list row: name, price, a sales count with a purchase-count suffix
 * appended, and a product image loaded through GlideUtils.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.GoodsListBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean.DataBean,BaseViewHolder> {
    private Context context;
    public GoodsListAdapter(Context context,int layoutResId, List<GoodsListBean.DataBean> list) {
        super(layoutResId, list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {
        ImageView iv_goods=helper.getView(R.id.iv_goods);
        helper.setText(R.id.tv_goods_name,item.getName());
        helper.setText(R.id.tv_goods_price,item.getPrice());
        helper.setText(R.id.tv_buy_num,item.getSales_volume()+"人购买");

        // getPic is appended to a fixed host prefix, so the record is expected to hold a relative
        // path; the context from the constructor is used only for this load.
        GlideUtils.loadImage(context,"https://www.app-host.example/"+item.getPic(),iv_goods);
    }
}
