/*
 * Adapts a list of titled patient groups for an ExpandableListView. Each group row shows its
 * title, its child count and an indicator image, and each child row shows one patient's name, sex,
 * age, register_num count, avatar and checkbox state. The caller's list is kept by reference, so
 * changes to it need notifyDataSetChanged to appear. getGroupView records each group's indicator
 * ImageView in mIndicators before setIndicatorState swaps its icon, so setIndicatorState only
 * works for positions that have been drawn. Rows reuse recycled views through holders stored as
 * view tags.
 */
package com.ixdarix.doctorend.ui.patients;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.bean.SelectPatientBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "IndicatorExpandableList";
    private List<SelectPatientBean.DataBeanX> mData = null;
    private Context mContext;
    /**
     * Maps a group position to the indicator ImageView last bound for it; because rows are
     * recycled, one view can end up stored under several positions.
     */
    private SparseArray<ImageView> mIndicators;


    public ExpandableListAdapter(Context mContext, List<SelectPatientBean.DataBeanX> mData) {
        this.mContext = mContext;
        this.mData = mData;
        mIndicators = new SparseArray<>();
    }

    /**
     * Expanded shows icon_hz_x and collapsed shows icon_hz_y; SparseArray.get returns null for a
     * position getGroupView has not drawn yet.
     */
    public void setIndicatorState(int groupPosition, boolean isExpand) {
        if (isExpand) {
            mIndicators.get(groupPosition).setImageResource(R.mipmap.icon_hz_x);
        } else {
            mIndicators.get(groupPosition).setImageResource(R.mipmap.icon_hz_y);
        }
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getData() list holds its children, and the count text in getGroupView uses
        // the same size.
        return mData.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getData().get(childPosition);
    }

    /**
     * Ids are just positions, so child ids repeat across groups: the first child of every group
     * has id 0.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder vh;
        // Views are inflated and looked up only for a new row; a recycled row brings its holder
        // back through getTag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.group_item_layout, parent, false);
            vh = new GroupViewHolder();
            vh.tvGroupName = (TextView) convertView.findViewById(R.id.group_name);
            vh.tvGroupCount = (TextView) convertView.findViewById(R.id.group_count);
            vh.ivIndicator = (ImageView) convertView.findViewById(R.id.iv_top);
            convertView.setTag(vh);
        } else {
            vh = (GroupViewHolder) convertView.getTag();
        }
        // Stored on every bind so the map follows the view now showing this group, then set to
        // match isExpanded.
        mIndicators.put(groupPosition, vh.ivIndicator);
        setIndicatorState(groupPosition, isExpanded);
        vh.tvGroupName.setText(mData.get(groupPosition).getTitle());
        // Adding "" passes a String; an int argument to setText would be looked up as a string
        // resource id.
        vh.tvGroupCount.setText(mData.get(groupPosition).getData().size() + "");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        final ChildViewHolder childViewHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_cb, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            childViewHolder.tvSex = (TextView) convertView.findViewById(R.id.tv_sex);
            childViewHolder.tvAge = (TextView) convertView.findViewById(R.id.tv_age);
            childViewHolder.tvRegisterNum = (TextView) convertView.findViewById(R.id.tv_register_num);
            childViewHolder.tvConsultNum = (TextView) convertView.findViewById(R.id.tv_wenzhen);
            childViewHolder.ivAvatar = (ImageView) convertView.findViewById(R.id.iv_touxiang);
            childViewHolder.cbSelect = (CheckBox) convertView.findViewById(R.id.cb);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Both branches show getRegister_num, but in different text views with different wording.
        // The other view is blanked because the row may be recycled from the other kind of group.
        // For example, register_num 3 outside the "问诊患者" group gives "挂号3次".
        if (mData.get(groupPosition).getTitle().equals("问诊患者")) {
            childViewHolder.tvConsultNum.setText("问诊" + mData.get(groupPosition).getData().get(childPosition).getRegister_num() + "次");
            childViewHolder.tvRegisterNum.setText("");
        } else {
            childViewHolder.tvRegisterNum.setText("挂号" + mData.get(groupPosition).getData().get(childPosition).getRegister_num() + "次");
            childViewHolder.tvConsultNum.setText("");
        }

        childViewHolder.tvName.setText(mData.get(groupPosition).getData().get(childPosition).getUname());
        // For example, age 30 shows as "30岁".
        childViewHolder.tvAge.setText(mData.get(groupPosition).getData().get(childPosition).getAge() + "岁");
        int sex = mData.get(groupPosition).getData().get(childPosition).getSex();
        // Sex values 1 and 2 map to their labels; any other value shows a single space, which also
        // replaces text left by a recycled row.
        if (sex == 1) {
            childViewHolder.tvSex.setText("男");
        } else if (sex == 2) {
            childViewHolder.tvSex.setText("女");
        } else {
            childViewHolder.tvSex.setText(" ");
        }
        // getPic is appended to a fixed server base address, and mContext is handed to the image
        // loader rather than the parent's context.
        GlideUtils.loadCircleImage(mContext,
                "https://www.clinic-server.example/" + mData.get(groupPosition).getData().get(childPosition).getPic(),
                childViewHolder.ivAvatar);
        // Set on every bind so a recycled row doesn't keep the previous patient's check state;
        // nothing in this adapter writes the checkbox back to the bean.
        childViewHolder.cbSelect.setChecked(mData.get(groupPosition).getData().get(childPosition).isChecked());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class GroupViewHolder {
        TextView tvGroupName;
        TextView tvGroupCount;
        ImageView ivIndicator;
    }

    private class ChildViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvSex;
        TextView tvAge;
        TextView tvRegisterNum;
        TextView tvConsultNum;
        CheckBox cbSelect;
    }
}
