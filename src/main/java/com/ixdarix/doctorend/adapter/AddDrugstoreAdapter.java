/*
 * Binds a drugstore row with name, address, doctor count, distance and recipe-service attributes,
 * plus a cooperation button whose label, background and clickability follow the item's state.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.AddYaoDianBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;

import java.util.List;

public class AddDrugstoreAdapter extends BaseQuickAdapter {

    private Context context;

    public AddDrugstoreAdapter(Context context, int layoutResId, List<AddYaoDianBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDrugstoreItem(helper,(AddYaoDianBean.DataBean) item);
    }

    /**
     * AddDrugstoreAdapter -- 适配器数据处理
     */
    protected void bindDrugstoreItem(BaseViewHolder holder, AddYaoDianBean.DataBean item){
        TextView hezuo_shenqing = holder.getView(R.id. hezuo_shenqing);
        // Views are recycled, so any listener left from an earlier bind is cleared first.
        // Otherwise a row in state 1 or 2 could keep a clickable button.
        hezuo_shenqing.setOnClickListener(null);
        // States 0 and 3 both show "apply for cooperation" and register the button for item-child
        // clicks. State 1 shows "applying" and state 2 "cooperating", both without a click.
        if (item.getState() == 0) {
            hezuo_shenqing.setBackgroundResource(R.drawable.shape_applying);
            hezuo_shenqing.setText( "申请合作");
            holder.addOnClickListener(R.id.hezuo_shenqing);
        } else if (item.getState()  == 1) {
            hezuo_shenqing.setBackgroundResource(R.drawable.shape_applying1);
            hezuo_shenqing.setText("申请中");
        } else if (item.getState()  == 2) {
            hezuo_shenqing.setBackgroundResource(R.drawable.shape_applying1);
            hezuo_shenqing.setText( "已合作");
        } else if (item.getState()  == 3) {
            hezuo_shenqing.setBackgroundResource(R.drawable.shape_applying);
            hezuo_shenqing.setText( "申请合作");
            holder.addOnClickListener(R.id.hezuo_shenqing);
        }

        holder.setText(R.id.tv_name,item.getHospital_name());
        holder.setText(R.id.tv_address,item.getAddress());
        holder.setText(R.id.tv_doctor_num,"合作医生:"+item.getNum()+"名");
        holder.setText(R.id.tv_distance,"距离:"+item.getDistince()+"km");

        // The business, recipe money and recommend ratio are handed to SetAttributeUtils, which
        // fills the recipe-service views in this holder.
        SetAttributeUtils.setRecipeService(context, holder, item.getBusiness(),item.getRecipe_money(),item.getRecommend_ratio());
    }

}
