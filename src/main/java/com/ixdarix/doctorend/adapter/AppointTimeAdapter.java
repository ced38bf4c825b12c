/*
 * Binds a clinic time slot. It shows its date, weekday and part of the day, its clinic type and
 * its price.
 */
package com.ixdarix.doctorend.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.MZTimeBean;
import com.common.utils.DateUtils;
import com.ixdarix.doctorend.R;

import java.util.List;

public class AppointTimeAdapter extends BaseQuickAdapter {


    public AppointTimeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAppointTimeItem(helper,(MZTimeBean.DataBean) item);
    }

    /**
     * AppointTimeAdapter -- 适配器数据处理
     */
    protected void bindAppointTimeItem(BaseViewHolder holder, MZTimeBean.DataBean item){
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_price = holder.getView(R.id.tv_price);
        // The timestamp is in seconds and is multiplied by 1000 for the date. Subsection 1 shows
        // morning, 2 afternoon, and any other value evening.
        tv_time.setText(String.format("%s %s %s", DateUtils.getDayWithPattern(item.getStart_time_this_week()*1000L, "yyyy-MM-dd"),
                DateUtils.getWeek(item.getStart_time_this_week()),
                item.getSubsection_type()==1?"上午":item.getSubsection_type()==2?"下午":"晚上"));
        // Type 1 is an ordinary clinic, and every other value shows as an expert clinic.
        tv_type.setText(item.getType() == 1 ? "普通门诊" : "专家门诊");
        // Float.valueOf means a money of 50 shows as "50.0元".
        tv_price.setText(String.format("%s元", Float.valueOf(item.getMoney())));
    }
}
