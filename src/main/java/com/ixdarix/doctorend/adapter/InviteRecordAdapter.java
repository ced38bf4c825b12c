/*
 * Binds invite records into one of two row layouts, chosen by each item's type. Type 2 is the
 * contacts row: it also shows the phone number, and shows the name only for joined statuses. Type
 * 1 is the WeChat row: it also loads a circular avatar. Both paths first call setContent, which
 * fills the invite time, status and name and colors the status by its text. bindRecord switches on
 * the same two type values that the constructor registers.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.InviteDoctorRecord;
import com.common.global.Constant;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

/**
 * 邀请医生的记录适配器
 */
public class InviteRecordAdapter extends BaseMultiItemQuickAdapter<InviteDoctorRecord.InviteRecord, BaseViewHolder> {
    /**
     * Used to resolve status colors and to start avatar image loads.
     */
    private Context context;
    private String type;

    public InviteRecordAdapter(Context context, List<InviteDoctorRecord.InviteRecord> data,String type) {
        super(data);
        this.context = context;
        this.type = type;
        // Registers the layout for each item type; bindRecord switches on these same two values,
        // and any other type reaches its default branch and binds nothing.
        addItemType(2, R.layout.item_contacts_user);
        addItemType(1, R.layout.item_wechat_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteDoctorRecord.InviteRecord item) {
        bindRecord(helper,item);
    }

    /**邀请医生的记录*/
    protected void bindRecord(BaseViewHolder helper, InviteDoctorRecord.InviteRecord item){
        TextView tv_name = helper.getView(R.id.tv_name);
        // The type is read from the holder, so it always matches the layout that was inflated for
        // this row.
        switch (helper.getItemViewType()) {
            case 2: //通讯录

                setContent(helper, item); //设置公共的内容 状态，邀请时间等
                helper.setText(R.id.tv_phone, item.getPhone());
                // Status is compared with equals on the item's own value, so it must be non-null.
                // The name shows only for the three joined or certified statuses; every other
                // status sets it GONE, so a recycled row never keeps a visible name.
                if (item.getStatus().equals(Constant.HAS_ENTERED_PLATFORM)||
                        item.getStatus().equals(Constant.ORIGINAL_PLATFORM_PATIENT)||
                        item.getStatus().equals(Constant.CERTIFIED_SUCCESS)){ //已入驻平台显示姓名
                    tv_name.setVisibility(View.VISIBLE);
                }else {
                    tv_name.setVisibility(View.GONE);
                }
                break;
            case 1: //微信

                setContent(helper, item); //设置公共的内容 状态，邀请时间等

                ImageView iv_portrait = helper.getView(R.id.iv_portrait);
                GlideUtils.loadCircleImage(context, item.getHead_portrait(), iv_portrait);

                break;
            default:
                break;
        }

    }


    /** 设置通讯录和微信公共的内容 状态，邀请时间等*/
    private void setContent(BaseViewHolder helper,InviteDoctorRecord.InviteRecord item){

        helper.setText(R.id.tv_invite_time, "邀请时间：" + item.getInvite_time());

        helper.setText(R.id.tv_status, item.getStatus());

        TextView tv_status = helper.getView(R.id.tv_status);
        // The name is filled for both layouts, but only the contacts branch changes its
        // visibility.
        helper.setText(R.id.tv_name, item.getName());

        //按“邀请状态”中对不同的状态进行分别处理
        switch (item.getStatus()) {
            case "已认证成功": //已认证成功、
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.blue_51));
                break;
            case "已取消关注": //已取消关注、
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.col_ff8585));
                break;
            default: //其他状态
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.col_80));
                break;
        }
    }
}
