/*
 * Lets the user replace the account's phone number with a new one that is confirmed by an SMS
 * code. Each edit of the phone field re-checks the text. At exactly 11 characters that pass the
 * validity check, the server is asked whether the number is registered. The send-code link is
 * disabled when the answer is code 1 and enabled when it is code 2. Sending a code starts a
 * 60-second countdown that makes the link unclickable. The next button posts the number from the
 * intent bundle, the typed new number and the code, and closes the screen on code 1. Both the
 * toolbar arrow and the hardware back key ask for confirmation before leaving.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.AlidayuSendsmsInfo;
import com.common.bean.DoccenterNewphoneInfo;
import com.common.bean.DocloginIssetpInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.util.BtnToEditListenerUtils;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.ValidUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

/**
 * @action 更改手机号码
 */
public class NewPhototnumberActivity extends BaseActivity {


    /**
     * The four view fields are filled by NewPhototnumberActivity_ViewBinding from these layout ids
     * and set back to null by its unbind.
     */
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.et_sms)
    TextInputEditText etSms;
    @BindView(R.id.tv_sendsms)
    TextView tvSendsms;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Chooses which drawable setBtNextBackground applies: true gives the 51 background, and false,
     * its starting value, gives the 8b one.
     */
    private boolean Flag = false;
    /**
     * Current number, read from the intent bundle under "phone" and sent as "phone" in verifyNext.
     * It stays null when there is no bundle.
     */
    private String phone;
    /**
     * Holds the running countdown so onDestroy can cancel it.
     */
    private TimeCount timeCount;


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_phototnumber;
    }

    @Override
    public void initView() {

        initToolbar();
        initEdittext();
    }

    private void initEdittext() {
        BtnToEditListenerUtils.getInstance().setBtn(btNext).setBackgroud(R.drawable.blue_51_6dip_bg_bt, R.drawable.blue_8b_6dip_bg_bt).addEditView(etPhone).addEditView(etSms).
                build();
        etPhone.addTextChangedListener(new TextWatcher() {
            String text;
            int textLength ;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. Any length other than 11 falls to the last branch, so
                // pasting 12 digits or deleting one digit disables the link again.
                textLength = s.length();
                text = String.valueOf(s);
                if (textLength == 11) {
                    if (ValidUtils.getInstance().isValidPhoneNumber(text)) {
                        // TreeMap keeps the keys sorted, so createSign sees them in a fixed order.
                        // "sign" is added only after createSign returns, so it is not part of its
                        // own input.
                        Map<String, String> phoneMap = new TreeMap<>();
                        phoneMap.put("phone", "" + s);
                        phoneMap.put("sign", Md5Util2.createSign(phoneMap));
                        // The request runs on the io scheduler and its result arrives on the main
                        // thread, which is what allows onNext to change tvSendsms.
                        ApiService.getInstance().api.postDocloginIssetp(phoneMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io()).subscribe(new Observer<DocloginIssetpInfo>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(DocloginIssetpInfo docloginIssetpInfo) {
                                Logger.e("验证手机是否注册" + docloginIssetpInfo.getMsg());
                                // Any code other than 1 or 2 leaves the link as it was.
                                if (docloginIssetpInfo.getCode() == 1) {
                                    ToastUtil.showShort(mActivity, "账号已注册");
                                    tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
                                    tvSendsms.setEnabled(false);
                                } else if (docloginIssetpInfo.getCode() == 2) {
                                    tvSendsms.setTextColor(getResources().getColor(R.color.black_21));
                                    tvSendsms.setEnabled(true);
                                }
                            }

                            // A network failure is ignored, so the link keeps whatever state it
                            // had before the request.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } else {
                        ToastUtil.showShort(mActivity, "手机号码格式不正确");
                        tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
                        tvSendsms.setEnabled(false);
                    }
                }else{
                    tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
                    tvSendsms.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initToolbar() {
        // The toolbar arrow only shows a dialog; the activity finishes only when the dialog is
        // confirmed.
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                DialogUtil.showReturnTips(mActivity, null, "修改尚未成功，是否确认返回", "确定", "取消", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        NewPhototnumberActivity.this.finish();
                    }

                    @Override
                    public void onCancelListenter() {

                    }
                }, false);
            }
        });
        setTitle("更改手机号");
    }

    @Override
    public void initData() {
        // Without a bundle, phone stays null.
        if (getIntentBundle() != null)
            phone = this.getIntentBundle().getString("phone");
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({ R.id.tv_sendsms, R.id.bt_next })
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped here, on top of the debouncing listener installed by the
        // binding class.
        if (OnclickUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.bt_next:
                verifyNext();
                break;
            case R.id.tv_sendsms:
                // The send link also needs an 11-character field even when it is enabled and
                // clickable.
                if (etPhone.length()!=11)
                    return;
                sendSms();
                break;
        }
    }

    private void verifyNext() {
        String newPhone = etPhone.getText().toString().trim();
        String sms = etSms.getText().toString().trim();
        // This length check and the 4-character code check each show a toast and stop before any
        // request is made.
        if (phone.length()!=11) {
            ToastUtil.showShort(mActivity, "手机号格式不正确");
            return;
        }
        if (sms.length()!=4) {
            ToastUtil.showShort(mActivity, "验证码格式不正确");
            return;
        }
        // The request carries the bundle number as "phone", the typed number as "new_phone" and
        // the code as "code", and is signed the same way as the lookup.
        Map<String, String> phoneMap = new TreeMap<>();
        phoneMap.put("phone", "" + phone);
        phoneMap.put("new_phone", "" + newPhone);
        phoneMap.put("code", "" + sms);
        phoneMap.put("sign", Md5Util2.createSign(phoneMap));
        ApiService.getInstance().api.postDoccenterNewphone(phoneMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DoccenterNewphoneInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoccenterNewphoneInfo doccenterNewphoneInfo) {
                        Logger.e("验证新的手机号"+doccenterNewphoneInfo.toString());
                        // Code 1 shows the server message and closes the screen. Codes 0, 2 and 3
                        // show fixed toasts. Any other code shows the server message and stays
                        // open.
                        if (doccenterNewphoneInfo.getCode()==1){
                            ToastUtil.showShort(mActivity,doccenterNewphoneInfo.getMsg());
                            finish();
                        } else if (doccenterNewphoneInfo.getCode()==0){
                            ToastUtil.showShort(mActivity,"请检查手机号是否正确");
                        }else if (doccenterNewphoneInfo.getCode()==2){
                            ToastUtil.showShort(mActivity,"验证码不正确");

                        }else if (doccenterNewphoneInfo.getCode()==3){
                            ToastUtil.showShort(mActivity,"修改失败");
                        }else{
                            ToastUtil.showShort(mActivity,doccenterNewphoneInfo.getMsg());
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
     * 发送验证码
     */
    private void sendSms() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) && phone.length() != 11){
            return;
        }
        Map<String, String> smsMap = new TreeMap<>();
        // This request uses the key "telphone", not "phone" as the other requests do.
        smsMap.put("telphone", "" + phone);
        smsMap.put("sign", Md5Util2.createSign(smsMap));
        ApiService.getInstance().api.postAlidayuSendmss(smsMap).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<AlidayuSendsmsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AlidayuSendsmsInfo alidayuSendmssInfo) {
                        Logger.e("发送验证码" + alidayuSendmssInfo.toString());
                        // Code 1 gives no feedback; every other code shows a toast.
                        if (alidayuSendmssInfo.getCode() == 1) {
                            return;
                        } else {
                            ToastUtil.showShort(mActivity, "请输入手机号");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        //设置验证码倒计时
        timeCount = new TimeCount(60000L, 1000L);
        // The countdown starts right after subscribing, without waiting for the server reply. It
        // lasts 60000 ms with 1000 ms ticks.
        timeCount.start();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching tvSendsms after the activity is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first key-down of a held back key opens the dialog.
        // Returning true keeps the default back handling from closing the screen at once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            DialogUtil.showReturnTips(mActivity, null, "填写尚未保存，是否确认返回", "确定", "取消", new DialogSureCancelListenter() {
                @Override
                public void onSureListenter() {
                    NewPhototnumberActivity.this.finish();
                }

                @Override
                public void onCancelListenter() {

                }
            }, false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Swaps the next button's background according to Flag.
     */
    public void setBtNextBackground() {
        btNext.setBackgroundResource(Flag ? R.drawable.blue_51_6dip_bg_bt : R.drawable.blue_8b_6dip_bg_bt);
    }


    /**
     * Drives the send link's label and clickability between two sends.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            // Clickability is set again on every tick. Integer division makes 45600 ms show as
            // "45s后重发".
            tvSendsms.setClickable(false);
            tvSendsms.setText(millisUntilFinished / 1000L + "s后重发");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the original label and makes the link clickable again so a new code can be
            // requested.
            tvSendsms.setText("获取验证码");
            tvSendsms.setClickable(true);
        }
    }

}
