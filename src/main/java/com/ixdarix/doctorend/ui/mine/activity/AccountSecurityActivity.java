/*
 * Reuses ZhanghuPasswordActivity whole and only replaces its title after super.initView() has
 * built the page.
 */
package com.ixdarix.doctorend.ui.mine.activity;

/**
 * 账号安全：手机号、修改登录密码、更换手机号，即账户密码页（布局与绑定沿用 ZhanghuPasswordActivity）
 */
public class AccountSecurityActivity extends ZhanghuPasswordActivity {

    @Override
    public void initView() {
        super.initView();
        setTitle("账号安全");
    }
}
