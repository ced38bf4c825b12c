/*
 * Binds patient search results: name, age, sex, round avatar and, when there is a consultation
 * fee, a price line. The name's vertical position in its ConstraintLayout changes with whether the
 * price line is shown.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.PatientListBean;
import com.common.utils.SetAttr;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class SearchPatientAdapter extends BaseQuickAdapter<PatientListBean.DataBean, BaseViewHolder> {

    private Context context;

    public SearchPatientAdapter(Context context, int layoutResId, @Nullable List<PatientListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientListBean.DataBean item) {
        bindPatient(helper, item);
    }

    //绑定患者列表
    protected void bindPatient(BaseViewHolder helper,PatientListBean.DataBean bean){
        helper.setText(R.id.tv_name,bean.getUname());
        // Age gets the 岁 (years) suffix, so 35 becomes 35岁.
        helper.setText(R.id.tv_age, bean.getAge()+"岁");
        helper.setText(R.id.tv_sex, SetAttr.getSex(bean.getSex()));

        TextView tvName = helper.getView(R.id.tv_name);
        final ImageView imageView = helper.getView(R.id.iv_touxiang);
        TextView tvPrice = helper.getView(R.id.tv_price);

        GlideUtils.loadCircleImage(context, "https://www.clinic.example/"+bean.getPic(), imageView);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvName.getLayoutParams();
        // A fee of 0 hides the price and sets the name's vertical bias to 0.5 so it sits centred.
        // Any other fee shows the price and moves the name to the top with a bias of 0.
        if (bean.getMoney() == 0){
            tvPrice.setVisibility(View.GONE);
            layoutParams.verticalBias = 0.5f;
        }else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("问诊价格："+bean.getMoney()+"元");
            layoutParams.verticalBias = 0.0f;
        }
        // Writing the layout params back makes the view apply the changed bias.
        tvName.setLayoutParams(layoutParams);
    }
}
