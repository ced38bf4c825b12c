/*
 * Runs the login screen in password or SMS-code mode, with LoginPresenter making the network calls
 * and reporting back through the LoginView callbacks. Typing an 11-character valid number triggers
 * a registration check. Its answer in showGetInfo decides whether sending a code is enabled and
 * whether the not-registered prompt shows. sendSMSSuccess starts a 60-second resend countdown. A
 * successful loginSuccess signs in to the EMClient chat client, caches the user in
 * UserCacheManager and Hawk, and opens MainActivity. The activity stays on EventBus from initView
 * until onDestroy, so a QuitAppEvent can close it.
 */
package com.ixdarix.doctorend.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.AlidayuSendsmsInfo;
import com.common.bean.DocloginIssetpInfo;
import com.common.bean.DocloginLogin;
import com.common.utils.ToastUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.cache.UserCacheManager;
import com.ixdarix.doctorend.event.QuitAppEvent;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.util.CountDownTimerUtils;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.ValidUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginContracts.LoginView, LoginPresenter> implements LoginContracts.LoginView {
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.et_sms)
    TextInputEditText etSms;
    @BindView(R.id.tv_sendsms)
    TextView tvSendsms;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_sms)
    LinearLayout llSms;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.ll_no_register)
    LinearLayout llNoRegister;

    /**
     * Public static value that initData writes to Hawk under the key "ISLOGFLAG".
     */
    public static String ISLOGFLAG = "LoginActivity";
    /**
     * Starts in password mode. tv_switch flips this flag together with the visibility of
     * llPassword and llSms and the switch label.
     */
    private boolean isPwdLogin = true;//密码登录 / 验证码登录
    /**
     * Kept so onDestroy can cancel a running resend countdown. It is null until the first code is
     * sent successfully.
     */
    private CountDownTimerUtils countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("登录");
        initEditText();
        // Balanced by unregister in onDestroy. EventBus rejects a second registration of the same
        // subscriber, so initView must run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        Hawk.put("ISLOGFLAG", ISLOGFLAG);
    }

    private void initEditText() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only at exactly 11 characters. A valid number asks the presenter whether it
                // is registered, an invalid one toasts and disables sending, and any other length
                // just disables sending. Example: pasting 12 digits disables sending without a
                // toast.
                if (s.length() == 11) {
                    if (ValidUtils.getInstance().isValidPhoneNumber(String.valueOf(s))) {
                        /*验证手机是否注册*/
                        presenter.isOrNotRegistration(String.valueOf(s));
                    } else {
                        ToastUtil.showShort(mActivity, "手机号码格式不正确");
                        setSendsmsEnabled(false);
                    }
                } else {
                    setSendsmsEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the not-registered prompt on every edit. A later showGetInfo with code 2
                // shows it again for the new number.
                llNoRegister.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Enabled state and colour change together, so the send text looks grey exactly when
     * setEnabled turns it off.
     */
    private void setSendsmsEnabled(boolean enabled) {
        tvSendsms.setEnabled(enabled);
        tvSendsms.setTextColor(getResources().getColor(enabled ? R.color.blue_51 : R.color.gray_c1));
    }

    @OnClick({R.id.tv_switch, R.id.tv_sendsms, R.id.bt_login, R.id.tv_forget, R.id.tv_register, R.id.ll_no_register})
    public void onViewClicked(View view) {
        // When isFastClick returns true the tap is dropped entirely. This check is on top of the
        // binding's debounced listeners.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_switch:
                isPwdLogin = !isPwdLogin;
                llPassword.setVisibility(isPwdLogin ? View.VISIBLE : View.GONE);
                llSms.setVisibility(isPwdLogin ? View.GONE : View.VISIBLE);
                tvSwitch.setText(isPwdLogin ? "验证码登录" : "密码登录");
                break;
            case R.id.tv_sendsms:
                // The phone is validated again at tap time. checkPhone toasts and returns null for
                // empty or invalid input, and then no SMS is requested.
                String phone = checkPhone();
                if (phone != null) {
                    presenter.sendSMS(mActivity, phone);
                }
                break;
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_forget:
                openActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_register:
            // Both the register link and the not-registered prompt open RegisterActivity. They
            // pass the trimmed phone text, which may be empty, under the key "phone".
            case R.id.ll_no_register:
                Bundle bundle = new Bundle();
                bundle.putString("phone", etPhone.getText().toString().trim());
                openActivityWithBundle(RegisterActivity.class, bundle);
                break;
        }
    }

    //手机号为空或格式不正确时提示并返回null
    private String checkPhone() {
        // Trimmed before the checks, so "   " counts as empty and gets the first toast.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(mActivity, "请输入手机号");
            return null;
        }
        if (!ValidUtils.getInstance().isValidPhoneNumber(phone)) {
            ToastUtil.showShort(mActivity, "手机号码格式不正确");
            return null;
        }
        return phone;
    }

    /**
     * Validates locally before calling the presenter. In password mode the trimmed password must
     * be non-empty and at least 6 characters; in SMS mode the trimmed code must be exactly 4
     * characters. Example: code "123" shows the format toast and sends nothing. The last argument
     * to login tells the presenter which mode the second argument belongs to.
     */
    private void login() {
        String phone = checkPhone();
        if (phone == null) {
            return;
        }
        if (isPwdLogin) {
            String pwd = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showShort(mActivity, "请输入密码");
                return;
            }
            if (pwd.length() < 6) {
                ToastUtil.showShort(mActivity, "密码格式不正确");
                return;
            }
            presenter.login(mActivity, phone, pwd, true);
        } else {
            String code = etSms.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort(mActivity, "请输入验证码");
                return;
            }
            if (code.length() != 4) {
                ToastUtil.showShort(mActivity, "验证码格式不正确");
                return;
            }
            presenter.login(mActivity, phone, code, false);
        }
    }

    @Override
    public void loginSuccess(DocloginLogin docloginLogin, boolean boo) {
        Logger.e("登录页面" + docloginLogin.getMsg());
        if (docloginLogin.getCode() != 1) {
            ToastUtil.showShort(mActivity, docloginLogin.getMsg());
            return;
        }
        DocloginLogin.DataBean data = docloginLogin.getData();
        String userId = data.getChat_id();
        String nickName = data.getTrue_name();
        // A null or empty picture is stored as "" rather than null.
        String avatarUrl = TextUtils.isEmpty(data.getPicture()) ? "" : data.getPicture();
        EMClient.getInstance().login(userId, "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                // After chat sign-in, the client's groups and conversations are loaded so they are
                // available to later chat screens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
            }

            @Override
            public void onError(int i, String s) {
                Log.d("main", "登陆聊天服务器失败！");
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        // Appending "" turns a null value into the text "null", both in the cache and in the Hawk
        // entries below.
        UserCacheManager.save(userId, nickName + "", avatarUrl);
        Hawk.put("did", data.getDid());
        Hawk.put("STATUS", data.getStatus() + "");
        Hawk.put("phone", data.getPhone() + "");
        Hawk.put("userId", userId + "");
        Hawk.put("nickName", nickName + "");
        Hawk.put("avatarUrl", avatarUrl);
        // Reset to false on every successful login.
        Hawk.put("anotherDeviceLogin", false);
        ToastUtil.showShort(mActivity, docloginLogin.getMsg());
        startAct(MainActivity.class, true);
    }

    @Override
    public void onFail(String str) {
        ToastUtil.showShort(mActivity, str);
    }

    @Override
    public void showGetInfo(DocloginIssetpInfo docloginIssetpInfo) {
        // Only codes 1 and 2 change the UI; any other code leaves the prompt and the send state as
        // they were.
        if (docloginIssetpInfo.getCode() == 1) {//已注册
            llNoRegister.setVisibility(View.GONE);
            setSendsmsEnabled(true);
        } else if (docloginIssetpInfo.getCode() == 2) {//未注册
            llNoRegister.setVisibility(View.VISIBLE);
            setSendsmsEnabled(false);
        }
    }

    @Override
    public void sendSMSSuccess(AlidayuSendsmsInfo alidayuSendsmsInfo) {
        ToastUtil.showShort(mActivity, "发送成功");
        // Ticks every 1000 ms over 60000 ms, so the label counts down in whole seconds to roughly
        // 1. Only clickable is switched off during the ticks and back on at finish, so the enabled
        // state set by setSendsmsEnabled is left alone.
        countDownTimer = CountDownTimerUtils.getCountDownTimer();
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
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showError() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void networkError() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops tick and finish callbacks from touching tvSendsms after the screen is
        // gone. The check for null covers the case where no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish can be called directly. Any QuitAppEvent post closes
     * this screen while it is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitEvent(QuitAppEvent event) {
        finish();
    }
}
