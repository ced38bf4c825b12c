/*
 * Binds notification-center rows. Each row picks an icon from the notification kind, shows a count
 * badge only for a nonzero count, and shows an unread mark only when unread. It then sets the
 * title, content and time.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.NotificationBean;
import com.ixdarix.doctorend.R;

import java.util.List;

/**
 * 消息中心
 * 创建通知视图 (红点类型)
 */
public class NotificationAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {
    private Context context;

    public NotificationAdapter(Context context, int layoutResId, List<NotificationBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationBean item) {
        bindNotification(helper, item);
    }

    protected void bindNotification(BaseViewHolder helper, NotificationBean item){
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_unread = helper.getView(R.id.tv_unread);
        ImageView iv = helper.getView(R.id.iv); //消息图标

        // The type is compared with equals on the item's value, so it must be non-null.
        // Customer-service messages always use one icon, while the others pick their icon by
        // source.
        if (item.getType().equals("customer_service_message")) { //客服通知
            iv.setImageResource(R.drawable.icon_zytz);
        }else { //系统通知
            // A source outside 3 to 7 sets no icon, so the row keeps the layout default or an icon
            // from an earlier bind.
            if (item.getSource()==3){
                iv.setImageResource(R.drawable.icon_hzyfsq);
            }else if (item.getSource()==4){
                iv.setImageResource(R.drawable.icon_gzcg);
            }else if (item.getSource()==5){
                iv.setImageResource(R.drawable.icon_ffts);
            }else if (item.getSource()==6){
                iv.setImageResource(R.drawable.icon_ypts);
            }else if (item.getSource()==7){
                iv.setImageResource(R.drawable.icon_pjts);
            }
        }

        // A count of zero hides the badge. Otherwise the count is turned into text, so 12 shows as
        // "12".
        if (item.getCount() == 0) { //通知的次数
            tv_count.setVisibility(View.GONE);
        } else {
            tv_count.setText("" + item.getCount());
            tv_count.setVisibility(View.VISIBLE);
        }
        // The unread mark is visible only while the item is unread; both branches set it, so
        // recycled rows stay correct.
        if (item.isHasRead()){ //是否阅读过
            tv_unread.setVisibility(View.GONE);
        }else {
            tv_unread.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,item.getCreate_time());
    }
}
