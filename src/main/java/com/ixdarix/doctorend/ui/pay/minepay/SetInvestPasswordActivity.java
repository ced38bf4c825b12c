/*
 * Screen that checks the current payment password before the user changes it. When the field
 * reaches six characters, the text is sent to the server. A success opens
 * SetInvestPasswordUpadteActivity, code 0 shows a failure toast, and any other code shows the
 * wrong-password label. The keyboard is raised on every resume, and initData stores this instance
 * so SetInvestPasswordUpadte2Activity can finish it after a new password is saved.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.common.bean.DocbankCheckpwdInfo;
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
import java.util.TreeMap;

/**
 * Description:修改支付密码原密码验证
 */
public class SetInvestPasswordActivity extends BaseActivity {
    @BindView(R.id.pwd_inputview)
    PasswordInputView pwdInputview;
    @BindView(R.id.tv_cuowupwd)
    TextView tvCuowupwd;
    /**
     * Set in initData; SetInvestPasswordUpadte2Activity finishes this screen through it when it is
     * non-null.
     */
    public static SetInvestPasswordActivity intance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_invest_password;
    }

    @Override
    public void initView() {
        initToolbar();
        initTextListenter();
    }
    /**
     * Gives the password field focus, then asks for the soft keyboard 200 ms later on a
     * java.util.Timer background thread.
     */
    private void initRuanjianpan() {
        pwdInputview.setFocusable(true);
        pwdInputview.setFocusableInTouchMode(true);
        pwdInputview.requestFocus();
        new java.util.Timer().schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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
                // The server check runs only once the field has more than 5 characters, for
                // example when the sixth digit is typed. Any shorter text hides the error label.
                if (s.length()>5){
                    String yuanpwd = pwdInputview.getText().toString();

                    // The parameters are sorted by key in a TreeMap, and the sign is computed
                    // before it is added. The id comes from Hawk under "did".
                    Map map=new TreeMap<>();
                    map.put("id",Hawk.get("did"));
                    map.put("pwd",yuanpwd);
                    map.put("sign", Md5Util2.createSign(map));

                    ApiService.getInstance().api.postDocbankCheckpwd(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribe(new Observer<DocbankCheckpwdInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(DocbankCheckpwdInfo docbankCheckpwdInfo) {
                                    Logger.e("修改支付密码验证原支付密码"+docbankCheckpwdInfo.toString());
                                    // Code 1 opens the update screen. Code 0 shows a toast and
                                    // hides the error label. Any other code shows the label, and
                                    // network errors are ignored.
                                    if (docbankCheckpwdInfo.getCode()==1){
                                        openActivity(SetInvestPasswordUpadteActivity.class);
                                    }else if (docbankCheckpwdInfo.getCode()==0){
                                        ToastUtil.showShort(mActivity,"设定交易失败");
                                        tvCuowupwd.setVisibility(View.GONE);
                                    }else tvCuowupwd.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }else tvCuowupwd.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("身份验证");
    }

    @Override
    public void initData() {
        intance=this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the keyboard comes back when the user returns from the next
        // screen.
        initRuanjianpan();
    }
}
