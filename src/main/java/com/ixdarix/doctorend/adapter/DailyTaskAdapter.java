/*
 * Renders each daily task row by passing its title, content, points, coin text and status flags to
 * SetAttributeUtils.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.DoctorTask;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;

import java.util.List;

/**
 * 【个人中心】的每日任务
 */
public class DailyTaskAdapter extends BaseQuickAdapter<DoctorTask.DailyTask, BaseViewHolder> {
    private Context context;

    public DailyTaskAdapter(int layoutResId, List<DoctorTask.DailyTask> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorTask.DailyTask item) {
        //有金豆 显示加号，无金豆不显示
        String coin = item.getAddCoin() != 0 ? "+" + item.getAddCoin() : "";
        // Points always get a plus sign, so 0 shows as "+0", while a coin of 5 shows "+5" and a
        // coin of 0 shows nothing.
        SetAttributeUtils.setTaskAttribute(context, helper, item.getTitle(), item.getContent(),
                "+" + item.getAddIntegral(), coin, item.isCompleted(), item.isUnverified());
    }
}
