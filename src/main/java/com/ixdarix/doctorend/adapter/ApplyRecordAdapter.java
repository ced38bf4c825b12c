/*
 * Binds an application-record row showing a drugstore's name, address, doctor count, distance,
 * application date and recipe-service attributes. The button is a passive "not yet agreed" label
 * when the application was initiated by this side, and an "agree to cooperate" button otherwise.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.ApplyRecordBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.util.TimeUtil;

import java.util.List;

public class ApplyRecordAdapter extends BaseQuickAdapter {

    private Context context;

    public ApplyRecordAdapter(Context context, int layoutResId, List<ApplyRecordBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindApplyRecordItem(helper, (ApplyRecordBean.DataBean) item);
    }

    /**
     * ApplyRecordAdapter -- 适配器数据处理
     */
    protected void bindApplyRecordItem(BaseViewHolder holder, ApplyRecordBean.DataBean item){
        TextView tv_tyhz = holder.getView(R.id.tv_tyhz);

        holder.setText(R.id.tv_name, item.getHospital_name());
        holder.setText(R.id.tv_address,item.getAddress());
        holder.setText(R.id.tv_doctor_num,"合作医生： "+item.getNum()+"名");
        holder.setText(R.id.tv_distance,"距离： "+item.getDistince()+"km");
        // addtime is passed as a string with a day-only pattern.
        holder.setText(R.id.tv_time,"申请时间： "+ TimeUtil.timeStamp2Date(item.getAddtime()+"","yyyy-MM-dd"));

        // Initiative 1 clears any recycled listener and shows an inactive label. Any other value
        // registers the button for item-child clicks.
        if (item.getInitiative()==1){
            tv_tyhz.setText("暂未同意");
            tv_tyhz.setBackgroundResource(R.drawable.shape_applying1);
            tv_tyhz.setOnClickListener(null);
        }else {
            tv_tyhz.setText("同意合作");
            tv_tyhz.setBackgroundResource(R.drawable.shape_applying);
            holder.addOnClickListener(R.id.tv_tyhz);
        }
        SetAttributeUtils.setRecipeService(context, holder, item.getBusiness(),item.getRecipe_money(),item.getRecommend_ratio());
    }

}
