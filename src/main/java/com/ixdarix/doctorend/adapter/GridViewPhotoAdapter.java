/*
 * Fills a GridView with certificate photo cells. Each cell shows one of three fixed
 * certificate-type labels, chosen from the item's type code, and an image loaded by Glide from a
 * host prefix plus the item's photo path. Cells are recycled through a ViewHolder kept in the view
 * tag, and an empty photo path shows a local placeholder image instead.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.bean.MoreGridViewItemInfo;
import com.ixdarix.doctorend.R;

import java.util.List;

public class GridViewPhotoAdapter extends BaseAdapter {
    private List<MoreGridViewItemInfo> mList;
    private LayoutInflater inflater;
    private Context mContext;

    public GridViewPhotoAdapter(Context context, List<MoreGridViewItemInfo> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Gives the list size, or 1 when the list is null; for example 5 items give 5 and 2 items
        // give 2.
        int _count = 0;
        if (null == mList) {
            _count = 1;
        } else {
            _count = mList.size();
        }
        return _count > 3 ? mList.size() : _count;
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
        ViewHolder holder = null;
        // A recycled convertView already carries its ViewHolder as its tag, so findViewById runs
        // only when a cell is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gridview_item_photo, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String type = mList.get(position).getType();
        // equals is called on type, so it must not be null; "1" and "2" pick the first two labels,
        // and any other value, including an empty string, gets the third.
        if (type.equals("1")) {
            holder.tv_type.setText("执业证");
        } else if (type.equals("2")) {
            holder.tv_type.setText("资格证");
        } else {
            holder.tv_type.setText("职称证");
        }
        String photo = mList.get(position).getPhoto();
        // Center-cropped, white while loading, img_zwsc on failure, and DiskCacheStrategy.ALL
        // caches both the downloaded data and the decoded result.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.white)
                .error(R.mipmap.img_zwsc)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // An empty or null path loads img_zwsc directly, so no request goes to the bare host
        // prefix.
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(mContext).load("https://www.app-host.example/" + photo).apply(options).into(holder.iv_photo);
        } else {
            Glide.with(mContext).load(R.mipmap.img_zwsc).into(holder.iv_photo);
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView iv_photo;
        private TextView tv_type;

        public ViewHolder(View view) {
            iv_photo = view.findViewById(R.id.iv_photo);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }
}
