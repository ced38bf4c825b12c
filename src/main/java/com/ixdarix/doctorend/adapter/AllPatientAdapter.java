/*
 * Binds each patient record into a list row showing name, age, sex, avatar, the date added and an
 * optional consultation price. A letter header on a row is visible only when that row is the first
 * entry in the adapter's data whose first letter starts with the same character. The header is
 * therefore found by a scan from the top of the data each time a row is bound, so rows sharing an
 * initial show one header above the first of them.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.PatientListBean;
import com.common.utils.DateUtils;
import com.common.utils.SetAttr;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class AllPatientAdapter extends BaseQuickAdapter {
    private Context context;

    public AllPatientAdapter(int layoutResId, @Nullable List<PatientListBean.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (PatientListBean.DataBean) item);
    }

    protected void bindItem(BaseViewHolder helper, PatientListBean.DataBean DateBean) {
        TextView mTvGroup = helper.getView(R.id.tv_group);
        // Finds the first index carrying this row's initial; with initials A, A, B, row 2 gets
        // section 2 and shows "B", while row 1 gets section 0 and hides its header.
        int section = getPositionForSelection(DateBean.getFirstLetter().charAt(0));
        if (helper.getAdapterPosition() == section) {
            mTvGroup.setVisibility(View.VISIBLE);
            mTvGroup.setText(DateBean.getFirstLetter());
        } else {
            mTvGroup.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, DateBean.getUname());
        helper.setText(R.id.tv_age, DateBean.getAge() + "岁");
        helper.setText(R.id.tv_sex, SetAttr.getSex(DateBean.getSex()));
        ImageView avatar = helper.getView(R.id.iv_touxiang);
        TextView tv_price = helper.getView(R.id.tv_price);
        GlideUtils.loadCircleImage(context, "https://www.clinic.example/" + DateBean.getPic(), avatar);
        // The stored add time is in seconds; multiplying by 1000L turns it into milliseconds and
        // does the product in long arithmetic before formatting it as a date only.
        helper.setText(R.id.tv_add_time, "添加于" + DateUtils.getDayWithPattern(DateBean.getAddtime() * 1000L, "yyyy-MM-dd"));
        TextView name = helper.getView(R.id.tv_name);
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) name.getLayoutParams();  //取控件textView当前的布局参数
        // With no price the price text is hidden and the name is centred vertically (bias 0.5);
        // otherwise the name is pinned to the top (bias 0.0) so the price line fits below it.
        if(DateBean.getMoney()==0){
            tv_price.setVisibility(View.GONE);
            param.verticalBias=0.5f;
        }else {
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setText("问诊价格："+DateBean.getMoney()+"元");
            param.verticalBias=0.0f;
        }
        // The params are set back on the view because rows are reused, so both branches must write
        // the bias every time.
        name.setLayoutParams(param);

    }

    /**
     * Linear scan comparing only the first character of each first letter; returns -1 when no
     * entry matches.
     */
    public int getPositionForSelection(char firstChar) {
        for (int i = 0; i < mData.size(); i++) {
            if (((PatientListBean.DataBean) mData.get(i)).getFirstLetter().charAt(0) == firstChar) {
                return i;
            }
        }
        return -1;
    }
}
