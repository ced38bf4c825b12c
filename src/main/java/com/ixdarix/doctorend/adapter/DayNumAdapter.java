/*
 * Renders each day-count option as a label with its checked state, leaving the styling to
 * SetAttributeUtils.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.InquiryModify;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;

import java.util.List;

/**
 * 免费发消息的天数
 */
public class DayNumAdapter extends BaseQuickAdapter<InquiryModify.Day, BaseViewHolder> {
    private Context context;

    public DayNumAdapter(Context context, int layoutResId, List<InquiryModify.Day> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InquiryModify.Day item) {
        // A day_num of 7 shows "7天"; the checked flag decides the selected look.
        SetAttributeUtils.setDayOrMsgNum(helper, context, item.getDay_num() + "天", item.isChecked());
    }
}
