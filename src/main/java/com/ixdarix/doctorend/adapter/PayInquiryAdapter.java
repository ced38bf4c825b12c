/*
 * Binds paid online consultation rows with name, age, sex, avatar, pay time, service icon and
 * status. Rows waiting to be seen run a Chronometer that counts up from the pay time. When such a
 * row crosses thirty minutes, the chronometer stops and the listener given to setRefreshListener
 * is asked to refresh the list. The type fixed at construction decides whether the remark is
 * shown.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.Home;
import com.common.utils.DateUtils;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

public class PayInquiryAdapter extends BaseQuickAdapter<Home.OnLine.DataBean, BaseViewHolder> {

    private refreshInquiryListListener listener;
    /**
     * A value of 1 hides the remark line; any other value shows getRemark.
     */
    private  int type;//1待接诊 2 历史问诊

    public PayInquiryAdapter(int layoutResId, List<Home.OnLine.DataBean> data, Context context,int type) {
        super(layoutResId, data);
        this.context = context;
        this.type=type;
    }

    private Context context;

    @Override
    protected void  convert(BaseViewHolder helper, Home.OnLine.DataBean  item) {
       bindInquiryItem(helper,item);

    }

    protected void bindInquiryItem(BaseViewHolder holder,  Home.OnLine.DataBean  item) {
        //头像
        ImageView iv_avatar = holder.getView(R.id.iv);

        //问诊描述
        TextView tv_description = holder.getView(R.id.tv_description);

        //图文服务标识
        ImageView iv_read_service = holder.getView(R.id.iv_read_service);

        //性别
        TextView tv_sex = holder.getView(R.id.tv_sex);

        //状态
        TextView tv_status = holder.getView(R.id.tv_status);

        //时间
        Chronometer  tv_time = holder.getView(R.id.tv_time);

        //名字
        holder.setText(R.id.tv_name, item.getReal_name());

        //年龄
        holder.setText(R.id.tv_age, item.getAge() + "岁");

        //问诊时间
        holder.setText(R.id.tv_inquiry_time, "问诊时间：" + DateUtils.getCommonTime(item.getPay_time()));

        if (type==1) {
            tv_description.setVisibility(View.GONE);
        } else {
            tv_description.setVisibility(View.VISIBLE);
            tv_description.setText(item.getRemark());
        }

        //问诊倒计时，计算已问诊时间，耗时
        int time = item.getServer_time() - item.getPay_time();
        // Busitype 3 hides the service icon and 9 shows it; other values leave the view as it was
        // on the reused row.
        if (item.getBusitype() == 3) {
            iv_read_service.setVisibility(View.GONE);
        } else if (item.getBusitype() == 9) {
            iv_read_service.setVisibility(View.VISIBLE);
        }

        //接诊状态 2待接诊
        if (item.getStatus() == 2) {
            tv_status.setText("待接诊");
            tv_time.setVisibility(View.VISIBLE);
            // time is getServer_time minus getPay_time, taken as seconds, and the base is placed
            // that far back so the display starts at the wait already elapsed. Example: pay 1000
            // and server 1600 give 600, so the count starts at 10:00.
            tv_time.setBase(SystemClock.elapsedRealtime() - (time * 1000));
            tv_time.start();
        } else {
            tv_status.setText("问诊中");
            tv_time.setVisibility(View.GONE);
        }
        SetAttributeUtils.setSex(tv_sex, item.getSex());
        GlideUtils.loadCircleImage(context, "https://www.doctor-portal.example/" + item.getPic(), iv_avatar);

        tv_time.setOnChronometerTickListener(chronometer -> {
            long time1 = SystemClock.elapsedRealtime() - tv_time.getBase();
            // Checked on every tick while running. A row bound at 600 seconds reaches 1800000 ms
            // twenty minutes later, stops and calls refresh. A row already at or past 1800 seconds
            // when bound never calls it. setRefreshListener must have been called by then.
            if (time < 30*60 && time1 >= 30*60*1000) {
                tv_time.stop();
                listener.refresh();
            }
        });
    }

    //设置刷新列表监听
    public void setRefreshListener(refreshInquiryListListener listListener) {
        // Keeps a single listener; a later call replaces it.
        this.listener = listListener;
    }

    //定义监听刷新列表接口
    public interface refreshInquiryListListener {
        void refresh();
    }
}
