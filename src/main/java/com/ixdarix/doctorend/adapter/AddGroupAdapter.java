/*
 * Lays out a patient group grid. Position 0 is an "add patient" tile, position 1 is a "remove
 * patient" tile, and each patient follows at its list index plus 2. Taps on a whole item report
 * the raw adapter position through onClickListener. Taps on a patient's remove icon report the
 * patient list index through onChildClickListener. Both listeners have to be set before any tap,
 * because they are called without a null check.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.bean.PatientListBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class AddGroupAdapter extends RecyclerView.Adapter<AddGroupAdapter.ViewHolder> {
    private Context context;
    private List<PatientListBean.DataBean> patients;
    /**
     * Receives raw adapter positions, so 0 and 1 are the two fixed tiles.
     */
    private onClickListener listener;
    /**
     * Receives indexes into patients, not adapter positions.
     */
    private onChildClickListener onChildClickListener;
    public AddGroupAdapter(List<PatientListBean.DataBean> patients, Context context){
        this.patients = patients;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(holder.getAdapterPosition());
            }
        });
        holder.iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subtracting 2 skips the two fixed tiles. For example, the icon at adapter
                // position 4 reports patient index 2.
                onChildClickListener.onClick(holder.getAdapterPosition()-2);
            }
        });
        // With no patients only the add tile is visible. The remove tile is hidden, since there is
        // nothing to remove.
        if(patients.size()==0){
            holder.iv_remove.setVisibility(View.GONE);
            if(position==0){
                holder.iv.setImageResource(R.drawable.icon_tjhz);
                holder.tv_name.setText("添加患者");
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setClickable(true);
            }else
            if(position==1){
                holder.iv.setImageResource(R.drawable.icon_ychz);
                holder.tv_name.setText("移除患者");
                holder.itemView.setVisibility(View.GONE);
            }
        }else {
            holder.itemView.setVisibility(View.VISIBLE);
            // Fixed tiles never show the remove icon and stay clickable, so onClickListener
            // receives 0 or 1.
            if(position==0){
                holder.iv.setImageResource(R.drawable.icon_tjhz);
                holder.tv_name.setText("添加患者");
                holder.itemView.setClickable(true);
                holder.iv_remove.setVisibility(View.GONE);
            }else
            if(position==1){
                holder.iv.setImageResource(R.drawable.icon_ychz);
                holder.tv_name.setText("移除患者");
                holder.itemView.setClickable(true);
                holder.iv_remove.setVisibility(View.GONE);
            }else {
                // The patient's picture path is prefixed with a fixed host and loaded as a circle.
                GlideUtils.loadCircleImage(context,"https://www.medhost.example/"+patients.get(position-2).getPic(),holder.iv);
                holder.tv_name.setText(patients.get(position-2).getUname());
                // Patient cells are not clickable, so removal goes only through the remove icon.
                holder.itemView.setClickable(false);
                // The isShowRemove flag on each bean controls whether its remove icon shows.
                if(patients.get(position-2).isShowRemove()){
                    holder.iv_remove.setVisibility(View.VISIBLE);
                }else {
                    holder.iv_remove.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // The two fixed tiles come before the patients, so 3 patients give 5 items.
        return patients.size()+2;
    }

    public void setOnClickListener(onClickListener listener){
        this.listener = listener;
    }

    public void setOnChildClickListener(com.ixdarix.doctorend.adapter.AddGroupAdapter.onChildClickListener childClickListener) {
        onChildClickListener = childClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv;
        private ImageView iv_remove;
        private TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            iv_remove = itemView.findViewById(R.id.iv_remove);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface onClickListener{
        void onClick(int index);
    }

    public interface onChildClickListener{
        void onClick(int index);
    }
}
