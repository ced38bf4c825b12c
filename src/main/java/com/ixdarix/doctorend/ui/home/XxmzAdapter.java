/*
 * Shows a list of XianxiamenzhenBean rows in a RecyclerView, one adapter_item_xxmz row per entry.
 * onCreateViewHolder inflates a row and MyViewHolder caches its four TextViews; onBindViewHolder
 * then writes the title and styles the shangwu, zhongwu and xiawu cells from the bean at that
 * position. The list is kept as passed in, and getItemCount reads its size on each call.
 */
package com.ixdarix.doctorend.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.doctorend.R;

import java.util.List;

// 线下门诊的适配器，保存了显示的部分数据
public class XxmzAdapter extends RecyclerView.Adapter<XxmzAdapter.MyViewHolder> {
    private List<XianxiamenzhenBean> list;
    private Context context;
    public XxmzAdapter(List<XianxiamenzhenBean> list, Context context) {
        this.list=list;
        this.context=context;
    }

    @Override
    public XxmzAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout params on the row's root element are not
        // resolved against the RecyclerView.
        View view = View.inflate(context,R.layout.adapter_item_xxmz,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XxmzAdapter.MyViewHolder holder, int position) {
        holder.titleView.setText(list.get(position).getTitle());
        //已停诊时使用停诊的文字颜色和背景，否则使用正常样式
        if (list.get(position).getShangwu().equals("已停诊")){
            holder.shangwuView.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.shangwuView.setBackgroundResource(R.drawable.shape_tz);
        }else {
            holder.shangwuView.setTextColor(ContextCompat.getColor(context,R.color.blue_51));
            holder.shangwuView.setBackgroundResource(R.drawable.shape_zc);
        }
        // This check runs after the styling one and overrides its color: for "0人" the cell first
        // gets blue_51 on shape_zc, then its text becomes "暂无" in col_b2, keeping the shape_zc
        // background.
        if (list.get(position).getShangwu().equals("0人")){
            holder.shangwuView.setText("暂无");
            holder.shangwuView.setTextColor(ContextCompat.getColor(context,R.color.col_b2));
        }else {
            // Any other value, "已停诊" included, is shown as it stands.
            holder.shangwuView.setText(list.get(position).getShangwu());
        }


        // zhongwu here and xiawu below follow the same two steps with the same strings and
        // resources.
        if (list.get(position).getZhongwu().equals("已停诊")){
            holder.zhongwuView.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.zhongwuView.setBackgroundResource(R.drawable.shape_tz);
        }else {
            holder.zhongwuView.setTextColor(ContextCompat.getColor(context,R.color.blue_51));
            holder.zhongwuView.setBackgroundResource(R.drawable.shape_zc);
        }
        if (list.get(position).getZhongwu().equals("0人")){
            holder.zhongwuView.setText("暂无");
            holder.zhongwuView.setTextColor(ContextCompat.getColor(context,R.color.col_b2));
        }else {
            holder.zhongwuView.setText(list.get(position).getZhongwu());
        }



        if (list.get(position).getXiawu().equals("已停诊")){
            holder.xiawuView.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.xiawuView.setBackgroundResource(R.drawable.shape_tz);
        }else {
            holder.xiawuView.setTextColor(ContextCompat.getColor(context,R.color.blue_51));
            holder.xiawuView.setBackgroundResource(R.drawable.shape_zc);
        }
        if (list.get(position).getXiawu().equals("0人")){
            holder.xiawuView.setText("暂无");
            holder.xiawuView.setTextColor(ContextCompat.getColor(context,R.color.col_b2));
        }else {
            holder.xiawuView.setText(list.get(position).getXiawu());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        TextView shangwuView;
        TextView zhongwuView;
        TextView xiawuView;

        public MyViewHolder(View view) {
            super(view);
            // The four cells are looked up once per inflated row, so binding does no view
            // searches.
            titleView=view.findViewById(R.id.tv1);
            shangwuView=view.findViewById(R.id.tv2);
            zhongwuView=view.findViewById(R.id.tv3);
            xiawuView=view.findViewById(R.id.tv4);
        }
    }
}
