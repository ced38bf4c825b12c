/*
 * Adds goods-management action rows to the goods list binding. The type string fixed at
 * construction picks which of three action rows each item shows. All seven action buttons are
 * registered as child clicks, so the host list's child click listener receives them and can tell
 * them apart by view id.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.GoodsListBean;
import com.ixdarix.doctorend.R;

import java.util.List;

/**
 * 商品管理：type 1已上架（编辑、下架） 2未上架（编辑、删除、上架） 3审核拒绝（编辑、删除）
 */
public class GoodManagerAdapter extends GoodsListAdapter {
    /**
     * Compared only with string literals, so any value other than "1", "2" or "3", including null,
     * hides all three action rows.
     */
    private String type;

    public GoodManagerAdapter(Context context, int layoutResId, List<GoodsListBean.DataBean> list, String type) {
        super(context, layoutResId, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {
        super.convert(helper, item);
        helper.getView(R.id.ll_on_sale).setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ll_off_sale).setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ll_refused).setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.rl_bj, R.id.rl_xj, R.id.rl_bj1, R.id.rl_sc, R.id.rl_sj, R.id.rl_bj2, R.id.rl_sc1);
    }
}
