/*
 * Lists message-count options; each row passes its count label and checked flag to a shared helper
 * that sets the row's display.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.InquiryModify;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;

import java.util.List;

/**
 * 消息的条数
 */
public class MsgNumAdapter extends BaseQuickAdapter<InquiryModify.Msg, BaseViewHolder> {
    private Context context;

    public MsgNumAdapter(Context context, int layoutResId, List<InquiryModify.Msg> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InquiryModify.Msg item) {
        bindMsgNum(helper,item);
    }

    /**绑定消息的条数*/
    protected void bindMsgNum(BaseViewHolder helper, InquiryModify.Msg item) {
        // The label is the count followed by a unit character, so a msg_num of 10 becomes "10条";
        // the checked flag is passed along with it.
        SetAttributeUtils.setDayOrMsgNum(helper,context,item.getMsg_num()+"条",item.isChecked());
    }
}
