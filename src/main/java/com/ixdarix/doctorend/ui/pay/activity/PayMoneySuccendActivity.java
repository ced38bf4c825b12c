/*
 * Shows the top-up success screen. It fills the amount and a title line from the bundle strings
 * money and cardnamenumber, and closes when the next button is tapped.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;

/**
 * 充值成功
 * @标题: PayMoneySuccendActivity
 * @包名称: com.ixdarix.doctorend.ui.pay.activity
 *
 */
public class PayMoneySuccendActivity extends BaseActivity  {



    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_next)
    Button btNext;


    @Override
    public void initView() {
        initToolbar();

    }

    private void initToolbar() {
     setTitle("充值成功");
    }

    @Override
    public void initData() {

        // Without a bundle, both labels are left untouched. A missing key gives null, which
        // TextView.setText shows as empty text.
        if (getIntentBundle()!=null){
            String money = getIntentBundle().getString("money");
            String cardnamenumber = getIntentBundle().getString("cardnamenumber");
            tvMoney.setText(money);
            tvTitle.setText(cardnamenumber);
        }
    }


    @OnClick({R.id.bt_next})
    public void onViewClicked() {
    finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_money_succend;
    }
}
