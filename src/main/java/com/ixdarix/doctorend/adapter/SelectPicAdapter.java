/*
 * Backs a grid of picked pictures that ends with an add button until a limit is reached. getCount
 * adds one slot for the add button and drops it once the list would go past maxImages. getView
 * shows a picture with a delete icon for positions inside the list, and the add image for the
 * extra slot. Taps on a picture, the add button or a delete icon all go to one OnItemClickListener
 * with the tapped view and position, so the listener tells them apart by the view.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.io.File;
import java.util.List;

public class SelectPicAdapter extends BaseAdapter {

    private List<String> list;
    private Context context;

    /**
     * Upper limit on the number of slots shown; a new value applies the next time getCount is
     * called.
     */
    private int maxImages = 4;

    public SelectPicAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * 默认给定最大值
     *
     * @return 最大值
     */
    public int getMaxImages() {
        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 未达到最大值时多出一项作为添加按钮
     *
     * @return 项数
     */
    @Override
    public int getCount() {
        // Starts at one for the add button. With maxImages 4, three pictures give 4 slots (three
        // plus add); four pictures give 5, which is more than 4, so only the four pictures are
        // shown.
        int size = 1;
        if (list != null) {
            size += list.size();
        }
        if (size > maxImages) {
            return list.size();
        } else {
            return size;
        }

    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view, and its ViewHolder is kept in
        // the view's tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_add, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Logger.i(position + "");
        if (list != null && position < list.size()) {

            // Entries containing http are treated as remote URLs and loaded through GlideUtils;
            // any other entry is loaded as a local file path.
            if (list.get(position).contains("http")) {
                GlideUtils.loadImage(context, list.get(position), viewHolder.iv_picture);
            } else {
                File file = new File(list.get(position));
                Glide.with(context)
                        .load(file)
                        .into(viewHolder.iv_picture);
            }

            viewHolder.iv_del.setVisibility(View.VISIBLE);
            viewHolder.iv_picture.setVisibility(View.VISIBLE);
        } else {
            //添加按钮
            Glide.with(context)
                    .load(R.mipmap.btn_scqm)
                    .into(viewHolder.iv_picture);
            // The extra slot shows the add image and hides the delete icon.
            viewHolder.iv_del.setVisibility(View.GONE);
            viewHolder.iv_picture.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every call because a recycled view may have shown a different
        // position.
        viewHolder.iv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        viewHolder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);

                }
            }
        });

        return view;
    }

    class ViewHolder {
        private ImageView iv_del;
        private ImageView iv_picture;
        View view;

        public ViewHolder(View view) {
            iv_picture = view.findViewById(R.id.iv_picture);
            iv_del = view.findViewById(R.id.iv_del);
            this.view=view;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
