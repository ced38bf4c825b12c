/*
 * Binds value-detail rows that show a title, a time and an amount. The type passed at construction
 * decides once, for the whole list, whether the amount is the growth value or the coin count, and
 * which icon sits beside it.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.Value;
import com.common.global.Constant;
import com.ixdarix.doctorend.R;

import java.util.List;

public class ValueDetailAdapter extends BaseQuickAdapter<Value.ValueDetail, BaseViewHolder> {
    private Context context;
    private int type;
    private int day;

    public ValueDetailAdapter(int type, int day, int layoutResId, List<Value.ValueDetail> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        this.day = day;
    }

    @Override
    protected void convert(BaseViewHolder helper, Value.ValueDetail item) {
        bindValueDetailItem(helper, item);
    }

    protected void bindValueDetailItem(BaseViewHolder helper, Value.ValueDetail item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getTime());
        Drawable drawable;
        TextView tv_rmb = helper.getView(R.id.tv_value);
        // type is compared with Constant.GROWTH_DETAIL and any other value falls to the coin
        // branch, so the adapter has exactly two display modes.
        if (type == Constant.GROWTH_DETAIL) {
            tv_rmb.setText(item.getGrowthValue());
            drawable = context.getResources().getDrawable(R.drawable.icon_czz1);
        } else {
            tv_rmb.setText(item.getCoinNum());
            drawable = context.getResources().getDrawable(R.drawable.icon_yyb);
        }

        // Places the chosen icon to the left of the amount at its intrinsic size, with nothing on
        // the other three sides.
        tv_rmb.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

}
