/*
 * Binds article-type items as a row of single-choice buttons. A map from position to boolean
 * records which entry is chosen, bindTypeItem styles each button from that map, and selectOne
 * rewrites the map and redraws the whole list.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.Home;
import com.ixdarix.doctorend.R;

import java.util.HashMap;
import java.util.List;

/**
 * 类型
 * 
 */
public class TypeAdapter extends BaseQuickAdapter<Home.DocarticleArticletypeInfo.DataBean, BaseViewHolder> {
    /**
     * Selection flag per adapter position, seeded false for every item at construction; lookups
     * use the holder's layout position, so keys follow list order.
     */
    private HashMap<Integer, Boolean> hashMap = new HashMap<>();
    private Context context;

    public TypeAdapter(Context context,int layoutResId, List<Home.DocarticleArticletypeInfo.DataBean> data) {
        super(layoutResId, data);
        // data must be non-null, since its size fixes the keys 0 to n-1.
        for (int i = 0; i < data.size(); i++) {
            hashMap.put(i, false);
        }
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Home.DocarticleArticletypeInfo.DataBean item) {
        bindTypeItem(helper, item);
    }

    protected void bindTypeItem(BaseViewHolder helper, Home.DocarticleArticletypeInfo.DataBean item) {
        TextView tv_type=helper.getView(R.id.btn_type);
        helper.setText(R.id.btn_type, item.getName());

        // Rows marked true get the selected drawable and white text, all others the other drawable
        // and black_33 text; both branches set both, so a recycled view never keeps an earlier
        // look.
        if (hashMap.get(helper.getLayoutPosition())){
            tv_type.setBackgroundResource(R.drawable.blue_51_6dip_bg_bt);
            tv_type.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            tv_type.setBackgroundResource(R.drawable.white_bg_blue_bian_6dip);
            tv_type.setTextColor(context.getResources().getColor(R.color.black_33));
        }
    }

    /**
     * Clears keys 0 to size-1, then marks one; with three items, selectOne(1) leaves {0:false,
     * 1:true, 2:false}, and notifyDataSetChanged rebinds every row so the previous choice loses
     * its highlight.
     */
    public void selectOne(int currentPostion) {
        for (int i = 0; i < hashMap.size(); i++) {
            hashMap.put(i,false);
        }
        hashMap.put(currentPostion, true);
        notifyDataSetChanged();
    }
}
