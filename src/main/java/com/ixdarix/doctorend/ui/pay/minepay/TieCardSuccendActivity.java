/*
 * Confirmation screen shown after a card is bound; it only sets the title, and its bt_next button
 * closes the screen with finish, returning to whatever started it.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;

/**
 * 功能描述：绑卡成功界面
 */

public class TieCardSuccendActivity extends BaseActivity {
    @BindView(R.id.bt_next)
    Button btNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tie_cardsuccend;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setTitle("\u7ed1\u5361\u6210\u529f");
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        finish();
    }

}
