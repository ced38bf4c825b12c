/*
 * Drives doctor sign-up. The phone field is checked against the server as it is typed, an SMS code
 * can then be requested, and the register button submits phone, code and password. Each request
 * puts its fields in a key-sorted TreeMap and adds a sign computed over them before posting. After
 * a successful registration, a background thread creates and logs into a chat account. Meanwhile
 * the main thread caches the returned user data in Hawk and opens MainActivity. The activity
 * subscribes to EventBus in initView and unsubscribes in onDestroy, so a QuitAppEvent closes it.
 */
package com.ixdarix.doctorend.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.AlidayuSendsmsInfo;
import com.common.bean.DocloginIssetpInfo;
import com.common.bean.DocloginRegisterInfo;
import com.common.http.ApiService;
import com.common.model.CallBackUtil;
import com.common.model.LoginModel;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.cache.UserCacheManager;
import com.ixdarix.doctorend.event.QuitAppEvent;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.ui.web.WebActivity;
import com.ixdarix.doctorend.util.BtnToEditListenerUtils;
import com.ixdarix.doctorend.util.CountDownTimerUtils;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.ValidUtils;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.et_sms)
    TextInputEditText etSms;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_sendsms)
    TextView tvSendsms;
    @BindView(R.id.bt_register)
    Button btRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Full text of the phone field, refreshed by the watcher on every change.
     */
    private String photoFlag;
    /**
     * Set only after an SMS is sent successfully and null until then, which is why onDestroy
     * checks it before cancelling.
     */
    private CountDownTimerUtils countDownTimer;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;

    /**
     * Written under the Hawk key ISLOGFLAG by initData.
     */
    public static String ISLOGFLAG = "RegisterActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        initToolbar();
        // initTransfervalue runs before initEditText, so a phone number prefilled from the bundle
        // is set before the watcher exists and does not start the registration lookup.
        initTransfervalue();
        initEditText();
        // Paired with the unregister in onDestroy; without this call quitEvent would never run.
        EventBus.getDefault().register(this);
    }

    private void initEditText() {

        // Hands the register button, its two background drawables and all three input fields to
        // BtnToEditListenerUtils.
        BtnToEditListenerUtils.getInstance()
                .setBtn(btRegister).setBackgroud(R.drawable.blue_51_36dip_bg_bt, R.drawable.blue_8b_36dip_bg_bt)
                .addEditView(etPhone).addEditView(etSms).addEditView(etPassword).build();

        etPhone.addTextChangedListener(new TextWatcher() {
            int textLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textLength = s.length();//当前输入框的字符个数
                photoFlag = String.valueOf(s);
                // Only exactly 11 characters starts the check. Typing the 11th digit of a valid
                // number fires one lookup, while 10 or 12 characters just disable the SMS link.
                if (textLength == 11) {
                    // An 11-character string that fails validation shows a toast and leaves the
                    // SMS link disabled.
                    if (ValidUtils.getInstance().isValidPhoneNumber(photoFlag)) {
                        // TreeMap keeps keys sorted, and sign is computed before it is put, so the
                        // sign covers only phone.
                        Map<String, String> params = new TreeMap<>();
                        params.put("phone", s + "");
                        params.put("sign", Md5Util2.createSign(params));
                        ApiService.getInstance().api.postDocloginIssetp(params)
                                .compose(BaseTransformer.transformer(bindToLifecycle()))
                                .subscribe(new BaseObserver<DocloginIssetpInfo>(mActivity, false) {
                                    @Override
                                    public void onHandleSuccess(DocloginIssetpInfo docloginIssetpInfo) {
                                        Logger.e("验证手机是否注册"+docloginIssetpInfo.getMsg());
                                        if (docloginIssetpInfo.getCode() == 1) {//已注册
                                            llLogin.setVisibility(View.VISIBLE);
                                            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
                                            tvSendsms.setEnabled(false);
                                        } else if (docloginIssetpInfo.getCode() == 2) {
                                            llLogin.setVisibility(View.GONE);
                                            tvSendsms.setTextColor(getResources().getColor(R.color.blue_51));
                                            tvSendsms.setEnabled(true);
                                        }
                                    }
                                });
                    } else {
                        ToastUtil.showShort(mActivity, "手机号码格式不正确");
                        tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
                        tvSendsms.setEnabled(false);
                    }
                } else {
                    tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
                    tvSendsms.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs right after each onTextChanged, so the login link is hidden on every edit.
                // It only reappears when a lookup reply returns code 1.
                llLogin.setVisibility(View.GONE);
            }
        });


    }

    private void initTransfervalue() {
        // With no bundle, or an empty phone extra, the fields keep their layout state.
        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            String phone = (String) bundle.getString("phone");
            if (!TextUtils.isEmpty(phone)){
                etPhone.setText(phone);
                // The link is enabled here without a server lookup, because the watcher is not
                // attached yet.
                tvSendsms.setEnabled(true);
                tvSendsms.setTextColor(getResources().getColor(R.color.black_21));
            }

        }
    }

    private void initToolbar() {
        setTitle("注册");
        setBackArrow();
    }

    @Override
    public void initData() {
        Hawk.put("ISLOGFLAG", ISLOGFLAG);
    }


    @OnClick({R.id.ll_login, R.id.tv_sendsms, R.id.bt_register, R.id.tv_login,R.id.tv_yhxy})
    public void onViewClicked(View view) {
        // Taps that isFastClick reports as too quick are dropped before any branch runs.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_login:
            case R.id.tv_login:
                startAct(LoginActivity.class, true);
                break;
            case R.id.tv_sendsms:
                // Checks the untrimmed length; sendSms trims the text itself before sending.
                if (etPhone.length() == 11) {
                    sendSms();
                }
                break;
            case R.id.bt_register:
                regiserMain();
                break;
            case R.id.tv_yhxy:
                // Opens the user agreement page in WebActivity, passing its address and title as
                // extras.
                Intent intent = new Intent();
                intent.putExtra("url", "https://www.clinic-app.example/doc/#/Agreement");
                intent.putExtra("title","用户协议");
                launchIntent(intent,WebActivity.class,null);
                break;

        }
    }

    /**
     * Validates in order and stops at the first failure with a toast: phone of 11 characters, code
     * of exactly 4, password of at least 6. For example, an 11-digit phone with code "123" fails
     * on the code check, and the password is never examined. Values that pass are signed like the
     * phone lookup and posted.
     */
    private void regiserMain() {
        String phone = etPhone.getText().toString().trim();
        String memo = etSms.getText().toString().trim();
        String pdw = etPassword.getText().toString().trim();

        if (phone.length() != 11) {
            ToastUtil.showShort(mActivity, "手机号格式不正确");
            return;
        }

        if (memo.length() != 4) {
            ToastUtil.showShort(mActivity, "验证码格式不正确");
            return;
        }

        if (pdw.length() < 6) {
            ToastUtil.showShort(mActivity, "密码格式不正确");
            return;
        }
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone + "");
        params.put("code", memo + "");
        params.put("pwd", pdw + "");
        // sign is added last, so it is computed over phone, code and pwd only.
        params.put("sign", Md5Util2.createSign(params));
        ApiService.getInstance().api.postDocloginRegister(params)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<DocloginRegisterInfo>(mActivity, false) {
                    @Override
                    public void onHandleSuccess(DocloginRegisterInfo registerInfo) {
                        Logger.e("注册页面" + registerInfo.toString());
                        // Reply codes: 1 means registered, 0 means missing data and 2 means a
                        // wrong SMS code. Any other code is treated as already registered, and the
                        // screen is closed.
                        if (registerInfo.getCode() == 1) {
                            // createAccount and login run on a new thread. The main thread
                            // meanwhile goes on to cache data and open MainActivity without
                            // waiting for them.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // A failed createAccount is only printed, and the login below
                                    // is attempted anyway.
                                    try {
                                        EMClient.getInstance().createAccount(registerInfo.getData().getChat_id(), "CHAT_PASSWORD_PLACEHOLDER");
                                    } catch (HyphenateException e) {
                                        e.printStackTrace();
                                    }
                            EMClient.getInstance().login(registerInfo.getData().getChat_id(), "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    // Loading groups and conversations, and the toast, are posted
                                    // with runOnUiThread rather than run in the callback directly.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            EMClient.getInstance().groupManager().loadAllGroups();
                                            EMClient.getInstance().chatManager().loadAllConversations();
                                            Log.d("main", "登录聊天服务器成功！");
                                            ToastUtil.showShort(mActivity, "登录成功");
                                        }
                                    });
                                }

                                @Override
                                public void onError(int i, String s) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.d("main", "登陆聊天服务器失败！");
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int i, String s) {

                                }
                            });
                                }
                            }).start();

                            ToastUtil.showShort(RegisterActivity.this, registerInfo.getMsg());
                            String userId = registerInfo.getData().getChat_id();
                            String nickName = registerInfo.getData().getTrue_name();
                            String avatarUrl = "";
                            UserCacheManager.save(userId, nickName + "", avatarUrl);
                            Logger.e("登录前的" + userId + "__" + nickName);
                            // These Hawk keys hold the new user's id, status, phone and chat
                            // identity. The + "" turns a null value into the text "null" instead
                            // of storing null.
                            Hawk.put("did", registerInfo.getData().getDid());
                            Hawk.put("STATUS", registerInfo.getData().getStatus() + "");
                            Hawk.put("phone", registerInfo.getData().getPhone() + "");
                            Hawk.put("userId", userId + "");
                            Hawk.put("nickName", nickName + "");
                            Hawk.put("avatarUrl", avatarUrl + "");
                            startAct(MainActivity.class, true);
                        } else if (registerInfo.getCode() == 0) {
                            ToastUtil.showShort(RegisterActivity.this, "缺少信息");
                        } else if (registerInfo.getCode() == 2) {
                            ToastUtil.showShort(RegisterActivity.this, "验证码不正确");
                        } else {
                            ToastUtil.showShort(RegisterActivity.this, "账号已注册");
                            finish();
                        }
                    }
                });

    }


    /**
     * Calls LoginModel directly, not through LoginPresenter. Reply code 1 starts the resend
     * countdown, and any other code shows the server's message.
     */
    private void sendSms() {
        String phone = etPhone.getText().toString().trim();
        new LoginModel().sendSMS(mActivity, phone, new CallBackUtil.GetSMSInfo() {
            @Override
            public void getInfo(AlidayuSendsmsInfo alidayuSendsmsInfo) {
                if (alidayuSendsmsInfo.getCode() == 1) {
                    ToastUtil.showShort(mActivity, "发送成功");
                    // Kept in the field so onDestroy can cancel it.
                    countDownTimer = CountDownTimerUtils.getCountDownTimer();
                    // Runs 60 seconds in one-second steps. Each tick shows the whole seconds left
                    // (42700 ms gives "42s后重发") and blocks taps. When it ends, the link gets its
                    // normal text back and becomes clickable again.
                    countDownTimer.setCountDownInterval(1000).setMillisInFuture(60000)
                            .setTickDelegate(millisUntilFinished -> {
                                tvSendsms.setClickable(false);
                                tvSendsms.setText(millisUntilFinished / 1000 + "s后重发");
                                tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
                            }).setFinishDelegate(() -> {
                        tvSendsms.setText("获取验证码");
                        tvSendsms.setClickable(true);
                        tvSendsms.setTextColor(getResources().getColor(R.color.blue_51));
                    }).start();
                } else {
                    ToastUtil.showShort(mActivity, alidayuSendsmsInfo.getMsg());
                }
            }

            @Override
            public void onError(String str) {

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching tvSendsms after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every posted QuitAppEvent, so any open RegisterActivity closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitEvent(QuitAppEvent hm) {
        finish();
    }


}
