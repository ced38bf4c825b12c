/*
 * Final step of setting a trade password: it takes the first entry from the bundle and compares it
 * with a second entry typed here. When the second entry reaches six characters and differs, a
 * mismatch message is returned to NewPaypassword2Activity through setResult and this screen
 * closes. When the entries match, a signed request with the stored doctor id and the password is
 * sent. A success code finishes this screen and, through their static instance fields, the two
 * earlier screens of the flow. Other codes either show a failure toast or return the mismatch
 * message.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.common.bean.DocbankSetpwdInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.pay.view.PasswordInputView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class NewPaypassword3Activity extends BaseActivity {
    /**
     * 返回
     */
    public static final int RESULT_OK = 2;

    /**
     * First entry, passed from the previous screen and read in initData.
     */
    private String password;

    @Override
    public void initView() {
        initToolbar();
        initTextListenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initRuanjianpan();
    }

    /**
     * Same focus-then-delayed-keyboard sequence as the previous step, run on every resume.
     */
    private void initRuanjianpan() {
        pwdInputview.setFocusable(true);
        pwdInputview.setFocusableInTouchMode(true);
        pwdInputview.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(pwdInputview, 0);
            }
        }, 200);
    }

    private void initTextListenter() {
        pwdInputview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six or more characters trigger the comparison with the first entry.
                if (s.length() > 5) {
                    String password2 = pwdInputview.getText().toString();
                    // On a mismatch the message goes under an empty-string key, which
                    // NewPaypassword2Activity reads back and shows as a toast. The return stops
                    // any further handling of this change.
                    if (!(password.equals(password2)) && password != password2) {

                        Bundle bundle = new Bundle();
                        bundle.putString("", "密码不一致");
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;

                    } else {

                        // The TreeMap sorts the keys, so the signature covers id and then pwd; the
                        // signature is computed before "sign" is inserted.
                        Map map = new TreeMap<>();
                        map.put("id", Hawk.get("did"));
                        map.put("pwd", "" + password2);
                        map.put("sign", Md5Util2.createSign(map));

                        ApiService.getInstance().api.postDocbankSsetpwd(map)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io())
                                .subscribe(new Observer<DocbankSetpwdInfo>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(DocbankSetpwdInfo docbankSetpwdInfo) {
                                        Logger.e("设定交易密码" + docbankSetpwdInfo.toString());

                                        // Code 1: each earlier screen is finished only if its
                                        // static reference is set, and then this screen closes, so
                                        // the user leaves the whole flow.
                                        if (docbankSetpwdInfo.getCode() == 1) {

                                            if (NewPaypassword2Activity.intance != null) {
                                                NewPaypassword2Activity.intance.finish();
                                            }
                                            if (NewPaypasswordActivity.intance != null) {
                                                NewPaypasswordActivity.intance.finish();
                                            }

                                            finish();
                                        } else if (docbankSetpwdInfo.getCode() == 2) {
                                            ToastUtil.showShort(mActivity, "设定交易失败");
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("", "密码不一致");
                                            Intent intent = new Intent();
                                            intent.putExtras(bundle);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On a network error the field is cleared so the second
                                        // entry can be typed again.
                                        ToastUtil.showShort(mActivity, "设定交易失败");
                                        pwdInputview.setText("");
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @BindView(R.id.pwd_inputview)
    PasswordInputView pwdInputview;

    private void initToolbar() {
        setBackArrow();
        setTitle("新支付密码");
    }


    @Override
    public void initData() {
        initGetIntent();
    }

    private void initGetIntent() {
        if (getIntentBundle() != null) {
            password = getIntentBundle().getString("pwd");

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_paypassword3;
    }
}
