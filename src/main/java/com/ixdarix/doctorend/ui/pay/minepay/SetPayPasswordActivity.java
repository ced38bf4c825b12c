/*
 * Menu screen for the payment password, with rows for change, forget and set. Clicks on the bound
 * rows all go through onViewClicked. It drops rapid repeat taps, then chooses the screen to open
 * by view id: the change screen or the forgotten-password screen.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.util.OnclickUtil;

/**
 * 功能描述：设置支付密码
 */

public class SetPayPasswordActivity extends BaseActivity {
    @BindView(R.id.rl_changepaypwd)
    RelativeLayout rlChangepaypwd;
    @BindView(R.id.rl_forgetpaypwd)
    RelativeLayout rlForgetpaypwd;
    @BindView(R.id.rl_setpaypwd)
    RelativeLayout rlSetpaypwd;

    @Override
    public int getLayoutId() {
        return com.ixdarix.doctorend.R.layout.activity_set_pay_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("\u4ea4\u6613\u5bc6\u7801");
    }

    @OnClick({R.id.rl_changepaypwd, R.id.rl_forgetpaypwd, R.id.rl_setpaypwd})
    public void onViewClicked(View view) {
        // Returns early when OnclickUtil reports a click too soon after an earlier one, so taps in
        // quick succession are dropped here.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case com.ixdarix.doctorend.R.id.rl_changepaypwd: {//修改支付密码
                // The change entry starts at SetInvestPasswordActivity, not at the update screen
                // in this package.
                openActivity(SetInvestPasswordActivity.class);
                break;
            }
            case com.ixdarix.doctorend.R.id.rl_forgetpaypwd:{//忘记支付密码
                openActivity(SetForgetPaypwdActivity.class);
                break;
            }
            case com.ixdarix.doctorend.R.id.rl_setpaypwd:{//设置支付密码
                break;
            }
        }
    }
}
