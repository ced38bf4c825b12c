/*
 * Account management page: it shows the balance and yesterday's income, lists bound bank cards,
 * and routes to the recharge, withdraw, bill, add-card and pay-password screens. Every onResume
 * re-runs three signed requests keyed by the doctor id: whether a pay password is set, the account
 * amounts, and the card list. Returning from any child screen therefore refreshes all three. The
 * password flag from the first request is the shared state that decides what both the withdraw
 * button and the pay-password row do.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.BaseObserver;
import com.common.bean.DocbankAccountInfo;
import com.common.bean.DocbankIssetpwdInfo;
import com.common.bean.DocbankMybankcardInfo;
import com.common.http.ApiService;
import com.common.utils.MapUtils;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.ui.pay.activity.AddBankcardActivity;
import com.ixdarix.doctorend.ui.pay.activity.DrawCashActivity;
import com.ixdarix.doctorend.ui.pay.activity.RechargeActivity;
import com.ixdarix.doctorend.ui.pay.activity.ZhangdanmingxiActivity2;
import com.ixdarix.doctorend.util.DecimalUtils;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.OnclickUtil;

import java.util.Map;

/**
 * 账户管理：余额、充值、提现、账单明细、银行卡、交易密码
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvMoney;
    private TextView tvYmoney;
    private LinearLayout llCards;
    /**
     * Starts false and is set only when the issetpwd reply arrives. Until then, a withdraw tap
     * shows the set-password dialog and the pay-password row opens NewPaypasswordActivity.
     */
    private boolean issetPwd; // 是否已设定交易密码

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("账户管理");
        tvMoney = findViewById(R.id.tv_money);
        tvYmoney = findViewById(R.id.tv_ymoney);
        llCards = findViewById(R.id.ll_cards);
        // This activity is the single listener for all five views, and onClick picks the action by
        // view id.
        for (int id : new int[]{R.id.bt_recharge, R.id.bt_draw_cash, R.id.tv_bill, R.id.tv_pay_password, R.id.tv_add_card}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView reloads the data every time the page returns to the
        // foreground, for example after adding a card or withdrawing.
        initPostDocbank();
        initMyBankcard();
    }

    // docbank 接口以 id 传医生 id
    private Map<String, String> idMap() {
        // Builds a fresh id-plus-sign map on every call, so each of the three requests gets its
        // own map.
        return MapUtils.getMapWithSign(MapUtils.getMapWithId());
    }

    private void initPostDocbank() {
        // The two requests run independently, and their replies may arrive in either order.
        // issetPwd is the only state the first one writes.
        ApiService.getInstance().api.postDocbankIssetpwd(idMap())
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<DocbankIssetpwdInfo>(mActivity) {
                    @Override
                    public void onHandleSuccess(DocbankIssetpwdInfo info) {
                        issetPwd = info.getCode() == 1; // 1 已设定，2 未设定
                    }
                });
        ApiService.getInstance().api.postDocbankAccount(idMap())
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<DocbankAccountInfo>(mActivity) {
                    @Override
                    public void onHandleSuccess(DocbankAccountInfo info) {
                        // Amounts are updated only on code 1; on any other code the previous text
                        // stays. Both values are formatted by keepTwoDecimals.
                        if (info.getCode() == 1) {
                            tvMoney.setText(DecimalUtils.keepTwoDecimals(info.getData().getMoney_balance()));
                            tvYmoney.setText("昨日收益 " + DecimalUtils.keepTwoDecimals(info.getData().getYesterday_money()));
                        }
                    }
                });
    }

    private void initMyBankcard() {
        ApiService.getInstance().api.postDocbankMybankcard(idMap())
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<DocbankMybankcardInfo>(mActivity) {
                    @Override
                    public void onHandleSuccess(DocbankMybankcardInfo info) {
                        // Old rows are cleared before the code check. A failed or empty reply
                        // therefore leaves no cards shown rather than stale ones, and repeated
                        // onResume calls do not append duplicates.
                        llCards.removeAllViews();
                        if (info.getCode() != 1 || info.getData() == null) return;
                        for (DocbankMybankcardInfo.DataBean bean : info.getData()) {
                            addCard(bean);
                        }
                    }
                });
    }

    private void addCard(DocbankMybankcardInfo.DataBean bean) {
        TextView tvCard = new TextView(mActivity);
        tvCard.setPadding(30, 30, 30, 30);
        // Cardtype 1 is labelled 信用卡 and any other value 储蓄卡. The text ends with getNumberu, for
        // example "<bank> 储蓄卡 (尾数1234)".
        tvCard.setText(bean.getBank_name() + (bean.getCardtype() == 1 ? " 信用卡" : " 储蓄卡") + " (尾数" + bean.getNumberu() + ")");
        tvCard.setOnClickListener(v -> {
            // The detail screen receives every card field as a string. The numeric bindid and
            // cardtype are turned into text by concatenating with "".
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + bean.getBindid());
            bundle.putString("cardtype", "" + bean.getCardtype());
            bundle.putString("img", bean.getImg());
            bundle.putString("name", bean.getBank_name());
            bundle.putString("numberu", bean.getNumberu());
            openActivityWithBundle(MyBankcardXQActivity.class, bundle);
        });
        llCards.addView(tvCard);
    }

    @Override
    public void onClick(View view) {
        if (OnclickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.bt_recharge:
                openActivity(RechargeActivity.class);
                break;
            case R.id.bt_draw_cash:
                // Withdrawing requires a pay password. Without one, the dialog's 去设置 opens
                // NewPaypasswordActivity and 取消 does nothing.
                if (issetPwd) {
                    openActivity(DrawCashActivity.class);
                } else {
                    DialogUtil.showReturnTips(mActivity, "", "提现前请先设置交易密码", "去设置", "取消", new DialogSureCancelListenter() {
                        @Override
                        public void onSureListenter() {
                            openActivity(NewPaypasswordActivity.class);
                        }

                        @Override
                        public void onCancelListenter() {
                        }
                    }, false);
                }
                break;
            case R.id.tv_bill:
                openActivity(ZhangdanmingxiActivity2.class);
                break;
            case R.id.tv_pay_password: // 已设定则修改/找回，未设定则验证手机后设定
                openActivity(issetPwd ? SetPayPasswordActivity.class : NewPaypasswordActivity.class);
                break;
            case R.id.tv_add_card:
                openActivity(AddBankcardActivity.class);
                break;
        }
    }
}
