/*
 * Shows chat messages in a RecyclerView where every row inflates one layout holding both a left
 * and a right bubble. Binding shows one side and hides the other, based on the message type. The
 * holder caches the four views when the row is created, so binding does no view lookups.
 */
package com.ixdarix.doctorend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.bean.Msg;
import com.ixdarix.doctorend.R;

import java.util.List;

/**
 * 聊天消息列表的适配器
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

    private List<Msg> mMsgLIst;

    /**
     * Holds both bubble containers and their text views, looked up once for each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout leftLayout;
        LinearLayout rightLayout;
        TextView leftMsg;
        TextView rightMsg;
        public ViewHolder(View view){
            super(view);

            leftLayout = (LinearLayout)view.findViewById(R.id.left_layout);
            rightLayout = (LinearLayout)view.findViewById(R.id.right_layout);
            leftMsg = (TextView)view.findViewById(R.id.left_msg);
            rightMsg = (TextView)view.findViewById(R.id.right_msg);
        }
    }

    public MsgAdapter(List<Msg> msgList ){
        mMsgLIst = msgList;
    }

    @Override
    public MsgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_message,parent,false);
        MsgAdapter.ViewHolder holder = new MsgAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MsgAdapter.ViewHolder holder, int position) {
        Msg msg = mMsgLIst.get(position);

        // Type 0 shows the left bubble and type 1 the right; each branch hides the opposite side,
        // so a recycled holder never shows both. Any other type changes nothing, and the row keeps
        // whatever an earlier bind left.
        if (msg.getType() == 0){
            holder.leftLayout.setVisibility(View.VISIBLE); //左边
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftMsg.setText(msg.getContent());
        }else if (msg.getType() == 1){
            holder.rightLayout.setVisibility(View.VISIBLE); //右边
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightMsg.setText(msg.getContent());
        }
    }

    @Override
    public int getItemCount() {
        // The message list must be non-null, since its size is read directly.
        return mMsgLIst.size();
    }
}
