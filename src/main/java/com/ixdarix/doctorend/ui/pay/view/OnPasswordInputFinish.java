package com.ixdarix.doctorend.ui.pay.view;

import android.widget.TextView;

/**
 * 支付密码 / 短信验证码输入框的回调
 */
public interface OnPasswordInputFinish {
    // 输入完成（短信验证码）
    void inputFinish();

    // 输入完成（支付密码），tvTip 为密码错误提示
    void inputFinish(TextView tvTip);

    // 关闭
    void outfo();

    // 忘记密码 / 获取验证码
    void forgetPwd();
}
