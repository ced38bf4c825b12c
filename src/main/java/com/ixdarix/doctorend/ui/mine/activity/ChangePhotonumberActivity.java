/*
 * initData takes the phone from the intent bundle and falls back to the stored doctor phone.
 * initView masks the number for display and wires the send and next buttons behind a shared
 * fast-click guard. A successful send starts a 60-second countdown on the send label; next checks
 * the code length, posts phone and code, and on code 1 opens NewPhototnumberActivity with the same
 * phone.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseObserver;
import com.common.bean.AlidayuSendsmsInfo;
import com.common.bean.DoccenterValidatephoneInfo;
import com.common.global.Constant;
import com.common.http.ApiService;
import com.common.model.CallBackUtil;
import com.common.model.LoginModel;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.BtnToEditListenerUtils;
import com.ixdarix.doctorend.util.CountDownTimerUtils;
import com.ixdarix.doctorend.util.OnclickUtil;

import java.util.Map;

/**
 * 更改手机号第一步：短信验证当前手机号，通过后填写新手机号（NewPhototnumberActivity）
 */
public class ChangePhotonumberActivity extends BaseActivity {

    private TextView tvSendsms;
    private EditText etSms;
    private String phone;
    private CountDownTimerUtils countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_photonumber;
    }

    @Override
    public void initData() {
        // initView calls phone.length(), so phone must be non-null by the time initView runs.
        if (getIntentBundle() != null) phone = getIntentBundle().getString("phone");
        if (TextUtils.isEmpty(phone)) phone = Constant.getDoctorPhone();
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("更改手机号");
        tvSendsms = findViewById(R.id.tv_sendsms);
        etSms = findViewById(R.id.et_sms);
        // The phone line shown next keeps the first three characters and everything from the
        // eighth on, so 12345678901 shows as 123****8901; a number shorter than 7 characters is
        // shown unmasked.
        Button btNext = findViewById(R.id.bt_next);
        ((TextView) findViewById(R.id.tv_phone)).setText("验证当前手机号 " + (phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone));
        BtnToEditListenerUtils.getInstance().setBtn(btNext)
                .setBackgroud(R.drawable.blue_51_6dip_bg_bt, R.drawable.blue_8b_6dip_bg_bt)
                .addEditView(etSms).build();
        // Both buttons go through OnclickUtil.isFastClick, whose timestamp is shared, so a tap
        // within 500 ms of an accepted tap on the other button is ignored.
        tvSendsms.setOnClickListener(v -> {
            if (!OnclickUtil.isFastClick()) sendSms();
        });
        btNext.setOnClickListener(v -> {
            if (!OnclickUtil.isFastClick()) verifyNext();
        });
    }

    private void sendSms() {
        new LoginModel().sendSMS(mActivity, phone, new CallBackUtil.GetSMSInfo() {
            @Override
            public void getInfo(AlidayuSendsmsInfo info) {
                ToastUtil.showShort(mActivity, "发送成功");
                // The countdown starts only after a successful send; each tick disables the label
                // and shows whole seconds left, so 45300 ms shows 45.
                countDownTimer = CountDownTimerUtils.getCountDownTimer();
                countDownTimer.setCountDownInterval(1000).setMillisInFuture(60000)
                        .setTickDelegate(millisUntilFinished -> {
                            tvSendsms.setClickable(false);
                            tvSendsms.setText(millisUntilFinished / 1000 + "s后重发");
                        }).setFinishDelegate(() -> {
                    tvSendsms.setText("获取验证码");
                    tvSendsms.setClickable(true);
                }).start();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mActivity, msg);
            }
        });
    }

    private void verifyNext() {
        String sms = etSms.getText().toString().trim();
        // The code must be exactly four characters after trimming; nothing else about it is
        // checked here.
        if (sms.length() != 4) {
            ToastUtil.showShort(mActivity, "验证码格式不正确");
            return;
        }
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putPhone(map, phone);
        MapUtils.putCode(map, sms);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postDoccenterrValidatephone(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<DoccenterValidatephoneInfo>(mActivity, "验证手机号") {
                    @Override
                    public void onHandleSuccess(DoccenterValidatephoneInfo info) {
                        // Code 1 means verified and moves on with the same phone, code 2 means a
                        // wrong SMS code, and any other code shows the server message.
                        if (info.getCode() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", phone);
                            startAct(NewPhototnumberActivity.class, true, bundle);
                        } else if (info.getCode() == 2) {
                            ToastUtil.showShort(mActivity, "验证码不正确");
                        } else {
                            ToastUtil.showShort(mActivity, info.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise update the label of a destroyed screen; the
        // timer stays null until a send has succeeded.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
