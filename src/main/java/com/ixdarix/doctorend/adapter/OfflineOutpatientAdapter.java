/*
 * Binds one row of an outpatient schedule list: the title and three slot labels (tv1, tv3, tv4),
 * filled from getShangwu, getZhongwu and getXiawu. convert hands every row to bindOutpatientItem,
 * which styles each slot by the same two-step rule. It also registers the slots for child clicks
 * so the host screen can react to a tapped slot.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.ui.home.XianxiamenzhenBean;

import java.util.List;

public class OfflineOutpatientAdapter extends BaseQuickAdapter<XianxiamenzhenBean, BaseViewHolder> {
    /**
     * Used only to resolve the colour resources for the slot labels.
     */
    private Context context;

    public OfflineOutpatientAdapter(Context context, int layoutResId, List<XianxiamenzhenBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, XianxiamenzhenBean item) {
      bindOutpatientItem(helper,item);


    }

    protected void bindOutpatientItem(BaseViewHolder holder, XianxiamenzhenBean item) {
        holder.setText(R.id.tv_name, item.getTitle());
        //上午、中午、下午
        TextView morning_now = holder.getView(R.id.tv1);
        TextView noon_now = holder.getView(R.id.tv3);
        TextView afternoon_now = holder.getView(R.id.tv4);
        // Child clicks reach the listener set on this adapter together with the clicked view id,
        // so the host can tell which of the three slots was tapped.
        holder.addOnClickListener(R.id.tv1);
        holder.addOnClickListener(R.id.tv3);
        holder.addOnClickListener(R.id.tv4);
        //判断上午的时间
        if (item.getShangwu().equals("已停诊")) {
            // A value equal to "已停诊" gets the orange colour and any other value the blue one; the
            // background is the same in both branches. This step must run before the "0人" check
            // below, which may override the colour.
            morning_now.setTextColor(ContextCompat.getColor(context, R.color.col_fd9b60));
            morning_now.setBackgroundResource(R.drawable.shape_zc);
        } else {
            morning_now.setTextColor(ContextCompat.getColor(context, R.color.blue_51));
            morning_now.setBackgroundResource(R.drawable.shape_zc);
        }

        if (item.getShangwu().equals("0人")) {
            morning_now.setText("暂无");
            // Worked case: "0人" is first coloured blue by the step above, then shown as "暂无" in
            // grey. Every other value, "已停诊" included, is shown as given. The getter must not
            // return null, since equals is called on its result.
            morning_now.setTextColor(ContextCompat.getColor(context, R.color.col_b2));
        } else {
            morning_now.setText(item.getShangwu());
        }

        //判断中午的时间
        if (item.getZhongwu().equals("已停诊")) {
            // Same two-step rule as the first slot, applied to the getZhongwu value.
            noon_now.setTextColor(ContextCompat.getColor(context, R.color.col_fd9b60));
            noon_now.setBackgroundResource(R.drawable.shape_zc);
        } else {
            noon_now.setTextColor(ContextCompat.getColor(context, R.color.blue_51));
            noon_now.setBackgroundResource(R.drawable.shape_zc);
        }

        if (item.getZhongwu().equals("0人")) {
            noon_now.setText("暂无");
            noon_now.setTextColor(ContextCompat.getColor(context, R.color.col_b2));
        } else {
            noon_now.setText(item.getZhongwu());
        }

        //判断下午的时间
        if (item.getXiawu().equals("已停诊")) {
            // Same rule again for the getXiawu value.
            afternoon_now.setTextColor(ContextCompat.getColor(context, R.color.col_fd9b60));
            afternoon_now.setBackgroundResource(R.drawable.shape_zc);
        } else {
            afternoon_now.setTextColor(ContextCompat.getColor(context, R.color.blue_51));
            afternoon_now.setBackgroundResource(R.drawable.shape_zc);
        }

        if (item.getXiawu().equals("0人")) {
            afternoon_now.setText("暂无");
            afternoon_now.setTextColor(ContextCompat.getColor(context, R.color.col_b2));
        } else {
            afternoon_now.setText(item.getXiawu());
        }

    }
}
