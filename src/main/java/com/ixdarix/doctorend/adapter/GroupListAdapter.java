/*
 * Lists groups, each row showing the group name with its member count in parentheses and, when the
 * count is nonzero, the member names.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.GroupListBean;
import com.ixdarix.doctorend.R;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<GroupListBean.DataBean,BaseViewHolder> {
    private Context context;
    public GroupListAdapter(int layoutResId, List<GroupListBean.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.DataBean item) {
        helper.setText(R.id.tv_group_name,item.getGroup_name()+"("+item.getNums()+")");
        TextView tv_member = helper.getView(R.id.tv_member);
        // Both branches set visibility, so a recycled row from a non-empty group does not leave
        // names showing for an empty one.
        if (item.getNums() == 0) {
            tv_member.setVisibility(View.GONE);
        } else {
            tv_member.setVisibility(View.VISIBLE);
            String names = item.getNames();
            // The last character of names is dropped, so "A,B," shows as "A,B". This needs names
            // to be non-null and non-empty whenever nums is nonzero.
            tv_member.setText(names.substring(0,names.length()-1));
        }
    }
}
