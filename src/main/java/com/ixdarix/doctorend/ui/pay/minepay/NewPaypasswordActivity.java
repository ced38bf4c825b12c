/*
 * First step of setting a trade password: it shows a masked form of the stored phone number, sends
 * an SMS code to it and checks the code the user types. The next button's background follows the
 * SMS field through BtnToEditListenerUtils. Sending a code starts a 60-second countdown that
 * disables the resend label. A four-character code is sent with the stored doctor id in a signed
 * request, and a success code opens NewPaypassword2Activity. onDestroy cancels the countdown.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DocbankCodeInfo;
import com.common.bean.Sendsms_Info;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.util.BtnToEditListenerUtils;
import com.ixdarix.doctorend.util.OnclickUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class NewPaypasswordActivity extends BaseActivity {

    @Override
    public void initView() {
        initToolbar();
        initButton();

        phone = (String) Hawk.get("phone");
        // Masking keeps the first three characters and everything from index 7 on, and puts four
        // asterisks in place of indexes 3 to 6. For example, 12345678901 becomes 123****8901.
        String qian_s = phone.substring(0, 3);
        String hou_z = phone.substring(7, phone.length());

        String new_phone = qian_s + "****" + hou_z;
        etPhone.setText("验证手机号" + new_phone);

    }


    /**
     * Links the next button's two background colors to the contents of the SMS field.
     */
    private void initButton() {
        BtnToEditListenerUtils.getInstance()
                .setBtn(btNext)
                .setBackgroud(R.color.blue_51, R.color.blue_89)
                .addEditView(etSms).build();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("设置交易密码");
    }

    private String phone;

    /**
     * Static reference assigned in initData; NewPaypassword3Activity finishes this screen through
     * it once the password is saved.
     */
    public static NewPaypasswordActivity intance;


    @Override
    public void initData() {
        intance = this;
    }

    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_sms)
    TextInputEditText etSms;
    @BindView(R.id.tv_sendsms)
    TextView tvSendsms;
    @BindView(R.id.ll_sendsms)
    LinearLayout llSendsms;
    @BindView(R.id.bt_next)
    Button btNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_newpassword;
    }

    /**
     * Holds the data value from a successful SMS response.
     */
    private int cadeSms;

    @OnClick({R.id.tv_sendsms, R.id.bt_next})
    public void onViewClicked(View view) {
        // Both buttons return early when OnclickUtil.isFastClick reports a tap that comes too soon
        // after the last one.
        if (OnclickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_sendsms:
                sendSms();
                break;
            case R.id.bt_next:
                sendNext();
                break;
        }
    }

    /**
     * The request carries only the phone number and the signature built from it.
     */
    private void sendSms() {
        //获取验证码
        Map<String, String> map = new TreeMap<>();
        map.put("telphone", phone);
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
                    public void onNext(Sendsms_Info sendsms_info) {
                        Logger.e("发送验证码" + sendsms_info.toString());

                        // Code 0 shows the too-many-requests toast, code 1 stores the returned
                        // data, and any other code does nothing.
                        if (sendsms_info.getCode() == 0) {
                            ToastUtil.showShort(mActivity, "短信获取次数过多");
                        } else if (sendsms_info.getCode() == 1) {
                            cadeSms = sendsms_info.getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The countdown starts as soon as the request is sent rather than when it succeeds: 60000
        // ms in total, ticking every 1000 ms.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    private void sendNext() {
        String sms = etSms.getText().toString().trim();
        // Exactly four characters after trimming are required; "123" or "12345" stop here with a
        // toast.
        if (sms.length() != 4) {
            ToastUtil.showShort(mActivity, "验证码格式不正确");
            return;
        }

        Map map = new TreeMap<>();
        map.put("id", Hawk.get("did"));
        map.put("code", "" + sms);
        map.put("sign", Md5Util2.createSign(map));

        ApiService.getInstance().api.postDocbankCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocbankCodeInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocbankCodeInfo docbankCodeInfo) {
                        Logger.e("验证手机验证码" + docbankCodeInfo.toString());
                        // Code 1 moves on to the password entry screen, code 0 shows the
                        // too-many-requests toast, and any other code reports a wrong code.
                        if (docbankCodeInfo.getCode() == 1) {
                            openActivity(NewPaypassword2Activity.class);
                        } else if (docbankCodeInfo.getCode() == 0) {
                            ToastUtil.showShort(mActivity, "短信获取次数过多");
                        } else {
                            ToastUtil.showShort(mActivity, "验证码不正确");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating tvSendsms after the screen is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    private TimeCount timeCount;

    /**
     * Drives the resend label. Each tick disables it and shows the whole seconds left (59500 ms
     * left shows 59). onFinish makes it clickable again and restores its text and blue color.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSendsms.setClickable(false);
            tvSendsms.setText(millisUntilFinished / 1000 + "s后重发");
            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));

        }

        @Override
        public void onFinish() {
            //计时完毕时触发
            tvSendsms.setClickable(true);
            tvSendsms.setText("获取验证码");
            tvSendsms.setTextColor(getResources().getColor(R.color.blue_51));

        }
    }
}
