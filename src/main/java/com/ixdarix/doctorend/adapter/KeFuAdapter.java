/*
 * Binds customer-service messages into a single-layout list. Title, content and time are always
 * set. The remark line shows only when a remark exists, and that same check picks the content
 * color.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.KeFuBean;
import com.common.utils.EmptyUtils;
import com.ixdarix.doctorend.R;

import java.util.List;

/**
 * 客服消息的适配器
 */
public class KeFuAdapter extends BaseQuickAdapter<KeFuBean.DataBean, BaseViewHolder> {
    private Context context;

    /**
     * The row layout id is chosen by the caller and must contain every view id that bindKeFuItem
     * looks up.
     */
    public KeFuAdapter(Context context, int layoutResId, List<KeFuBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeFuBean.DataBean item) {
        bindKeFuItem(helper,item);
    }

    /**绑定客服消息*/
    protected void bindKeFuItem(BaseViewHolder helper, KeFuBean.DataBean item) {
        TextView tv_reason = helper.getView(R.id.tv_reason);
        TextView tv_content = helper.getView(R.id.tv_content);
        // With no remark, the reason view is hidden and the content is gray; otherwise the remark
        // is shown and the content turns dark. Both branches set visibility and color, so a
        // recycled row never keeps the other state.
        if (EmptyUtils.isEmpty(item.getRemark())){
            tv_reason.setVisibility(View.GONE);
            tv_content.setTextColor(ContextCompat.getColor(context, R.color.gray_80));
        }else {
            tv_reason.setVisibility(View.VISIBLE);
            tv_reason.setText(item.getRemark());
            tv_content.setTextColor(ContextCompat.getColor(context, R.color.black_21));
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,item.getCreate_time());
    }
}
