/*
 * Confirmation screen for unbinding a bank card; it only sets the title, and bt_next finishes the
 * activity without setting any result for the caller.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;

/**
 * 功能描述：解绑银行卡页面
 */

public class UnbindCardSuccendActivity extends BaseActivity {
    @BindView(R.id.bt_next)
    Button btNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unbind_card_succend;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setTitle("\u89e3\u7ed1\u94f6\u884c\u5361");
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        finish();
    }
}
