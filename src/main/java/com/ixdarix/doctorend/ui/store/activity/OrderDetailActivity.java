/*
 * Shows one store order. initData reads the state, number and order_code extras, posts a signed
 * detail request, and on a response with code 1 fills the goods list and passes the bean to
 * setData. setData writes the address, totals, timestamps and optional express block, then uses
 * the state code to set the visibility of rl, the countdown text and rl_shsj; these are the same
 * codes OrderManageActivity gives its tabs. For state "1" it starts a single CountDownTimer that
 * rewrites the countdown every second and closes the screen when it runs out, and onDestroy
 * cancels it. A click on tv_shipments passes number on to ShipmentActivity.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.OrderDetailBean;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.OrderDetailAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    private OrderDetailAdapter adapter;
    /**
     * The adapter holds this list by reference. It stays empty until the detail response arrives,
     * then takes all the goods in one addAll.
     */
    private List<OrderDetailBean.GoodsBean> list = new ArrayList<>();
    /**
     * All three come from the launching bundle. state picks the branch in setData, number and
     * order_code go into the detail request, and number is also forwarded to ShipmentActivity.
     */
    private String state,number,order_code;
    /**
     * Created at most once and only for state "1". It is cancelled and nulled in onDestroy.
     */
    private CountDownTimer mTimer;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.ll_express)
    LinearLayout ll_express;
    @BindView(R.id.tv_ywc_ddbh)
    TextView tvYwcDdbh;
    @BindView(R.id.tv_ywc_cjsj)
    TextView tvYwcCjsj;
    @BindView(R.id.tv_ywc_fksj)
    TextView tvYwcFksj;
    @BindView(R.id.tv_ywc_xdyh)
    TextView tvYwcXdyh;
    @BindView(R.id.tv_ywc_mjly)
    TextView tvYwcMjly;
    @BindView(R.id.tv_ywc_shsj)
    TextView tvYwcShsj;
    @BindView(R.id.tv_ywc_fhkd)
    TextView tvYwcFhkd;
    @BindView(R.id.tv_ywc_kddh)
    TextView tvYwcKddh;
    @BindView(R.id.tv_ywc_fhbz)
    TextView tvYwcFhbz;
    @BindView(R.id.tv_ywc_fhsj)
    TextView tvYwcFhsj;
    @BindView(R.id.ll_ywc)
    LinearLayout llYwc;
    @BindView(R.id.tv_shipments)
    TextView tvShipments;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl_shsj)
    RelativeLayout rl_shsj;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        if (getIntentBundle()!=null){
            state = getIntentBundle().getString("state");
            number = getIntentBundle().getString("number");
            order_code = getIntentBundle().getString("order_code");
        }
        adapter = new OrderDetailAdapter(mActivity,R.layout.item_order_detail,list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        // The list does not take part in nested scrolling with its parent.
        rv.setNestedScrollingEnabled(false);

        // TreeMap keeps keys sorted, so createSign sees order_code and number in a fixed order
        // whatever the insertion order. sign is put last because it is computed from the entries
        // already in the map.
        Map<String, String> map = new TreeMap<>();
        map.put("order_code",order_code);
        map.put("number",number);
        map.put("sign", Md5Util2.createSign(map));
        // The transformer gets this activity's lifecycle binding, so the subscription is ended by
        // the activity's lifecycle.
        ApiService.getInstance().api.postOrderDetail(map)
                .compose(BaseTransformer.transformer(this.bindToLifecycle()))
                .subscribe(new BaseObserver<OrderDetailBean>(mActivity) {
                    @Override
                    public void onHandleSuccess(OrderDetailBean t) {
                        // Any other code leaves the list empty and the header views untouched, and
                        // no message is shown here.
                        if (t.getCode() == 1){
                            list.addAll(t.getGoods());
                            adapter.notifyDataSetChanged();

                            // Runs after the adapter has been told about the new goods. It reads
                            // order, addr and express from the same bean.
                            setData(t);
                        }
                    }
                });



    }

    private void setData(OrderDetailBean t) {
        OrderDetailBean.OrderBean order = t.getOrder();
        OrderDetailBean.AddrBean addr = t.getAddr();
        OrderDetailBean.ExpressBean express = t.getExpress();

        tvStatus.setText(addr.getOrder_desc());
        tvName.setText(addr.getName());
        tvPhone.setText(addr.getPhone());
        tvAddress.setText(addr.getAddress());


        tvGoodsNum.setText( "共"+order.getTotal()+"件商品 合计：");
        tvPrice.setText("￥"+order.getMoney());


        tvYwcDdbh.setText(order.getNumber());
        // Each raw time value is turned into a string and formatted with one shared pattern; the
        // same is done for the other time fields.
        tvYwcCjsj.setText(TimeUtil.timeStamp2Date(order.getAddtime()+"", "yyyy-MM-dd HH:mm"));
        tvYwcFksj.setText(TimeUtil.timeStamp2Date(order.getPay_time()+"", "yyyy-MM-dd HH:mm"));
        tvYwcXdyh.setText(order.getReal_name());
        tvYwcMjly.setText(order.getRemarks());
        tvYwcShsj.setText(TimeUtil.timeStamp2Date(order.getSure_time()+"", "yyyy-MM-dd HH:mm"));


        // The express block is shown only when a company name is present; otherwise its four text
        // fields are never set.
        if (EmptyUtils.isEmpty(express.getCompany())){
            ll_express.setVisibility(View.GONE);
        }else {
            ll_express.setVisibility(View.VISIBLE);
            tvYwcFhkd.setText(express.getCompany());
            tvYwcKddh.setText(express.getLogistics_number());
            tvYwcFhbz.setText(express.getRemark());
            tvYwcFhsj.setText(TimeUtil.timeStamp2Date(express.getAddtime()+"", "yyyy-MM-dd HH:mm"));
        }
        // Codes "1", "2", "4" and "5" match the ones OrderManageActivity assigns to its four tabs.
        // Any other code leaves the three views as the layout set them.
        switch (state){
            case "1":
                //待付款
                rl.setVisibility(View.GONE);
                tvRemainingTime.setVisibility(View.VISIBLE);

                //剩余秒数 = 下单时间 + 15分钟 - 当前时间
                int left = (int)(order.getAddtime()+15*60 - order.getNow_time());

                // The guard keeps a second call to setData from starting a second timer.
                if (mTimer==null){
                    // Seconds become milliseconds here, with a one-second tick. For example, 600
                    // seconds left gives a 600000 ms timer.
                    mTimer = new CountDownTimer(left*1000,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Ticks can still arrive while the activity is closing, so the text is
                            // only updated before that.
                            if (!mActivity.isFinishing()){
                                long l = millisUntilFinished / 1000;
                                tvRemainingTime.setText(formatLongToTimeStr(l));
                            }
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown runs out, this detail screen closes itself.
                            finish();
                        }
                    };
                    mTimer.start();
                }
                // In state "1" both rl and rl_shsj are hidden and only the countdown is shown.
                rl_shsj.setVisibility(View.GONE);
                break;
            case "5":
                //已完成
                rl.setVisibility(View.GONE);
                tvRemainingTime.setVisibility(View.GONE);
                // State "5" is the only branch that shows rl_shsj.
                rl_shsj.setVisibility(View.VISIBLE);
                break;
            case "2":
                //待发货
                rl.setVisibility(View.VISIBLE);
                tvRemainingTime.setVisibility(View.GONE);
                rl_shsj.setVisibility(View.GONE);
                break;

            case "4":
                //待收货
                rl.setVisibility(View.GONE);
                tvRemainingTime.setVisibility(View.GONE);
                rl_shsj.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks and the onFinish call, so finish() is not triggered on a
        // destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    private void initToolbar(){
        setBackArrow();
        setTitle("订单详情");
    }


    /**
     * OrderDetailActivity_ViewBinding routes clicks on tv_shipments here.
     */
    @OnClick({R.id.tv_shipments})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_shipments:
                Bundle bundle = new Bundle();
                bundle.putString("number", number);
                // Calling finish() right after opening ShipmentActivity means this detail screen
                // is not in the back stack when that screen closes.
                openActivityWithBundle(ShipmentActivity.class, bundle);
                finish();
                break;
        }
    }

    /**
     * Splits a count of seconds into minutes and seconds, zero-padding each below 10. For example,
     * 605 gives "10:05" and 65 gives "01:05". Minutes are not capped at 59, so 3725 gives "62:05".
     * The fixed notice text is appended after the time.
     */
    public String formatLongToTimeStr(Long l) {
        int minute = 0;
        int second = 0;
        second = l.intValue() ;
        // Below 60, minute stays 0 and the whole value is shown as seconds.
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }

        String strtime = "";
        if (second < 10) {
            if (minute < 10) {
                strtime = "0" + minute + ":0" + second;
            } else {
                strtime = minute + ":0" + second;
            }
        } else {
            if (minute < 10) {
                strtime = "0" + minute + ":" + second;
            } else {
                strtime = minute + ":" + second;
            }

        }

        strtime = strtime+"内未付款 订单将关闭";


        return strtime;
    }

}
