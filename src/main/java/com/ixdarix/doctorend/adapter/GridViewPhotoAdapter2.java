/*
 * Feeds a GridView with photo-only cells from gridview_item_photo2, each loaded by Glide from a
 * host prefix plus the item's photo path, with no type label and no view reuse.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.bean.MoreGridViewItemInfo;
import com.ixdarix.doctorend.R;

import java.util.List;

public class GridViewPhotoAdapter2 extends BaseAdapter {
    private List<MoreGridViewItemInfo> mList;
    private LayoutInflater inflater;
    private Context mContext;

    public GridViewPhotoAdapter2(Context context, List<MoreGridViewItemInfo> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {

        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh cell is inflated on every call, so each bind pays for
        // inflation and view lookup.
        View view = inflater.inflate(R.layout.gridview_item_photo2, parent, false);

        ImageView iv_photo = view.findViewById(R.id.iv_photo);

        String photo = mList.get(position).getPhoto();

        // img_sczj shows while loading and white on failure. The request is made even for an empty
        // path, which loads the bare prefix, or for a null path, which string concatenation turns
        // into the text null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.img_sczj)
                .error(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load("https://www.app-host.example/" + photo).apply(options).into(iv_photo);

        return view;
    }

}
