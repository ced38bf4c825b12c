/*
 * Shows the withdrawal-success screen. It copies the actual amount, the card name and number, and
 * the remaining balance from the intent bundle into three labels. Its only button closes the
 * screen.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;

import java.text.DecimalFormat;

/**
 * 提现成功
 * @标题: DrawCashSuccendActivity
 * @包名称: com.ixdarix.doctorend.ui.pay.activity
 *
 */
public class DrawCashSuccendActivity extends BaseActivity  {



    @BindView(R.id.tv_realittmoeny)
    TextView tvRealittmoeny;
    @BindView(R.id.tv_remainmoney)
    TextView tvRemainmoney;
    @BindView(R.id.tv_cardtype_name)
    TextView tvCardtypeName;
    @BindView(R.id.bt_next)
    Button btNext;


    @Override
    public void initView() {
        initToolbar();

    }

    private void initToolbar() {
     setTitle("提现成功");
    }

    @Override
    public void initData() {

        // With no bundle, none of the labels are set. Otherwise each value is shown as the plain
        // string the caller put under its key.
        if (getIntentBundle()!=null){
            String realittMoney = getIntentBundle().getString("realittMoney");
            String cardnamenumber = getIntentBundle().getString("cardnamenumber");
            String remainMoney = getIntentBundle().getString("remainMoney");
            DecimalFormat df = new DecimalFormat("0.00");
            tvRealittmoeny.setText(realittMoney+"");
            tvCardtypeName.setText(cardnamenumber+"");
            tvRemainmoney.setText(remainMoney+"");
        }
    }


    /**
     * Finishing only leaves this screen, and nothing is returned to the caller.
     */
    @OnClick({R.id.bt_next})
    public void onViewClicked() {
    finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_cash_succend;
    }
}
