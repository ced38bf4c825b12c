/*
 * Binds a list of image addresses into one ImageView per row through GlideUtils, using each
 * address as given with no prefix added.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public PicAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
       bindPicItem(helper,item);
    }

    protected void bindPicItem(BaseViewHolder holder, String item) {
        ImageView iv_pic=holder.getView(R.id.iv);
        // Each address is written to the log at error level on every bind.
        Logger.e(item);
        GlideUtils.loadImage(context,item, iv_pic);
    }
}
