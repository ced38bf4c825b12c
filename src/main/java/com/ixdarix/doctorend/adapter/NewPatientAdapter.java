/*
 * Binds newly added patients. Each row shows the name, the age with a unit suffix, the sex text, a
 * circular avatar from a base URL plus the picture path, the date the patient was added, and a
 * source label chosen from the status code.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.NewAddPatientBean;
import com.common.utils.DateUtils;
import com.common.utils.SetAttr;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

/**
 * 【新添加患者】的适配器
 */
public class NewPatientAdapter extends BaseQuickAdapter<NewAddPatientBean.DataBean, BaseViewHolder> {
    private Context context;

    public NewPatientAdapter(int layoutResId, List<NewAddPatientBean.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewAddPatientBean.DataBean item) {
        bindPatient(helper,item);
    }

    /**绑定 新添加的患者 数据*/
    protected void bindPatient(BaseViewHolder helper, NewAddPatientBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getReal_name());
        // The age gets a unit suffix, so 35 shows as "35岁".
        helper.setText(R.id.tv_age,item.getAge()+"岁");
        helper.setText(R.id.tv_sex,SetAttr.getSex(item.getSex()));

        ImageView iv_touxiang = helper.getView(R.id.iv_touxiang);
        TextView tv_source = helper.getView(R.id.tv_source);
        //Glide 加载圆形头像
        String touxiang_url = "https://www.medhost.example/";
        GlideUtils.loadCircleImage(context,touxiang_url+item.getPic(),iv_touxiang);

        // addtime is in seconds and is converted to milliseconds before formatting. The L suffix
        // keeps the product in long arithmetic, so 86400 becomes 86400000 ms without int overflow.
        helper.setText(R.id.tv_add_time,"添加于"+ DateUtils.getDayWithPattern(item.getAddtime()*1000L,"yyyy-MM-dd"));

        // Codes 2 and 3 map to the same label. A status outside 1 to 5 leaves tv_source untouched,
        // so a recycled row keeps its earlier text.
        switch (item.getStatus()){ //患者来源 1、二维码名片 2、3、主动关注 4、微信邀请 5、短信邀请
            case 1:tv_source.setText("来源："+"二维码名片");
                break;
            case 2:tv_source.setText("来源："+"主动关注");
                break;
            case 3:tv_source.setText("来源："+"主动关注");
                break;
            case 4:tv_source.setText("来源："+"微信邀请");
                break;
            case 5:tv_source.setText("来源："+"短信邀请");
                break;
        }
    }
}
