/*
 * Screen for recovering a forgotten payment password. It shows the stored phone number with the
 * middle digits masked, sends an SMS code when asked, and then checks the entered code with the
 * server before it opens SetInvestPasswordUpadteActivity. Each request is a TreeMap of parameters
 * plus a signature, sent through ApiService with RxJava, and its reply is handled on the main
 * thread. A 60-second CountDownTimer locks the send text between requests and is cancelled in
 * onDestroy. initData stores this instance in a static field so SetInvestPasswordUpadte2Activity
 * can finish it after the new password is saved.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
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

/**
 * Description:忘记支付密码
 */
public class SetForgetPaypwdActivity extends BaseActivity {
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_sms)
    TextInputEditText etSms;
    @BindView(R.id.tv_sendsms)
    TextView tvSendsms;
    String phoneNumber;
    /**
     * Assigned in initData; SetInvestPasswordUpadte2Activity calls finish on it when it is
     * non-null.
     */
    public static SetForgetPaypwdActivity intance;
    private TimeCount timeCount;
    /**
     * Holds the data value from a send-SMS reply that has code 1.
     */
    private int cadeSms;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_paypwd;
    }

    @Override
    public void initView() {
        initToolbar();
        initButton();
        // The phone number comes from Hawk under "phone" and must have at least 7 characters, or
        // substring throws. The first three characters are kept, the characters from index 7 on
        // are kept, and the characters in between are replaced. For example, 13812345678 becomes
        // 138****5678.
        phoneNumber = (String) Hawk.get("phone");
        String substring = phoneNumber.substring(0, 3);
        String substring2 = phoneNumber.substring(7, phoneNumber.length());
        String s = substring + "****" + substring2;
        tvPhone.setText("验证手机号"+s);
    }

    private void initButton() {
        BtnToEditListenerUtils.getInstance()
                .setBtn(btNext)
                .setBackgroud(R.color.blue_51, R.color.blue_89)
                .addEditView(etSms)
                .build();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("找回交易密码");
    }

    @Override
    public void initData() {
        // Publishes this instance for screens later in the flow.
        intance = this;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching this screen's views after it has been
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @OnClick({R.id.bt_next, R.id.tv_sendsms})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are ignored before the request is routed by view id.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_next:
                sendNext();
                break;
            case R.id.tv_sendsms:
                sendSms();
                break;
        }
    }

    private void sendSms() {
        // A TreeMap iterates its keys in sorted order, so createSign always gets the parameters in
        // the same order. The sign is put into the map only after it is computed, so it is not
        // part of its own input.
        Map<String, String> map = new TreeMap<>();
        map.put("telphone", phoneNumber);
        map.put("sign", Md5Util2.createSign(map));
        // The request runs on the io scheduler and the reply is delivered on the main thread, so
        // onNext can show toasts and update views.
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
                        Logger.e("发送验证码" + sendsms_info.getCode());
                        // Code 0 shows a toast saying too many SMS codes were requested, and code
                        // 1 stores the returned data. Any other code, and any error, is ignored
                        // without feedback.
                        if (sendsms_info.getCode() == 0) {
                            ToastUtil.showShort(mActivity, "短信获取次数过多");
                        } else if (sendsms_info.getCode() == 1) {
                            cadeSms = sendsms_info.getData();
                            Logger.i("手机验证码已获取");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });


        // 开始倒计时
        timeCount = new TimeCount(60000, 1000);
        // The countdown starts as soon as the request is issued, not when the reply arrives, so
        // the send text locks even if the request fails.
        timeCount.start();
    }
    /**
     * Each tick runs on the main thread and can change tvSendsms directly.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSendsms.setClickable(false);
            // Shows the whole seconds remaining; for example, 30500 ms left gives 30500 / 1000 =
            // 30, shown as "30s" followed by the resend label.
            tvSendsms.setText(millisUntilFinished / 1000 + "s后重发");
            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the send text becomes clickable again and gets back its
            // original label and color.
            tvSendsms.setClickable(true);
            tvSendsms.setText("获取验证码");
            tvSendsms.setTextColor(getResources().getColor(R.color.blue_51));
        }
    }
    private void sendNext() {
        String sms = etSms.getText().toString().trim();
        // The trimmed code must be exactly 4 characters. Any other length shows a format toast and
        // no request is sent.
        if (sms.length()!=4){
            ToastUtil.showShort(mActivity,"验证码格式不正确");
            return;
        }
        Map map=new TreeMap<>();
        // The user id is read from Hawk under "did".
        map.put("id",Hawk.get("did"));
        map.put("code",""+sms);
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
                        Logger.e("验证手机验证码"+docbankCodeInfo.toString());
                        // Code 1 moves on to the password-update screen and code 0 shows the
                        // too-many-requests toast. Any other code shows a wrong-code toast.
                        if (docbankCodeInfo.getCode()==1){
                            openActivity(SetInvestPasswordUpadteActivity.class);
                        }else if (docbankCodeInfo.getCode()==0){
                            ToastUtil.showShort(mActivity,"短信获取次数过多");
                        }else ToastUtil.showShort(mActivity,"验证码不正确");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
