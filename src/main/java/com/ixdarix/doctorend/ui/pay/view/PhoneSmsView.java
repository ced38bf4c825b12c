/*
 * Builds the SMS-code panel: the top bar from PasswordView2, a phone row with an empty tv_bankel
 * label, a numeric code field capped at six digits, and a get-code link tv_hqsms. It reuses the
 * OnPasswordInputFinish listener: close calls outfo, the get-code link calls forgetPwd, and a
 * six-digit code calls inputFinish(). The two labels carry fixed resource ids, and since no getter
 * exposes them, outside code reaches them only by id.
 */
package com.ixdarix.doctorend.ui.pay.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdarix.doctorend.R;

import static com.ixdarix.doctorend.ui.pay.view.PasswordView2.dp;
import static com.ixdarix.doctorend.ui.pay.view.PasswordView2.text;

/**
 * 充值短信验证弹窗：预留手机号(tv_bankel)、验证码输入框、获取验证码(tv_hqsms)，输满 6 位回调 inputFinish()
 */
public class PhoneSmsView extends LinearLayout {

    /**
     * This class's own code length, separate from PasswordInputView.LENGTH although both are six.
     */
    private static final int LENGTH = 6;
    private final EditText etCode;
    private OnPasswordInputFinish listener;

    public PhoneSmsView(Context context) {
        this(context, null);
    }

    public PhoneSmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(context, 16);
        addView(PasswordView2.topBar(context, "请输入短信验证码", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.outfo();
            }
        }));

        LinearLayout phoneRow = new LinearLayout(context);
        phoneRow.setPadding(padding, padding, padding, 0);
        phoneRow.addView(text(context, "验证码将发送至手机：", 14, 0xFF666666));
        TextView tvBankel = text(context, "", 14, 0xFF333333);
        // tvBankel starts empty, and nothing in this class sets its text.
        tvBankel.setId(R.id.tv_bankel);
        phoneRow.addView(tvBankel);
        addView(phoneRow);

        LinearLayout codeRow = new LinearLayout(context);
        codeRow.setPadding(padding, padding, padding, padding * 2);
        etCode = new EditText(context);
        etCode.setHint("请输入短信验证码");
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        codeRow.addView(etCode, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView tvHqsms = text(context, "获取验证码", 14, 0xFF6191F4);
        tvHqsms.setId(R.id.tv_hqsms);
        tvHqsms.setPadding(padding, 0, 0, 0);
        tvHqsms.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The get-code tap is reported through forgetPwd, the same callback PasswordView2
                // uses for its forget link.
                if (listener != null) listener.forgetPwd();
            }
        });
        codeRow.addView(tvHqsms);
        addView(codeRow);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires when the length becomes exactly six, where the filter caps typing. The
                // caller reads the code through getStrPassword.
                if (s.length() == LENGTH && listener != null) {
                    listener.inputFinish();
                }
            }
        });
    }

    public void setOnFinishInput(OnPasswordInputFinish listener) {
        this.listener = listener;
    }

    public String getStrPassword() {
        return etCode.getText().toString();
    }
}
