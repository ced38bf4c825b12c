/*
 * A photo grid adapter that behaves like the first one but inflates its own cell layout. It adds
 * one trailing add-tile until three photos are present. Each photo cell shows its type label and
 * its image, loaded from a fixed base URL plus the photo path. Tapping the delete icon reports the
 * index to the callback, removes that entry from the list held by reference, and redraws the grid.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.bean.MoreGridViewItemInfo;
import com.ixdarix.doctorend.R;

import java.util.List;

/**
 * 上传图片资料的网格适配器
 */
public class MoreGridViewAdapter2 extends BaseAdapter {

    private Context mContext;
    private List<MoreGridViewItemInfo> mList;
    private LayoutInflater inflater;
    DeleteItemListenter deleteListener; //删除的回调

    public MoreGridViewAdapter2(Context context, List<MoreGridViewItemInfo> list, DeleteItemListenter deleteItemListenter) {
        mContext=context;
        mList=list;
        deleteListener=deleteItemListenter;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list gives only the add tile; otherwise it is the size plus one. So 1 photo gives
        // 2 cells and 2 photos give 3 cells. Once the count passes 3, the add tile drops out, so 3
        // photos give 3 cells and 5 photos give 5.
        int count = mList == null ? 1 : mList.size()+1;
        if (count>3){
            return mList.size();
        }else {
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        // Throws for the add-tile position, because that cell has no backing entry.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on each call; convertView is ignored.
        convertView = inflater.inflate(R.layout.gridview_item_morephoto2, parent, false);
        ImageView iv_photo=(ImageView) convertView.findViewById(R.id.iv_photo);
        final ImageView iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
        TextView tv_type=convertView.findViewById(R.id.tv_type);

        // Indexes within the list are photo cells, and the single index past the end is the add
        // tile.
        if (position<mList.size()){
            tv_type.setText(mList.get(position).getType());
            //Glide加载图片
            String img_url = "https://www.medhost.example/"+mList.get(position).getPhoto();

            Glide.with(mContext).load(img_url).into(iv_photo);
            iv_delete.setVisibility(View.VISIBLE);

            Log.i("适配器中的",mList.get(position).getPhoto());

            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.i("删除后的",mList.get(position).getPhoto());

                    // The callback is told the index while the list still holds that photo.
                    deleteListener.onDeleteItemListenter(position); //通知删除的位置
                    // Removal shifts the later entries down; the full refresh rebuilds the cells
                    // so each delete handler captures its updated position.
                    mList.remove(position);
                    Glide.with(mContext).load(R.mipmap.img_djsc).into(iv_delete);
                    notifyDataSetChanged();

                }
            });
        }else {
            // The add tile gets the add image and no delete handler.
            iv_photo.setImageResource(R.mipmap.img_djsc);
        }

        return convertView;
    }

    public interface DeleteItemListenter{
        void onDeleteItemListenter(int position);
    }
}
