/*
 * Builds a payment-password panel in code: a top bar with close, the six-cell PasswordInputView, a
 * hidden error tip, a forget-password link and a 4-by-3 keypad. Key taps edit the password field
 * through onKey. When its text reaches six characters, the listener's inputFinish receives the tip
 * view so the caller can show it. Close and forget taps go to outfo and forgetPwd, and every
 * callback is skipped while no listener is set. The static helpers are also used by PhoneSmsView.
 */
package com.ixdarix.doctorend.ui.pay.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付弹窗：6 位密码框 + 数字键盘，输满 6 位时回调 inputFinish(密码错误提示)
 */
public class PasswordView2 extends LinearLayout {

    /**
     * Twelve keypad characters, read three per row. The space is the blank bottom-left key and '<'
     * is delete; for example, r=3, c=2 gives index 11, which is '<'.
     */
    private static final String KEYS = "123456789 0<";
    private final PasswordInputView pwdView;
    private final TextView tvTip;
    private OnPasswordInputFinish listener;

    public PasswordView2(Context context) {
        this(context, null);
    }

    public PasswordView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addView(topBar(context, "请输入支付密码", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.outfo();
            }
        }));

        pwdView = new PasswordInputView(context);
        // Not focusable, so its text changes only through onKey from the keypad below.
        pwdView.setFocusable(false); // 由下方数字键盘输入
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = dp(context, 20);
        addView(pwdView, lp);

        tvTip = text(context, "支付密码错误，请重新输入", 13, 0xFFFF4444);
        tvTip.setGravity(Gravity.CENTER);
        tvTip.setVisibility(GONE);
        addView(tvTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView tvForget = text(context, "忘记密码？", 13, 0xFF6191F4);
        tvForget.setGravity(Gravity.END);
        tvForget.setPadding(dp(context, 16), dp(context, 10), dp(context, 16), dp(context, 16));
        tvForget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.forgetPwd();
            }
        });
        addView(tvForget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pwdView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires when the length becomes six, and the length filter blocks a seventh digit.
                // After an error, deleting one digit and typing another fires it again.
                if (s.length() == PasswordInputView.LENGTH && listener != null) {
                    listener.inputFinish(tvTip);
                }
            }
        });
        // 数字键盘 4 行 3 列
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 3; c++) {
                final char key = KEYS.charAt(r * 3 + c);
                // Delete shows 删除 at 15sp, digits show at 22sp, and the blank key shows a space.
                TextView tvKey = text(context, key == '<' ? "删除" : String.valueOf(key), key == '<' ? 15 : 22, 0xFF333333);
                tvKey.setGravity(Gravity.CENTER);
                tvKey.setBackgroundColor(key == ' ' || key == '<' ? 0xFFE5E5E5 : Color.WHITE);
                tvKey.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
                // Zero width with weight 1 splits each row into three equal keys. The 1px margins
                // over the grey row background form the grid lines.
                LayoutParams keyLp = new LayoutParams(0, dp(context, 54), 1);
                keyLp.setMargins(1, 1, 1, 0);
                row.addView(tvKey, keyLp);
            }
            row.setBackgroundColor(0xFFE5E5E5);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(char key) {
        Editable text = pwdView.getText();
        // Any key, the blank one included, hides the error tip, so the tip disappears once
        // retyping starts.
        tvTip.setVisibility(GONE);
        if (key == '<') {
            // Delete on empty text does nothing.
            if (text.length() > 0) text.delete(text.length() - 1, text.length());
        } else if (key != ' ') {
            text.append(key); // 长度由 PasswordInputView 限制为 6 位
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish listener) {
        this.listener = listener;
    }

    public String getStrPassword() {
        return pwdView.getText().toString();
    }

    // 关闭按钮 + 居中标题，PhoneSmsView 共用
    static View topBar(Context context, String title, OnClickListener onClose) {
        FrameLayout top = new FrameLayout(context);
        top.addView(text(context, title, 17, 0xFF333333),
                new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView tvClose = text(context, "×", 24, 0xFF999999);
        tvClose.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        tvClose.setOnClickListener(onClose);
        top.addView(tvClose, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        top.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(context, 50)));
        return top;
    }

    static TextView text(Context context, String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    static int dp(Context context, int dp) {
        // The cast truncates toward zero. For example, 16dp at density 1.5 gives 24 px, and 1dp at
        // density 0.75 gives 0.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
