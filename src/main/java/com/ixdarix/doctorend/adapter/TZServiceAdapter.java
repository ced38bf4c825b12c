/*
 * Binds service options, each with a name, an explanation and a check box. When the option cannot
 * be picked, the check box is replaced by a not-selectable icon.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.TZServiceBean;
import com.ixdarix.doctorend.R;

import java.util.List;

public class TZServiceAdapter extends BaseQuickAdapter<TZServiceBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public TZServiceAdapter(Context context, int layoutResId, @Nullable List<TZServiceBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TZServiceBean.DataBean.ListBean item) {
        bindService(helper, item);
    }

    protected void bindService(BaseViewHolder helper, TZServiceBean.DataBean.ListBean bean) {

        // The explanation is wrapped in parentheses, so a text of abc shows as (abc).
        helper.setText(R.id.tv_explain, String.format("(%s)", bean.getText()));
        TextView tvName = helper.getView(R.id.tv_name);

        tvName.setText(bean.getName());
        final CheckBox checkBox = helper.getView(R.id.cb);
        ImageView imageView = helper.getView(R.id.iv_bukexuan);
        // isSelect decides whether the option can be picked. A false value hides the check box,
        // shows the icon and greys the name. Otherwise the checked state is set from the bean on
        // every bind, because a check box in a recycled row keeps its old state.
        if (!bean.isSelect()) {
            imageView.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
            tvName.setTextColor(ContextCompat.getColor(context, R.color.gray_80));
        } else {
            imageView.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(bean.isChecked());
            tvName.setTextColor(ContextCompat.getColor(context, R.color.black_33));
        }
    }
}
