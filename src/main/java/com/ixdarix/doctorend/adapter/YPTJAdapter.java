/*
 * Binds recommended-medication order rows. It fills order number, order time, buyer name, order
 * amount and recommendation amount as text, then adds a colored badge chosen by business type and
 * a completed-or-paid label chosen by order status.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.YPTJBean;
import com.common.utils.DateUtils;
import com.ixdarix.doctorend.R;

import java.util.List;

public class YPTJAdapter extends BaseQuickAdapter<YPTJBean.DataBean, BaseViewHolder> {
    private Context context;

    public YPTJAdapter(Context context, int layoutResId, List<YPTJBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YPTJBean.DataBean item) {
        bindOrderItem(helper, item);
    }

    protected void bindOrderItem(BaseViewHolder helper, YPTJBean.DataBean item) {
        helper.setText(R.id.tv_spddh, item.getNumber());
        // addtime is in seconds; multiplying by 1000L gives milliseconds as a long, e.g. 60
        // becomes 60000, and the long literal keeps large values out of int overflow.
        helper.setText(R.id.tv_xdsj, DateUtils.getDayWithPattern(item.getAddtime() * 1000L, "MM-dd HH:mm"));
        helper.setText(R.id.tv_xdyh, item.getReal_name());
        helper.setText(R.id.tv_ddje, item.getMoney());
        helper.setText(R.id.tv_tjcj, item.getRecommend_money());

        TextView tv_status = helper.getView(R.id.tv_type);
        // Busitype 7 gives the col_ec8158 badge labelled prescribed medication, 8 the blue_51
        // badge labelled suggested medication; other values set nothing on the badge.
        if (item.getBusitype() == 7) {
            tv_status.setTextColor(ContextCompat.getColor(context, R.color.col_ec8158));
            tv_status.setBackgroundResource(R.drawable.shape_2dpec);
            tv_status.setText("处方用药");
        } else if (item.getBusitype() == 8) {
            tv_status.setTextColor(ContextCompat.getColor(context, R.color.blue_51));
            tv_status.setBackgroundResource(R.drawable.shape_2dp51);
            tv_status.setText("建议用药");
        }

        TextView tv_status1 = helper.getView(R.id.tv_order_status);
        // Only status 5 reads as completed; every other status, including unexpected ones, shows
        // the paid label.
        if (item.getStatus() == 5) {
            tv_status1.setText("订单已完成");
        } else {
            tv_status1.setText("订单已支付");
        }

    }


}
