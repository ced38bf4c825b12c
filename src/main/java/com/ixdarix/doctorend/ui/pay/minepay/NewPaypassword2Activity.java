/*
 * Second step of setting a trade password: the user types a first entry into a password view. As
 * soon as it holds six characters, the entry is passed in a bundle to NewPaypassword3Activity,
 * which is started for a result. When that screen returns its own RESULT_OK code, the message
 * stored under the empty-string key is shown as a toast and the input is cleared for a new
 * attempt. onResume focuses the input and opens the soft keyboard each time the screen comes to
 * the front.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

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

public class NewPaypassword2Activity extends BaseActivity {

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
     * Focus is requested at once, but the keyboard request runs 200 ms later from a Timer task.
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
                // More than 5 means six or more characters, so the sixth digit typed starts the
                // next step.
                if (s.length() > 5) {

                    String password = pwdInputview.getText().toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("pwd", password);
                    Intent intent = new Intent(NewPaypassword2Activity.this, NewPaypassword3Activity.class);
                    // The bundle is nested under the "TAG_BUNDLE" extra instead of being put
                    // straight into the intent.
                    intent.putExtra("TAG_BUNDLE", bundle);
                    startActivityForResult(intent, requestCode);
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
        setTitle("设置交易密码");
    }

    /**
     * Request code that onActivityResult checks to recognise replies from NewPaypassword3Activity.
     */
    int requestCode = 1;

    /**
     * Static reference assigned in initData; NewPaypassword3Activity finishes this screen through
     * it after a successful save.
     */
    public static NewPaypassword2Activity intance;

    @Override
    public void initData() {
        intance = this;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Dispatch is on the result code first. Only NewPaypassword3Activity.RESULT_OK (value 2,
        // not Android's -1) is handled, and only when the request code matches.
        switch (resultCode) {
            case NewPaypassword3Activity.RESULT_OK:
                if (requestCode == this.requestCode) {
                    Bundle b = data.getExtras(); //data为B中回传的Intent
                    // NewPaypassword3Activity stores the message under an empty key, so it is read
                    // back with that same key.
                    String userList = b.getString("");
                    // Clearing the field lets the user type the first entry again.
                    pwdInputview.setText("");
                    ToastUtil.showShort(mActivity, userList);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_paypassword2;
    }
}
