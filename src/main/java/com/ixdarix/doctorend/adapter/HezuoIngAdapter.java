/*
 * Binds ongoing cooperation records to rows with hospital name, start date, prescription count and
 * distance. Here addtime is labelled as the cooperation time and the count is shown as a bare
 * number; SetAttributeUtils fills the remaining business fields.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.CooperationBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.util.TimeUtil;

import java.util.List;

public class HezuoIngAdapter extends BaseQuickAdapter<CooperationBean.DataBean,BaseViewHolder> {
    private Context context;
    public HezuoIngAdapter(Context context,int layoutResId, List<CooperationBean.DataBean> list) {
        super(layoutResId, list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CooperationBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getHospital_name());
        helper.setText(R.id.tv_cooperation_time,"合作时间："+TimeUtil.timeStamp2Date(""+item.getAddtime(),"yyyy-MM-dd"));
        // Prefixing an empty string makes the argument a String, so setText uses its text overload
        // whatever numeric type num has.
        helper.setText(R.id.tv_num,""+item.getNum());
        helper.setText(R.id.tv_distance,"距离:"+item.getDistance()+"km");

        // The holder is handed over so SetAttributeUtils can set its own views from business,
        // recipe money and recommend ratio.
        SetAttributeUtils.setRecipeService(context,helper,item.getBusiness(),item.getRecipe_money(),item.getRecommend_ratio());
    }
}
