/*
 * Shows each group as a name next to a checkbox whose state is copied from the item's checked
 * flag.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.GroupListBean;
import com.ixdarix.doctorend.R;

import java.util.List;

public class GroupListAdapter1 extends BaseQuickAdapter<GroupListBean.DataBean,BaseViewHolder> {
    private Context context;
    public GroupListAdapter1(int layoutResId, List<GroupListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.DataBean item) {
        helper.setText(R.id.tv_group_name,item.getGroup_name());
        CheckBox checkBox = helper.getView(R.id.cb);
        // The checkbox is reset from the bean on every bind, so the checked state must be kept in
        // the DataBean; a state held only in the view is overwritten when the row is recycled.
        checkBox.setChecked(item.isChecked());
    }
}
