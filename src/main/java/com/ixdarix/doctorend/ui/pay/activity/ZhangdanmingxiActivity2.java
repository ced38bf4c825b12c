/*
 * Shows one month of a doctor's account records, with totals for profit, spending, recharge and
 * commission above the list. Each request is a TreeMap of id, time and busitype that is signed and
 * then sent through initPost, which fills the totals and replaces the list on the main thread.
 * onResume always asks for the current month, using the last chosen category. The month picker
 * asks for the chosen month with busitype "0", and the category popup asks for the stored month
 * with the chosen category. The fields time and busitype carry the month and the category between
 * these paths.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.common.bean.DocbankDocdetailedInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.donkingliang.labels.LabelsView;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 类描述：账单－列表－明细
 */

public class ZhangdanmingxiActivity2 extends BaseActivity {
    /**
     * Built in initData; initPost's observer calls notifyDataSetChanged on it after changing list.
     */
    private BaseRecyclerAdapter<DocbankDocdetailedInfo.DataBean> adapter;
    /**
     * Rows for the current month and category; cleared and refilled in place by initPost.
     */
    private List<DocbankDocdetailedInfo.DataBean> list=new ArrayList<>();
    /**
     * Month in the form four-digit year, hyphen, two-digit month; set by onResume and the month
     * picker, and read by the category popup when it builds its request.
     */
    private String time;


