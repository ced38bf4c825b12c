/*
 * Binds patient rows grouped by the first letter of the name. A letter header shows only on the
 * first row whose letter matches, found by scanning the whole list. Each row shows name, age, sex,
 * avatar and an optional consultation price. The isAllPatient flag chooses between showing the add
 * date and showing a checkbox for picking patients.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.PatientListBean;
import com.common.utils.DateUtils;
import com.common.utils.SetAttr;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class AllPatientAdapter1 extends BaseQuickAdapter{

    private Context context;
    private boolean isAllPatient;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPatientItem(helper,(PatientListBean.DataBean) item);
    }

    public AllPatientAdapter1(int layoutResId, List<PatientListBean.DataBean> data, Context context, boolean isAllPatient) {
        super(layoutResId, data);
        this.context = context;
        this.isAllPatient = isAllPatient;
    }

    /**
     * Linear scan returning the first index whose first letter matches, or -1 if none does.
     * Headers only group correctly when rows with the same letter are next to each other.
     */
    public int getPositionForSelection(char sectionIndex) {
        for (int i = 0; i < mData.size(); i++) {
            PatientListBean.DataBean data = (PatientListBean.DataBean) mData.get(i);
            char firstChar = data.getFirstLetter().charAt(0);

            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    /**
     * AllPatientAdapter -- 适配器数据处理
     */
    protected void bindPatientItem(BaseViewHolder holder, PatientListBean.DataBean item){

        TextView classifCatetory = holder.getView(R.id. tv_group);
        // Each bind rescans mData, so binding a row costs time in proportion to the list size.
        int selection = getPositionForSelection(item.getFirstLetter().charAt(0));
        // For letters A, A, B the header shows at positions 0 and 2 and is hidden at 1.
        if (holder.getAdapterPosition() == selection) {
            classifCatetory.setVisibility(View.VISIBLE);
            classifCatetory.setText(item.getFirstLetter());
        } else {
            classifCatetory.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_name,item.getUname());
        holder.setText(R.id.tv_age,item.getAge()+"岁");
        holder.setText(R.id.tv_sex, SetAttr.getSex(item.getSex()));
        TextView Account = holder.getView(R.id.tv_name);
        ImageView profile_head = holder.getView(R.id.iv_touxiang);
        TextView tv_price = holder.getView(R.id.tv_price);
        // The avatar path is prefixed with a fixed host and loaded as a circle.
        GlideUtils.loadCircleImage(context,"https://www.medhost.example/"+item.getPic(),profile_head);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) Account.getLayoutParams();
        // With no price the name is centred vertically (bias 0.5). With a price, the name moves to
        // the top (bias 0) to leave room for the price line.
        if (item.getMoney() == 0) {
            tv_price.setVisibility(View.GONE);
            params.verticalBias = 0.5f;
        } else {
            tv_price.setVisibility(View.VISIBLE);                                       //是否设置可见
            tv_price.setText("问诊价格：" + item.getMoney() + "元");
            params.verticalBias = 0f;
        }
        Account.setLayoutParams(params);
        CheckBox cb = holder.getView(R.id. cb);
        TextView tv_add_time = holder. getView(R.id.tv_add_time);

        if (isAllPatient) {
            cb.setVisibility(View.GONE);
            tv_add_time.setVisibility(View.VISIBLE);
            // addtime is in seconds, so it is multiplied by 1000 to get the milliseconds DateUtils
            // expects.
            tv_add_time.setText(String. format("添加于%s", DateUtils.getDayWithPattern(item.getAddtime()*1000L, "yyyy-MM-dd")));
        } else {
            cb.setVisibility(View.VISIBLE);
            tv_add_time.setVisibility(View.GONE);
            // Checked state comes from the bean on every bind, so a recycled checkbox never keeps
            // another row's tick.
            cb.setChecked(item.isChecked());
        }
    }
}
