/*
 * Password-reset screen: the user enters phone, SMS code and new password, and a successful reset
 * stores the returned login data and opens the main screen. Typing in the phone field drives the
 * send-code link. At 11 characters the number is checked locally, then the server is asked whether
 * it is registered, which either enables the link or shows the register prompt. Sending a code
 * starts a 60-second countdown. The activity registers with EventBus in initView, unregisters in
 * onDestroy, and closes on QuitAppEvent.
 */
package com.ixdarix.doctorend.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.AlidayuSendsmsInfo;
import com.common.bean.DocloginIssetpInfo;
import com.common.bean.DocloginRpasswordInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.event.QuitAppEvent;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.BtnToEditListenerUtils;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.ValidUtils;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.et_sms)
    TextInputEditText etSms;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_sendsms)
    TextView tvSendsms;
    @BindView(R.id.ll_no_register)
    LinearLayout llNoRegister;
    /**
     * A new timer is created for each send; only the latest one is cancelled in onDestroy.
     */
    private TimeCount timeCount;
    /**
     * Current phone text, set on every edit and used for the format check.
     */
    private String photoFlag;

    @Override
    public int getLayoutId() { return R.layout.activity_forget_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initTooblar();
        initEdittext();
        // Paired with unregister in onDestroy, and needed for quitEvent to be delivered.
        EventBus.getDefault().register(this);
    }

    private void initEdittext() {
        // Ties the button's two backgrounds to the contents of the three fields.
        BtnToEditListenerUtils.getInstance().setBtn(btLogin)
                .setBackgroud(R.drawable.blue_51_36dip_bg_bt,R.drawable.blue_8b_36dip_bg_bt)
                .addEditView(etPhone)
                .addEditView(etSms)
                .addEditView(etPassword)
                .build();
        etPhone.addTextChangedListener(new TextWatcher() {
            int textLength;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textLength = s.length();
                photoFlag = String.valueOf(s);
                // Any length other than 11 disables the link. Exactly 11 triggers the format check
                // and, if that passes, a server lookup on each edit that lands on 11 characters.
                if (textLength == 11) {
                    /*验证手机格式*/
                    if (!ValidUtils.getInstance().isValidPhoneNumber(photoFlag)) {
                        tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
                        ToastUtil.showShort(mActivity,"手机号码格式不正确");
                        tvSendsms.setEnabled(false);
                    }else {
                        /*验证手机是否注册*/
                        Map<String, String> params = new TreeMap<>();
                        params.put("phone",""+s);//	电话
                        params.put("sign", Md5Util2.createSign(params));
                        ApiService.getInstance().api.postDocloginIssetp(params)
                                .compose(BaseTransformer.transformer(bindToLifecycle()))
                                .subscribe(new BaseObserver<DocloginIssetpInfo>(mActivity,false) {
                                    @Override
                                    public void onHandleSuccess(DocloginIssetpInfo docloginIssetpInfo) {
                                        Logger.e("验证手机是否注册"+docloginIssetpInfo.getMsg());
                                        // Code 1 means the number is registered: the prompt is
                                        // hidden and sending enabled. Code 2 shows the register
                                        // prompt and disables sending. Other codes change nothing.
                                        if (docloginIssetpInfo.getCode()==1){
                                            llNoRegister.setVisibility(View.GONE);
                                            tvSendsms.setTextColor(getResources().getColor(R.color.black_21));
                                            tvSendsms.setEnabled(true);
                                        }else if (docloginIssetpInfo.getCode()==2){
                                            llNoRegister.setVisibility(View.VISIBLE);
                                            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
                                            tvSendsms.setEnabled(false);
                                        }
                                    }
                                });

                    }
                } else {
                    tvSendsms.setEnabled(false);
                    tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged on every edit, so each keystroke hides the prompt. Only
                // the asynchronous lookup reply can show it again.
                llNoRegister.setVisibility(View.GONE);
            }
        });
    }

    private void initTooblar() {
        setTitle("忘记密码");
        setBackArrow();
    }

    @OnClick({R.id.bt_login, R.id.tv_sendsms, R.id.ll_no_register})
    public void onViewClicked(View view) {
        //防止快速点击
        if (OnclickUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.bt_login:
                confirmNext();
                break;
            case R.id.tv_sendsms:
                sendSms();
                break;
            case R.id.ll_no_register:
                goRegister();
                break;
        }
    }

    /**
     * No local validation happens here. Empty fields are sent as they are, and the reply code
     * picks the message.
     */
    private void confirmNext() {
        String phone = etPhone.getText().toString().trim();
        String code = etSms.getText().toString().trim();
        String paw = etPassword.getText().toString().trim();
        Map<String, String> params = new TreeMap<>();
        params.put("phone",""+phone);//	电话
        params.put("code",""+code);//	验证码
        params.put("pwd",""+paw);//	密码
        // Keys sort as code, phone, pwd before the sign is computed over them.
        params.put("sign", Md5Util2.createSign(params));
        ApiService.getInstance().api.postDocloginRpassword(params)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<DocloginRpasswordInfo>(mActivity,false) {
                    @Override
                    public void onHandleSuccess(DocloginRpasswordInfo docloginRpasswordInfo) {
                        Logger.e("更改密码"+docloginRpasswordInfo.getMsg());
                        // On code 1, did, status and avatar are saved in Hawk before MainActivity
                        // opens. did is the value MoreArticleFragment puts into article URLs.
                        if (docloginRpasswordInfo.getCode()==1){
                            ToastUtil.showShort(mActivity,"密码找回成功");
                            Hawk.put("did",""+docloginRpasswordInfo.getData().getDid());
                            Hawk.put("STATUS",""+docloginRpasswordInfo.getData().getStatus());
                            Hawk.put("医生头像",docloginRpasswordInfo.getData().getPicture());
                            startAct(MainActivity.class, true);
                        }else if(docloginRpasswordInfo.getCode()==2){
                            ToastUtil.showShort(ForgetPasswordActivity.this,"验证码不正确");
                        }else if(docloginRpasswordInfo.getCode()==0){
                            ToastUtil.showShort(ForgetPasswordActivity.this,"缺少信息");
                        }else {
                            ToastUtil.showShort(ForgetPasswordActivity.this,docloginRpasswordInfo.getMsg());
                        }
                    }
                });
    }

    private void sendSms() {
        String phone = etPhone.getText().toString().trim();
        // Only an 11-character phone goes on to the request.
        if (TextUtils.isEmpty(phone) || phone.length()!=11) {
            return;
        }
        Map<String, String> params = new TreeMap<>();
        // This request uses the key telphone, not phone.
        params.put("telphone", "" + phone);
        params.put("sign", Md5Util2.createSign(params));
        ApiService.getInstance().api.postAlidayuSendmss(params)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<AlidayuSendsmsInfo>(mActivity,"获取验证码") {
                    @Override
                    public void onHandleSuccess(AlidayuSendsmsInfo sendsmsInfo) {
                        Logger.e("发送验证码"+sendsmsInfo.toString());
                        // Code 1 is silent; any other reply shows a toast.
                        if (sendsmsInfo.getCode()==1){
                            return;
                        }
                        ToastUtil.showShort(ForgetPasswordActivity.this,"请输入手机号");
                    }
                });
        //验证码倒计时60秒
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    /**
     * Countdown on the send-code link. Each tick shows whole seconds left and keeps the link
     * unclickable, and finishing restores the label. l/1000 truncates, so 59400 ms shows 59s.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long l) {//计时过程
            // Uses setClickable, which is separate from the setEnabled state that the phone
            // watcher toggles.
            tvSendsms.setClickable(false);
            tvSendsms.setText(l / 1000 + "s后重发");
        }
        @Override
        public void onFinish() {//计时完毕时触发
            tvSendsms.setText("获取验证码");
            tvSendsms.setClickable(true);
        }
    }
    //去注册
    private void goRegister() {
        String phone = etPhone.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        openActivityWithBundle(RegisterActivity.class,bundle);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeCount stays null until a code has been sent.
        if (timeCount != null) {
            timeCount.cancel();
        }
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitEvent(QuitAppEvent event) {
        finish();
    }
}
