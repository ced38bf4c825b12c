/*
 * Shows grade levels as cells that are each one third of the screen width, with a label coloured
 * by selection and connector lines plus a status icon that mark progress between levels. The
 * caller passes in the list, registers a listener through setOnClickListener and gets the adapter
 * position of a tapped cell. Selection and status live in the MyGrade.Grade objects, so the caller
 * changes them and notifies the adapter to redraw.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.common.entity.MyGrade;
import com.ixdarix.doctorend.R;

import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.ViewHolder> {
    private List<MyGrade.Grade> gradeList;
    private Context context;
    /**
     * Set only through setOnClickListener; it must be set before any cell is tapped, because the
     * click handler calls it without a null check.
     */
    private onClickListener listener;

    public GradeAdapter(List<MyGrade.Grade> list, Context context) {
        this.gradeList = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grade, parent,false);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The params exist here because inflate was given the parent. Dividing by 3 fits three
        // cells across the display: a 1080 px wide screen gives 360 px per cell.
        view.getLayoutParams().width = width / 3;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyGrade.Grade grade = gradeList.get(position);
        holder.tv.setText(grade.getLevel());
        // Both branches set a colour, so a recycled holder never keeps the previous item's white
        // or gray label.
        if (gradeList.get(position).isSelected()) {
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        }else {
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.gray_aa));
        }

        // Order matters: for 5 items, positions 0 and 4 are bare, 1 shows the icon and right line,
        // 3 the icon and left line, and 2 everything. With 3 items, position 1 also equals size-2
        // but matches the position==1 branch first, so it gets only the right line. With 2 items
        // both cells are bare.
        if (position == 0 || position == gradeList.size() - 1) {
            holder.tv_line_left.setVisibility(View.GONE);
            holder.iv.setVisibility(View.GONE);
            holder.tv_line_right.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.tv_line_left.setVisibility(View.GONE);
            holder.iv.setVisibility(View.VISIBLE);
            holder.tv_line_right.setVisibility(View.VISIBLE);
        } else if (position == gradeList.size() - 2) {
            holder.tv_line_left.setVisibility(View.VISIBLE);
            holder.iv.setVisibility(View.VISIBLE);
            holder.tv_line_right.setVisibility(View.GONE);
        } else {
            holder.tv_line_left.setVisibility(View.VISIBLE);
            holder.iv.setVisibility(View.VISIBLE);
            holder.tv_line_right.setVisibility(View.VISIBLE);
        }

        // Status 2 gives black connectors with the circle icon, 0 gives white connectors with
        // icon_ywc, and any other value gives white with icon_xz; all three branches set every
        // part so recycled holders are fully overwritten.
        if (gradeList.get(position).getLevel_status() == 2) {
            holder.tv_line_left.setBackgroundColor(ContextCompat.getColor(context,R.color.black));
            holder.tv_line_right.setBackgroundColor(ContextCompat.getColor(context,R.color.black));
            holder.iv.setImageResource(R.drawable.circle);
        }else if (gradeList.get(position).getLevel_status() == 0) {
            holder.tv_line_left.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            holder.tv_line_right.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            holder.iv.setImageResource(R.drawable.icon_ywc);
        }else {
            holder.tv_line_left.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            holder.tv_line_right.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            holder.iv.setImageResource(R.drawable.icon_xz);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time instead of being captured at bind time, so it
                // follows later inserts or moves; it can be RecyclerView.NO_POSITION (-1) while
                // the item is being removed.
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return gradeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv, tv_line_left, tv_line_right;
        private ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tv = itemView.findViewById(R.id.tv);
            tv_line_left = itemView.findViewById(R.id.tv_line_left);
            tv_line_right = itemView.findViewById(R.id.tv_line_right);
        }
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the tapped grade cell.
     */
    public interface onClickListener {
        void onClick(int position);
    }
}
