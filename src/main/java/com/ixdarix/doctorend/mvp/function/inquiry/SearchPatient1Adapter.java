/*
 * Binds search-result patients to rows showing name, age, sex, avatar, an optional inquiry price
 * and a check box. The box mirrors the bean's checked flag, which the search screen toggles, so a
 * rebind shows the current selection.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.PatientListBean;
import com.common.utils.SetAttr;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class SearchPatient1Adapter extends BaseQuickAdapter {
    private Context context;

    public SearchPatient1Adapter(Context context, int layoutResId, List<PatientListBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is declared without a type argument, so each item is cast here. The data
        // list must therefore hold only PatientListBean.DataBean.
        PatientListBean.DataBean dataBean = (PatientListBean.DataBean) item;
        helper.setText(R.id.tv_name, dataBean.getUname());
        helper.setText(R.id.tv_age, dataBean.getAge() + "岁");
        helper.setText(R.id.tv_sex, SetAttr.getSex(dataBean.getSex()));

        TextView tvName = helper.getView(R.id.tv_name);
        ImageView imageView = helper.getView(R.id.iv_touxiang);
        TextView tvPrice = helper.getView(R.id.tv_price);

        // The avatar path from the bean is appended to a fixed base address before loading.
        GlideUtils.loadCircleImage(context, "https://www.medapp.example/" + dataBean.getPic(), imageView);
        // 无问诊价格时姓名垂直居中，否则靠上给价格留出位置
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvName.getLayoutParams();
        // Both branches set the visibility and the bias because recycled rows keep the previous
        // item's state. For example, a money value of 30 shows 问诊价格：30元.
        if (dataBean.getMoney() == 0) {
            tvPrice.setVisibility(View.GONE);
            layoutParams.verticalBias = 0.5f;
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("问诊价格：" + dataBean.getMoney() + "元");
            layoutParams.verticalBias = 0.0f;
        }
        // Reassigning the modified params makes the view request a new layout, so the changed bias
        // takes effect.
        tvName.setLayoutParams(layoutParams);

        ((CheckBox) helper.getView(R.id.cb)).setChecked(dataBean.isChecked());

    }


}
