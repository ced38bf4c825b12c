/*
 * Binds selectable drugstore rows and tracks which ones are checked in a map from row index to
 * boolean. initMap has to run after the data is set and before the first bind, because binding
 * reads the map without a null check. A tap on the add icon flips that row's entry and redraws the
 * list. selectList and selectNum then read the map to report the checked drugstores.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.AddYaoDianBean;
import com.common.utils.ListToStringUtils;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddYaoDianAdapter extends BaseQuickAdapter {
    private Context context;

    /**
     * Keyed by index into data. Indexes are fixed when initMap runs, so it must be called again if
     * data changes size.
     */
    private HashMap<Integer, Boolean> hashMap;
    private List<AddYaoDianBean.DataBean> data;

    public void initMap() {
        hashMap = new HashMap<>();
        // Every row starts unchecked.
        for (int i = 0; i < data.size(); i++) {
            hashMap.put(i, false);
        }
    }


    public AddYaoDianAdapter(Context context, int layoutResId, List<AddYaoDianBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindYaoDianItem(helper, (AddYaoDianBean.DataBean) item);
    }

    /**
     * AddYaoDianAdapter -- 适配器数据处理
     */
    protected void bindYaoDianItem(BaseViewHolder holder, AddYaoDianBean.DataBean item) {
        ImageView iv_add=holder.getView(R.id.iv_add);
        // The icon is drawn from the map, not from the view's tag, so a recycled view shows its
        // new row's state.
        if (hashMap.get(holder.getLayoutPosition())) {
            iv_add.setImageResource(R.mipmap.btn_xuanz_x);
        } else {
            iv_add.setImageResource(R.mipmap.btn_xuanz);
        }

        holder.setText(R.id.tv_name,item.getHospital_name());
        holder.setText(R.id.tv_address,item.getAddress());
        holder.setText(R.id.tv_doctor_num,"合作医生："+item.getNum()+"名");
        holder.setText(R.id.tv_distance,"距离："+item.getDistince()+"km");

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag flip gives immediate feedback. selectOne then redraws every row from the
                // map, so the map is what finally decides the icon.
                if (iv_add.getTag().equals("select")) {
                    iv_add.setTag("unSelect");
                    iv_add.setImageResource(R.mipmap.btn_xuanz);
                } else {
                    iv_add.setTag("select");
                    iv_add.setImageResource(R.mipmap.btn_xuanz_x);
                }
                selectOne(holder.getAdapterPosition());
            }
        });

        SetAttributeUtils.setRecipeService(context, holder, item.getBusiness(),item.getRecipe_money(),item.getRecommend_ratio());
    }

    private void selectOne(int index) {

        // Toggles the entry: false becomes true and true becomes false.
        if (hashMap.get(index)) {
            hashMap.put(index, false);
        } else {
            hashMap.put(index, true);
        }

        // Full rebind so each visible row redraws from the updated map.
        notifyDataSetChanged();
    }

    public String selectList() {
        List<Integer> selectList = new ArrayList<>();

        // Each checked index is mapped back to its drugstore's hid. The list is then joined into
        // one string by ListToStringUtils.
        for (Map.Entry<Integer, Boolean> entry : hashMap.entrySet()) {

            if (entry.getValue()) {
                int hid= data.get(entry.getKey()).getHid();
                selectList.add(hid);
            }

        }

        return ListToStringUtils.listToString(selectList);
    }

    /**
     * Counts the checked entries, for example 2 when rows 0 and 3 are checked.
     */
    public int selectNum() {
        int count = 0;
        for (Map.Entry<Integer, Boolean> entry : hashMap.entrySet()) {

            if (entry.getValue()) count++;

        }
        return count;
    }

}
