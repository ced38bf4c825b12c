/*
 * Backs an expandable list of patient groups, where each group has a title and its own list of
 * patients as children. Group views are inflated or reused through a tag holder, and each bind
 * records the indicator image under the group position in a sparse array. setIndicatorState then
 * swaps that image between an expanded and a collapsed icon. Child rows show a visit count whose
 * label depends on the group title. Expansion events are logged and passed to an optional
 * listener, while collapse events are only logged.
 */
package com.ixdarix.doctorend.ui.patient;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.bean.SelectPatientBean;
import com.common.utils.DateUtils;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class IndicatorExpandableListAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "IndicatorExpandableList";

    private List<SelectPatientBean.DataBeanX> mData = null;
    private Context mContext = null;


    /**
     * Maps a group position to the indicator view last bound for it; filled only in getGroupView,
     * so setIndicatorState needs that group's view to have been bound first or get returns null.
     */
    private SparseArray<ImageView> mIndicators;

    /**
     * Chooses one icon when the group is expanded and the other when collapsed.
     */
    public void setIndicatorState(int groupPosition,boolean isExpand){
        if(isExpand){
            mIndicators.get(groupPosition).setImageResource(R.mipmap.icon_hz_x);
        }else {
            mIndicators.get(groupPosition).setImageResource(R.mipmap.icon_hz_y);
        }
    }

    public IndicatorExpandableListAdapter(Context context, List<SelectPatientBean.DataBeanX> data){
        mContext = context;
        mData = data;
        mIndicators = new SparseArray<>();
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's child count is the size of that group's own data list.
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

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are their positions, so child ids restart at 0 in each group.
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
        View view;
        GroupViewHolder holder = null;
        // With no recycled view a new row is inflated and its views cached in a holder set as the
        // tag; a recycled row reuses the holder from its tag.
        if(convertView == null){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item_layout,parent,false);
            holder = new GroupViewHolder();
            holder.groupName = view.findViewById(R.id.group_name);
            holder.groupCount = view.findViewById(R.id.group_count);
            holder.indicator = view.findViewById(R.id.iv_top);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (GroupViewHolder) view.getTag();
        }
        // The indicator must be stored before setIndicatorState runs, since that method looks it
        // up by position.
        mIndicators.put(groupPosition,holder.indicator);
        setIndicatorState(groupPosition,isExpanded);
        holder.groupName.setText(mData.get(groupPosition).getTitle());
        // Concatenating with "" turns the child count into a string for setText.
        holder.groupCount.setText(mData.get(groupPosition).getData().size() +"");
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = null;
        ChildViewHolder holder = null;
        if(convertView == null){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item_layout,parent,false);
            holder = new ChildViewHolder();
            holder.name = view.findViewById(R.id.tv_name);
            holder.sex = view.findViewById(R.id.tv_sex);
            holder.age = view.findViewById(R.id.tv_age);
            holder.registerNum = view.findViewById(R.id.tv_register_num);
            holder.consultation = view.findViewById(R.id.tv_wenzhen  );
            holder.avatar = view.findViewById(R.id.iv_touxiang);
            holder.addTime = view.findViewById(R.id.tv_add_time);
            holder.address = view.findViewById(R.id.tv_address);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ChildViewHolder) view.getTag();
        }
        // The group title is compared with a fixed string to pick which label shows the same
        // register_num value; the other label is set to empty so a reused row does not keep text
        // from its last group.
        if(mData.get(groupPosition).getTitle().equals("问诊患者")){
            holder.consultation.setText("问诊" + mData.get(groupPosition).getData().get(childPosition).getRegister_num() + "次");
            holder.registerNum.setText("");
        }else {
            holder.registerNum.setText("挂号"+mData.get(groupPosition).getData().get(childPosition).getRegister_num()+"次");
            holder.consultation.setText("");
        }
        holder.name.setText(mData.get(groupPosition).getData().get(childPosition).getUname());
        holder.age.setText(mData.get(groupPosition).getData().get(childPosition).getAge()+"岁");

        // Sex code 1 and 2 map to two labels; any other code shows a blank.
        if (mData.get(groupPosition).getData().get(childPosition).getSex() == 1) {
            holder.sex.setText("男");
        } else if (mData.get(groupPosition).getData().get(childPosition).getSex() == 2) {
            holder.sex.setText("女");
        } else {
            holder.sex.setText(" ");
        }
        GlideUtils.loadCircleImage(mContext, "https://www.clinic.example/"+mData.get(groupPosition).getData().get(childPosition).getPic(),holder.avatar);
        // The address label is cleared on every bind, so reused rows never keep old text.
        holder.address.setText("");
        // The add time in seconds is turned into milliseconds and shown with date plus hour and
        // minute.
        holder.addTime.setText("添加于"+ DateUtils.getDayWithPattern(mData.get(groupPosition).getData().get(childPosition).getAddtime()*1000L,"yyyy-MM-dd HH:mm"));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class GroupViewHolder{
        TextView groupName;
        TextView groupCount;
        ImageView indicator;
    }

    private class ChildViewHolder{
        ImageView avatar;
        TextView name;
        TextView sex;
        TextView age;
        TextView registerNum;
        TextView consultation;
        TextView addTime;
        TextView address;
    }

    /**
     * Null until setOnGroupExpandedListener is called; onGroupExpanded checks for null before use.
     */
    OnGroupExpandedListener groupExpandedListener;

    public interface OnGroupExpandedListener {
        void onGroupExpanded(int groupPosition);
    }

    public void setOnGroupExpandedListener(OnGroupExpandedListener onGroupExpandedListener){
        this.groupExpandedListener = onGroupExpandedListener;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        Log.d(TAG, "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
        if (groupExpandedListener != null){
            groupExpandedListener.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        Log.d(TAG, "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }
}
