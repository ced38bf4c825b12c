/*
 * Feeds an ExpandableListView with patient groups, each holding a list of patients, and draws a
 * checkbox on both group and child rows. Group rows show the title, the child count and an expand
 * indicator; child rows show the name, an avatar and, depending on type, either a price (type 1)
 * or age and sex. getGroupView records each group's indicator image in a SparseArray so that
 * setIndicatorState can switch its icon by group position. A tapped group checkbox is reported
 * through checkBoxClickListener, and checked states are only read from the beans.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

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

/**
 * function：二级列表
 */
public class ExpandableList1Adapter extends BaseExpandableListAdapter {


    private static final String TAG = "IndicatorExpandableList";
    private List<SelectPatientBean.DataBeanX> mData = null;
    /**
     * Indicator images keyed by group position; an entry exists only after getGroupView has built
     * that group's row, and a recycled row overwrites the key of its new position.
     */
    private SparseArray<ImageView> mIndicators;
    private Context mContext;
    /**
     * Fixed at construction; 1 selects the priced child layout, any other value the age and sex
     * layout.
     */
    private int type;


    public ExpandableList1Adapter(Context context, List<SelectPatientBean.DataBeanX> data, int type) {

        this.mContext = context;
        this.mData = data;
        this.mIndicators = new SparseArray<>();
        this.type = type;
    }


    /**
     * 设置指示器状态
     *
     * @param groupPosition 组下拉组
     * @param isExpanded    下拉组关闭/开启
     */
    public void setIndicatorState(int groupPosition, boolean isExpanded) {
        // Expects getGroupView to have stored an indicator for groupPosition first, or get returns
        // null and the call fails. Expanded groups get icon_hz_x, collapsed ones icon_hz_y.
        if (isExpanded) {
            // 关闭
            mIndicators.get(groupPosition).setImageResource(R.mipmap.icon_hz_x);
        } else {
            // 展开
            mIndicators.get(groupPosition).setImageResource(R.mipmap.icon_hz_y);
        }
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        return mData.get(groupPosition).getData().size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions and repeat across groups, so they are unique only together
        // with the group position.
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {

        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item_layout1, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.groupName = (TextView) convertView.findViewById(R.id.group_name);
            viewHolder.groupCount = (TextView) convertView.findViewById(R.id.group_count);
            viewHolder.indicator = (ImageView) convertView.findViewById(R.id.iv_top);
            viewHolder.checkBox = convertView.findViewById(R.id.cb);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();

        }
        // Registered on every bind, so the map points at whichever row currently shows this group
        // before its icon is set.
        mIndicators.put(groupPosition, viewHolder.indicator);
        setIndicatorState(groupPosition, isExpanded);

        viewHolder.groupName.setText(mData.get(groupPosition).getTitle());
        // Appending "" turns the count into text; setText with a bare int would treat it as a
        // string resource id.
        viewHolder.groupCount.setText(mData.get(groupPosition).getData().size() + "");

        viewHolder.checkBox.setChecked(mData.get(groupPosition).isChecked());
        // A click listener rather than a checked-change listener, so the setChecked call above
        // does not report a click while binding. It is replaced on each bind so a recycled row
        // reports its current groupPosition, and it needs setCheckBoxClickListener to have been
        // called before any click.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            // The layout is picked only when inflating; recycled views always come from the same
            // layout because type never changes after construction.
            if (type == 1) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cb1, parent, false);

            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cb, parent, false);

            }
            viewHolder = new ChildViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.sex = (TextView) convertView.findViewById(R.id.tv_sex);
            viewHolder.age = (TextView) convertView.findViewById(R.id.tv_age);
            viewHolder.registerNum = (TextView) convertView.findViewById(R.id.tv_register_num);
            viewHolder.consultation = (TextView) convertView.findViewById(R.id.tv_wenzhen);
            viewHolder.avatar = convertView.findViewById(R.id.iv_touxiang);
            viewHolder.checkBox = convertView.findViewById(R.id.cb);
            viewHolder.price = convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        if (type == 1) {
            // The cast to int drops any fractional part before the zero test; zero hides the
            // price, anything else shows it, e.g. 30 shows as 问诊价格：30元.
            int money = (int) mData.get(groupPosition).getData().get(childPosition).getMoney();
            if (money == 0) {
                viewHolder.price.setVisibility(View.GONE);
            } else {
                viewHolder.price.setVisibility(View.VISIBLE);
                viewHolder.price.setText("问诊价格：" + money + "元");

            }

        } else {
            viewHolder.age.setText(mData.get(groupPosition).getData().get(childPosition).getAge() + "岁");
            int sex = mData.get(groupPosition).getData().get(childPosition).getSex();
            // Sex codes: 1 shows 男, 2 shows 女, and any other value a single space, which also
            // overwrites text left by a recycled row.
            if (sex == 1) {
                viewHolder.sex.setText("男");
            } else if (sex == 2) {
                viewHolder.sex.setText("女");
            } else {
                viewHolder.sex.setText(" ");
            }

        }
        viewHolder.name.setText(mData.get(groupPosition).getData().get(childPosition).getUname());
        // The stored pic value is appended to a fixed base address before
        // GlideUtils.loadCircleImage loads it into the avatar.
        GlideUtils.loadCircleImage(mContext, "https://www.medapp.example/" + mData.get(groupPosition).getData().get(childPosition).getPic(), viewHolder.avatar);

        // Child checkboxes get no listener here; their state only mirrors the bean's isChecked
        // value.
        viewHolder.checkBox.setChecked(mData.get(groupPosition).getData().get(childPosition).isChecked());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class GroupViewHolder {
        TextView groupName;
        TextView groupCount;
        ImageView indicator;
        CheckBox checkBox;
    }

    private class ChildViewHolder {
        TextView name;
        TextView sex;
        TextView age;
        TextView registerNum;
        TextView consultation;
        ImageView avatar;
        CheckBox checkBox;
        TextView price;

    }

    /**
     * Null until setCheckBoxClickListener is called.
     */
    private checkBoxClickListener listener;

    public interface checkBoxClickListener {
        void click(int groupPosition);
    }

    public void setCheckBoxClickListener(checkBoxClickListener listener) {
        this.listener = listener;
    }


}
