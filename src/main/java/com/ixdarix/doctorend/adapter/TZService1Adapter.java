/*
 * Shows a plain list of strings by writing each one into the row's name text view through
 * bindText.
 */
package com.ixdarix.doctorend.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdarix.doctorend.R;

import java.util.List;

public class TZService1Adapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public TZService1Adapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindText(helper, item);
    }

    /**
     * Only tv_name is filled; every other view in the row keeps what its layout defines.
     */
    protected void bindText(BaseViewHolder helper,String text){
        helper.setText(R.id.tv_name,text);

    }
}
