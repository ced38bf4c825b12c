/*
 * Shows a list of appointment notices between a fixed chat-style header row and an empty footer
 * row. Adapter positions are shifted by one: position 0 is the header, positions 1 to list.size()
 * map to list indices 0 to size-1, and position list.size()+1 is the footer. getItemViewType picks
 * the type, onCreateViewHolder inflates the matching layout, HFViewHolder looks up the views for
 * that type, and onBindViewHolder fills them. Row clicks go out as list indices through
 * OnItemClickListener.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.bean.DocclinicChatInfo;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.ui.patient.activity.MessageInformationActivity;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

//带头和尾的RecyclerView
public class RvAdapterHeadFoot extends RecyclerView.Adapter<RvAdapterHeadFoot.HFViewHolder> {

    //“头或尾”即第0项和最后一项
    private final int TYPE_HEAD = 0;    //是head项
    private final int TYPE_ITEM = 1;    //不是head项
    /**
     * Footer type; its row is inflated from its own layout but nothing is bound into it.
     */
    private final int TYPE_FOOT = -1;

    private Context mContext;
    /**
     * Replaced as a whole by the constructor and setModels; the adapter reads this list but does
     * not change its contents.
     */
    private List<DocclinicChatInfo.DataBean> list = new ArrayList<>();

    public RvAdapterHeadFoot(Context context, List<DocclinicChatInfo.DataBean> list) {
        this.mContext = context;
        this.list = list;
    }

    //设置数据
    public void setModels(List<DocclinicChatInfo.DataBean> models) {
        // A null or empty list is ignored and the previous rows stay on screen, so setModels
        // cannot clear the list.
        if (models == null || models.isEmpty()) {
            return;
        }
        this.list = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With three data items, position 0 is the header, positions 1 to 3 are items and position
        // 4 is the footer.
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == list.size() + 1) {
            return TYPE_FOOT;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public HFViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;

        if (viewType == TYPE_HEAD) {
            inflate = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_item_remind_head, parent, false);
        } else if (viewType == TYPE_FOOT) {
            inflate = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_item_remind_foot, parent, false);
        } else {
            inflate = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_item_remind, parent, false);
        }
        return new HFViewHolder(inflate, viewType);
    }

    @Override
    public void onBindViewHolder(HFViewHolder holder, int position) {
        int type = getItemViewType(position);

        if (type == TYPE_HEAD) {
            // The header text and both avatars come from values stored in Hawk under
            // MessageInformationActivity.TAG and the two avatar keys; the avatar values are
            // relative paths joined to the server base URL.
            holder.left_msg.setText("您好，医生我在" + Hawk.get(MessageInformationActivity.TAG) + "预约了你的挂号");
            holder.right_msg.setText("好的");
            GlideUtils.loadCircleImage(mContext, "https://www.clinic.example/" + Hawk.get("患者头像"), holder.left_icon);
            GlideUtils.loadCircleImage(mContext, "https://www.clinic.example/" + Hawk.get("医生头像"), holder.right_icon);

        } else if (type == TYPE_FOOT) {
            //这里可以进行底部进度条的操作
        } else {
            // Undoes the one-slot shift from the header, so adapter position 1 reads list index 0.
            int index = position - 1;
            DocclinicChatInfo.DataBean dataBean = list.get(index);
            String uname = dataBean.getUname();
            int registration_time = dataBean.getRegistration_time();
            String mChatDate = TimeUtil.getInstance().getYyyyMmDd(registration_time);
            int registration_timeslot = dataBean.getRegistration_timeslot();
            // A registration_timeslot of 1 selects the morning wording and 2 the noon wording; any
            // other value falls through to the afternoon wording.
            if (registration_timeslot == 1) {
                holder.tv_uname_time_timelost.setText("患者" + uname + "预约了您的" + mChatDate + "上午的挂号时间");
            } else if (registration_timeslot == 2) {
                holder.tv_uname_time_timelost.setText("患者" + uname + "预约了您的" + mChatDate + "中午的挂号时间");
            }else {
                holder.tv_uname_time_timelost.setText("患者" + uname + "预约了您的" + mChatDate + "下午的挂号时间");
            }
            // The short month-and-day form used for the side label, separate from the full date
            // used in the sentence.
            String time = TimeUtil.getInstance().getTime(registration_time, "MM月dd日");
            holder.tv_time.setText(time);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The listener receives the data index, not the adapter position, so
                        // callers can pass it straight to list.get.
                        itemClickListener.onItemClick(index);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Data rows plus the header and the footer, so an empty list still gives two rows.
        return list.size() + 2;
    }

    class HFViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tv_uname_time_timelost;
        private TextView tv_time;

        private TextView left_msg;
        private TextView right_msg;
        private ImageView left_icon;
        private ImageView right_icon;

        HFViewHolder(View itemView, int type) {
            super(itemView);
            // Header rows hold the chat views; item rows and the footer both take the else branch
            // and look up the notice text views.
            if (type == TYPE_HEAD) {
                left_msg = itemView.findViewById(R.id.left_msg);
                right_msg = itemView.findViewById(R.id.right_msg);
                left_icon = itemView.findViewById(R.id.left_icon);
                right_icon = itemView.findViewById(R.id.right_icon);
            } else {
                tv_uname_time_timelost = itemView.findViewById(R.id.tv_uname_time_timelost);
                tv_time = itemView.findViewById(R.id.tv_time);
            }
        }
    }


    /**
     * Optional; clicks are dropped while it is null.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;

    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
