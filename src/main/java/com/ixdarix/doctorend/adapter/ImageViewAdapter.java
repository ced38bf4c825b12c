/*
 * Shows a list of image address strings, loading each one into the row's iv_goods ImageView
 * through GlideUtils.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class ImageViewAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private Context context;
    public ImageViewAdapter(Context context, int layoutResId, List<String> list) {
        super(layoutResId, list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView=helper.getView(R.id.iv_goods);
        // Unlike the goods list, the string is passed with no host prefix, so each item must
        // already be a complete loadable address.
        GlideUtils.loadImage(context,item,imageView);
    }
}
