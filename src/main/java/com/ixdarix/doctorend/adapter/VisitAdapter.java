/*
 * Binds visit options whose highlight comes from each Visit's own isSelected flag, so a caller
 * changes the selection by updating the items and notifying the adapter; selected rows get the
 * col_0f5189f6 background with blue_51 text, others white with col_80 text.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.Visit;
import com.ixdarix.doctorend.R;

import java.util.List;

public class VisitAdapter extends BaseQuickAdapter<Visit, BaseViewHolder> {
    private Context context;

    public VisitAdapter(Context context,int layoutResId, List<Visit> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Visit item) {
        bindVisitItem(helper, item);
    }

    protected void bindVisitItem(BaseViewHolder helper, Visit item) {
        TextView tv=  helper.getView(R.id.tv_item);
        RelativeLayout rl=  helper.getView(R.id.rl);

        // Both branches set background and text color, so a recycled row never keeps the look of
        // the item it showed before.
        if (item.isSelected()){
            rl.setBackgroundResource(R.color.col_0f5189f6);
            tv.setTextColor(ContextCompat.getColor(context,R.color.blue_51));
        }else{
            rl.setBackgroundResource(R.color.white);
            tv.setTextColor( ContextCompat.getColor(context,R.color.col_80));
        }

        tv.setText(item.getItem());
    }
}
