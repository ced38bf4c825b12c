/*
 * Collects the first entry of a new payment password in a PasswordInputView and hands it to
 * SetInvestPasswordUpadte2Activity for the next step. Once initView has attached the text
 * listener, each onResume refocuses the input and opens the soft keyboard. Typing a sixth
 * character packs the whole text into a bundle and starts the second screen for a result. When
 * that screen returns RESULT_OK with the matching request code, the input is cleared and a message
 * from its extras is shown as a toast.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.pay.view.PasswordInputView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能描述：支付密码第一次输入  修改支付密码的界面
 */
public class SetInvestPasswordUpadteActivity extends BaseActivity {
    /**
     * Assigned in initData and holds the most recently initialized instance of this activity.
     */
    public static SetInvestPasswordUpadteActivity intance;

    @BindView(R.id.pwd_inputview)
    PasswordInputView pwdInputview;

    /**
     * Passed to startActivityForResult and compared again in onActivityResult, so both places must
     * use this same value.
     */
    int requestCode = 1;

    @Override
    public int getLayoutId() {
        return com.ixdarix.doctorend.R.layout.activity_set_invest_password_upadte;
    }

    @Override
    public void initView() {
        initToolbar();
        initTextListenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the second screen refocuses the input and
        // brings the keyboard back.
        initRuanjianpan();
    }


    //设置弹出软键盘
    private void initRuanjianpan() {
        pwdInputview.setFocusable(true);
        pwdInputview.setFocusableInTouchMode(true);
        pwdInputview.requestFocus();
        // The keyboard request is deferred 200 ms after focus is requested instead of being issued
        // in the same call; the TimerTask runs on the Timer's own thread, not the main thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(pwdInputview, 0);
            }
        }, 200);
    }


    //监听输入框
    private void initTextListenter() {
        pwdInputview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires once the text reaches six or more characters; for example, typing the
                // sixth digit gives length 6 and starts the next screen with the full input under
                // the key "pwd".
                if (charSequence.length() > 5) {
                    String pwdinpt = pwdInputview.getText().toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("pwd", pwdinpt);
                    Intent intent = new Intent(SetInvestPasswordUpadteActivity.this, SetInvestPasswordUpadte2Activity.class);
                    // The bundle travels as one extra named TAG_BUNDLE, so the receiving screen
                    // must read that key first and then "pwd" inside it.
                    intent.putExtra("TAG_BUNDLE", bundle);
                    startActivityForResult(intent, requestCode);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("\u65b0\u652f\u4ed8\u5bc6\u7801");
    }


    @Override
    public void initData() {
        intance = this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are required: non-OK results, or results for other request codes, leave the
        // input untouched.
        if (resultCode == SetInvestPasswordUpadte2Activity.RESULT_OK && requestCode == this.requestCode) {
            Bundle bundle = data.getExtras();
            String s = bundle.getString("");
            // Clearing the input lets the user type the password again from the start.
            pwdInputview.setText("");
            ToastUtil.showShort(mActivity, s);
        }
    }

}
