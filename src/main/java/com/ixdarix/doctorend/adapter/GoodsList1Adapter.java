/*
 * Adds no behaviour of its own: it passes its arguments to GoodsListAdapter, so single-column
 * items bind exactly as there.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;

import com.common.bean.GoodsListBean;

import java.util.List;

/**
 * 店铺商品列表（单列），绑定同GoodsListAdapter
 */
public class GoodsList1Adapter extends GoodsListAdapter {

    public GoodsList1Adapter(Context context, int layoutResId, List<GoodsListBean.DataBean> list) {
        super(context, layoutResId, list);
    }
}
