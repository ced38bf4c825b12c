/*
 * Shows each found disease by name with an add label whose text and colour reflect whether it is
 * already a tag.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.DocathDiseaseInfo;
import com.ixdarix.doctorend.R;

import java.util.List;

/**
 * 搜索到的疾病，已添加为标签的显示已添加
 */
public class DiseaseLabelAdapter extends BaseQuickAdapter<DocathDiseaseInfo.DataBean, BaseViewHolder> {
    private Context context;

    public DiseaseLabelAdapter(Context context, int layoutResId, List<DocathDiseaseInfo.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DocathDiseaseInfo.DataBean item) {
        helper.setText(R.id.tv_name, item.getDisease_name());
        TextView tv_add = helper.getView(R.id.tv_add);
        // Added items read 已添加 in col_80; others read 添加 in blue_51.
        tv_add.setText(item.isAdd() ? "已添加" : "添加");
        tv_add.setTextColor(ContextCompat.getColor(context, item.isAdd() ? R.color.col_80 : R.color.blue_51));
    }
}