    /**
     * Rebuilt on every month-filter tap; the finish, cancel and background handlers reach it
     * through this field.
     */
    TimePickerView timePicker;

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_yuefensx)
    LinearLayout llYuefensx;
    @BindView(R.id.ll_fenleisx)
    LinearLayout llFenleisx;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_carry)
    TextView tvCarry;
    @BindView(R.id.rv_mx)
    RecyclerView rvMx;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    /**
     * Category code sent as busitype; "0" means all, and the category popup sets "3", "4" or "5".
     * It survives onResume, so a chosen category is kept when the screen comes back.
     */
    private String busitype="0";


    @Override
    public int getLayoutId() {
        return R.layout.activity_zhangdanmingxi2;
    }

    @Override
    public void initView() {
        initToolbar();

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("明细");
    }

    @Override
    public void initData() {
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> map = new TreeMap<>();
        // Each resume resets time to the current month, so a month picked earlier is replaced by
        // the current one after leaving and returning.
        time = new SimpleDateFormat("yyyy-MM").format(new Date());

        // The id is read from Hawk storage and turned into text; a null result becomes the text
        // "null".
        map.put("id", "" + Hawk.get("did"));
        map.put("time", time);
        map.put("busitype", busitype);
        // The signature covers id, time and busitype and is added last, so it is not part of its
        // own input.
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);

        // true makes the response replace the list rather than append to it.
        initPost(true, map);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<DocbankDocdetailedInfo.DataBean>(mActivity, list, R.layout.adapter_item_mx) {
            @Override
            public void convert(BaseRecyclerHolder holder, DocbankDocdetailedInfo.DataBean item, int position, boolean isScrolling) {
                // Each row shows amount, type, time added, and the order number after a fixed
                // prefix.
                holder.setText(R.id.tv_money, item.getMoney());
                holder.setText(R.id.tv_type, item.getType());
                holder.setText(R.id.tv_addtime, item.getAddtime());
                holder.setText(R.id.tv_order_code, "单号: " + item.getOrder_code());

            }

        };
        rvMx.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMx.addItemDecoration(new CustomDecoration(mActivity, 1, R.drawable.divider_f5f5f7, 0));
        rvMx.setAdapter(adapter);

    }


    /**
     * Every caller passes true, so each response replaces the list; map must already contain its
     * sign entry.
     */
    private void initPost(boolean b, Map<String, String> map) {

        ApiService.getInstance().api.postDocbankDocdetailed(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocbankDocdetailedInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocbankDocdetailedInfo info) {
                        Logger.e("医生明细"+info.toString());
                        //总
                        DocbankDocdetailedInfo.MoneysBean moneys = info.getMoneys();
                        float carry = moneys.getCarry();
                        float charge = moneys.getCharge();
                        float out = moneys.getOut();
                        float profit = moneys.getProfit();
                        // This local int time is the month number from the totals and hides the
                        // time field inside this method; tvTime shows it followed by 月.
                        int time = moneys.getTime();

                        // Two fixed decimals: 12.5 is shown as "12.50" and 0 as "0.00".
                        DecimalFormat decimalFormat=new DecimalFormat("0.00");

                        if (info.getCode() == 1) {
                            tvTime.setText(time + "月");
                            tvProfit.setText("收益: " + decimalFormat.format(profit) );
                            tvOut.setText("支出: " + decimalFormat.format(out)  );
                            tvCharge.setText("充值: " + decimalFormat.format(charge) );
                            tvCarry.setText("提成: " + decimalFormat.format(carry) );

                            // Only a code of 1 fills the list; a null or empty data list leaves it
                            // empty after the clear, and the adapter is still notified.
                            if (b) {
                                list.clear();
                            }
                            if (info.getData() != null) {
                                if (info.getData().size() > 0) {

                                    list.addAll(info.getData());
                                }
                            }
                               adapter.notifyDataSetChanged();
                        } else {
                            tvTime.setText(time + "月");
                            tvProfit.setText("收益: " + decimalFormat.format(profit));
                            tvOut.setText("支出: " + decimalFormat.format(out));
                            tvCharge.setText("充值: " + decimalFormat.format(charge));
                            tvCarry.setText("提成: " + decimalFormat.format(carry));
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    /**
     * Builds and shows a year and month picker each time it is called, anchored to the
     * month-filter bar.
     */
    private void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so this start bound is January 2015.
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The end bound is day 31 of the current year and month, so the latest selectable month is
        // the current one.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), 31);


        // On selection the category label goes back to 分类筛选 and the chosen month is requested for
        // all categories.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvFenlei.setText("分类筛选");
                // Stores the chosen month so a later category choice asks for the same month.
                time = getTime(date);
                Map<String, String> map2 = new TreeMap<>();
                map2.put("id",  ""+ Hawk.get("did"));
                map2.put("time", time);
                // The request uses "0" directly; the busitype field keeps its previous value,
                // which onResume still sends.
                map2.put("busitype", "0");
                String sign= Md5Util2.createSign(map2);
                map2.put("sign",sign);
                initPost(true, map2);

            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)

                .setLayoutRes(R.layout.dropdown_custom_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout brings its own finish, cancel and background views, so
                        // each one closes the picker itself.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        RelativeLayout rl_bg = v.findViewById(R.id.rl_bg);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the picked date to the OnTimeSelectListener
                                // above, so the request starts before the picker is dismissed.
                                timePicker.returnData();
                                timePicker.dismiss();
                                // Every way of closing the picker puts the month filter back to
                                // its normal color and icon.
                                tvMonth.setTextColor(0xFF212121);
                                tvMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_hejt), null);

                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without returning a date, so no request
                                // is made.
                                timePicker.dismiss();
                                tvMonth.setTextColor(0xFF212121);
                                tvMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_hejt), null);

                            }
                        });
                        // A tap on the dimmed background acts like cancel.
                        rl_bg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                                tvMonth.setTextColor(0xFF212121);
                                tvMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_hejt), null);

                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFFD7D7D7)
                .setTextColorCenter(0xFF212121)
                .setContentTextSize(17)
                .build();

        // Shown anchored to the month-filter bar, llYuefensx.
        timePicker.show(llYuefensx);

    }

    /**
     * Formats the picked date as four-digit year, hyphen, two-digit month, the same form onResume
     * sends.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice time millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    /**
     * Shows a category popup under view; picking a label sends a request for the stored month with
     * that category.
     */
    private void initFenlei(View view) {
        View inflate = LayoutInflater.from(this).inflate(R.layout. pop_window_mingxifenlei, null);

        // The last argument makes the popup focusable, so it takes input while it is open.
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        // The label texts are also the keys matched below when a code is chosen, so a change here
        // must match the branches in onLabelClick.
        List<String> list1 = new ArrayList<>();
        list1.add("全部");
        list1.add("收益");
        list1.add("充值");
        list1.add("提现");

        LabelsView label = (LabelsView) inflate.findViewById(R.id.constellation);
        label.setLabels(list1, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {

                return data + "";
            }
        });

        // Labels map to codes: 全部 is "0", 收益 "3", 充值 "4" and 提现 "5". For example, tapping 充值
        // stores "4" in busitype and requests the stored month with that code.
        label.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                tvFenlei.setText(data + "");

                Map<String, String> map2 = new TreeMap<>();
                map2.put("id",  ""+ Hawk.get("did"));
                map2.put("time", time);

                if (data.equals("全部")) {
                    busitype="0";
                } else if (data.equals("收益")) {
                    busitype="3";
                } else if (data.equals("充值")) {
                    busitype="4";
                } else if (data.equals("提现")) {
                    busitype="5";
                }
                // busitype is kept in the field, so onResume later sends the same category.
                map2.put("busitype", busitype);
                String sign= Md5Util2.createSign(map2);
                map2.put("sign",sign);
                initPost(true,map2);


                // Closing the popup also runs the dismiss listener below, which applies the same
                // normal color and icon.
                popupWindow.dismiss();
                tvFenlei.setTextColor(0xFF212121);
                tvFenlei.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_hejt), null);

            }
        });

        label.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

            }
        });


        popupWindow.setTouchable(true);


        // Covers every dismissal, including an outside tap, so the category filter always leaves
        // its highlighted state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                tvFenlei.setTextColor(0xFF212121);
                tvFenlei.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_hejt), null);

            }
        });
        //设置外部是否可以点击
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with outside touch lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Appears directly below the anchor, which onViewClicked passes as llTop.
        popupWindow.showAsDropDown(view);

    }




    /**
     * Handles both filter bars; each one is highlighted with a different color and icon before its
     * chooser opens, and the chooser's close paths restore them.
     */
    @OnClick({R.id.ll_yuefensx, R.id.ll_fenleisx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yuefensx:
                tvMonth.setTextColor(0xFF5189F6);
                tvMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_hejt_yfs), null);


              // A new picker is built on each tap rather than reused.
              initCustomTimePicker();
                break;

            case R.id.ll_fenleisx:
                tvFenlei.setTextColor(0xFF5189F6);
                tvFenlei.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_hejt_yfs), null);

                // The popup is anchored to llTop, the bar that holds both filters.
                initFenlei(llTop);
                break;

        }
    }



}
