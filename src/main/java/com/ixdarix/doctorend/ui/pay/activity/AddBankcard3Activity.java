/*
 * Final step of adding a bank card. It shows the phone number masked, handles verification codes
 * with a 60-second resend countdown, and submits the entered code with merchantFlowId to complete
 * binding. The launch bundle from AddBankcard2Activity supplies phone, merchantFlowId and type.
 * Type "1" requests a code at once through the sendsms endpoint, while the resend link calls a
 * different endpoint keyed only on merchantFlowId. Both the back key and the toolbar arrow ask for
 * confirmation before leaving. On success it opens the success screen and finishes both earlier
 * steps through their static instances.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.OrderCodegetInfo;
import com.common.bean.OrderCodenewInfo;
import com.common.bean.Sendsms_Info;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.ui.pay.minepay.TieCardSuccendActivity;
import com.ixdarix.doctorend.util.BtnToEditListenerUtils;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.OnclickUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class AddBankcard3Activity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.et_sms)
    TextInputEditText etSms;
    @BindView(R.id.tv_sendsms)
    TextView tvSendsms;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Replaced with a new started timer each time a code is requested, from initSms or from
     * sendSms.
     */
    private TimeCount timeCount;
    /**
     * Holds the data value of a sendsms response with code 1.
     */
    private int cadeSms;
    /**
     * From the launch bundle. Both resend and submit send it to the server.
     */
    private String merchantFlowId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bankcard3;
    }

    @Override
    public void initView() {
        initToolbar();
        initButton();
        initTextView();
    }

    private void initButton() {
        BtnToEditListenerUtils.getInstance()
                .setBtn(btNext)
                .setBackgroud(R.color.blue_51, R.color.blue_89)
                .addEditView(etPhone)
                .addEditView(etSms)
                .build();
    }

    private void initTextView() {
        SpannableString ss = new SpannableString("请添加账户本人银行卡");
        // Same span as step two: over 10 characters it covers indices 3 to 6.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#148DFF")), ss.length() - 7, ss.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(ss);
    }

    /**
     * 对返回键进行判断监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press opens the dialog, and returning true keeps the
        // activity open. Repeat events from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Confirming finishes the activity; cancelling leaves everything as it was.
            DialogUtil.showReturnTips(mActivity, "",
                    "未提交验证码，是否退出", "确定",
                    "取消", new DialogSureCancelListenter() {
                        @Override
                        public void onSureListenter() {
                            finish();
                        }

                        @Override
                        public void onCancelListenter() {

                        }
                    }, false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initToolbar() {
        // The toolbar arrow shows the same confirmation dialog as the back key, so both exits
        // behave alike.
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                DialogUtil.showReturnTips(mActivity, "",
                        "未提交验证码，是否退出", "确定",
                        "取消", new DialogSureCancelListenter() {
                            @Override
                            public void onSureListenter() {
                                finish();
                            }

                            @Override
                            public void onCancelListenter() {

                            }
                        }, false);
            }
        });
        setTitle("添加银行卡");
    }

    @Override
    public void initData() {
        initGetIntent();
    }

    private void initGetIntent() {
        if (getIntentBundle() != null) {
            String phone = getIntentBundle().getString("phone");
            merchantFlowId = getIntentBundle().getString("merchantFlowId");
            //获得的手机号用****代替
            String phoneNum = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            etPhone.setText(phoneNum);
            String type = getIntentBundle().getString("type");
            // Only type "1" (step two's code 1) sends a code on open. Type "200" leaves the
            // countdown idle and the resend link clickable.
            if (type.equals("1")) {
                initSms();
            }
        }
    }

    private void initSms() {
        // The unmasked number is read again from the bundle, because the field now holds the
        // masked form.
        String phone = getIntentBundle().getString("phone").trim();
        Map<String, String> map = new TreeMap<>();
        map.put("telphone", phone);
        // The signature covers the single telphone entry.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postSendsms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Sendsms_Info>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Sendsms_Info sendsmsInfo) {
                        // 响应中含验证码，只记录状态码
                        Logger.e("发送验证码" + sendsmsInfo.getCode());
                        // Code 0 means too many requests and shows a toast. Code 1 stores the
                        // returned data. Other codes are ignored.
                        if (sendsmsInfo.getCode() == 0) {
                            ToastUtil.showShort(mActivity, "短信获取次数过多");
                        } else if (sendsmsInfo.getCode() == 1) {
                            cadeSms = sendsmsInfo.getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // The countdown starts right after subscribing, whatever the server answers. It runs
        // 60,000 ms in total and ticks every 1,000 ms.
        timeCount = new TimeCount(60 * 1000, 1000);//构造CountDownTimer对象
        timeCount.start();
    }

    @OnClick({R.id.tv_sendsms, R.id.bt_next})
    public void onViewClicked(View view) {
        // A further fast-click guard on both buttons, on top of the binding's debouncing.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sendsms:
                //点击获取验证码
                sendSms();
                break;
            case R.id.bt_next:
                //提交验证码绑定银行卡
                sendTieCard();
                break;
        }
    }

    /**
     * 重新获取绑定银行卡的验证码
     */
    private void sendSms() {
        // Resending is keyed on merchantFlowId alone, unlike initSms, which sends the phone
        // number.
        Map<String, String> map = new TreeMap<>();
        map.put("merchantFlowId", merchantFlowId);
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postOrderCodenew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<OrderCodenewInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OrderCodenewInfo orderCodenewInfo) {
                        Logger.e("重发验证码" + orderCodenewInfo.toString());
                        if (orderCodenewInfo.getCode() == 1) {
                            ToastUtil.showShort(mActivity, "获取验证码成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The countdown restarts right away, before any response arrives.
        timeCount = new TimeCount(60 * 1000, 1000);//构造CountDownTimer对象
        timeCount.start();
    }

    /**
     * 发送绑定银行卡
     */
    private void sendTieCard() {
        String code = etSms.getText().toString().trim();
        // Only emptiness is checked here; whether the code is correct is decided by the server's
        // 112 and 113 responses.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(mActivity, "验证码不能为空");
            return;
        }
        // Keys sort as code, id, merchantFlowId, which fixes the order the signature sees. sign is
        // added after it is computed.
        Map map = new TreeMap<>();
        map.put("id", "" + Hawk.get("did"));
        map.put("merchantFlowId", "" + merchantFlowId);
        map.put("code", "" + code);
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postOrderCodeget(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<OrderCodegetInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OrderCodegetInfo orderCodegetInfo) {
                        Logger.e("绑定银行卡第四步" + orderCodegetInfo.toString());
                        // Code 1 opens the success screen and finishes steps two and one if their
                        // static instances are still set. Code 112 asks for a new code, code 113
                        // reports a wrong code, and any other code gives no feedback.
                        if (orderCodegetInfo.getCode() == 1) {
                            startAct(TieCardSuccendActivity.class, true);
                            if (AddBankcard2Activity.intance != null) {
                                AddBankcard2Activity.intance.finish();
                            }
                            if (AddBankcardActivity.intance != null) {
                                AddBankcardActivity.intance.finish();
                            }
                        } else if (orderCodegetInfo.getCode() == 112) {
                            ToastUtil.showShort(mActivity, "请重新获取验证码");
                        } else if (orderCodegetInfo.getCode() == 113) {
                            ToastUtil.showShort(mActivity, "验证码错误");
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


    /* 定义一个倒计时的内部类 */
    private class TimeCount extends CountDownTimer {
        /**
         * The first argument is the total duration and the second is the tick interval, both in
         * milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the countdown ends, the resend link becomes tappable again with its default
            // text.
            tvSendsms.setClickable(true);
            tvSendsms.setText("获取验证码");
            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Setting the link unclickable on each tick keeps it disabled for the whole countdown.
            tvSendsms.setClickable(false);
            // Integer division drops the fraction: 45,700 ms left shows "45s" followed by the
            // resend text.
            tvSendsms.setText(millisUntilFinished / 1000 + "s后重发");
            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
        }
    }
}
