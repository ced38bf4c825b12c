/*
 * Shows an exchange item's details as a web page loaded into the container, keyed by the id from
 * the launching intent, and drives a native exchange button from the presenter's limit check.
 * createPresenter keeps the presenter and initView reads the id and starts the web view. Each
 * onResume asks the presenter for the limit, and the reply arrives in getExchangeLimitSuccess,
 * which recolours, enables or disables and relabels the button. Tapping the button opens the
 * receiving screen with the same id.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.BaseBean;
import com.common.bean.GiftShopDetail;
import com.just.agentweb.AgentWeb;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;

public class ExchangeGoodsDetailActivity extends BaseMvpActivity<ExchangeDetailContracts.ExchangeDetailView, ExchangeDetailPresenter> implements ExchangeDetailContracts.ExchangeDetailView {

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;

    private ExchangeDetailPresenter exchangeDetailPresenter;

    /**
     * Item id taken from the "id" extra in initView and reused for the page path, the limit
     * request and the receiving screen.
     */
    private String id = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_goods_detail;
    }

    @Override
    public void initView() {
        hidetoolBar();
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
        }

        // AgentWeb hosts the page inside container at match-parent size (-1 is MATCH_PARENT) with
        // a default progress indicator, and the id is appended to the page path.
        AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1,-1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("https://www.clinic-app.example/doc/#/exchangeDetail/"+id);


    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the receiving screen re-checks the limit and
        // refreshes the button.
        exchangeDetailPresenter.getExchangeLimit(id);
    }

    @Override
    public ExchangeDetailPresenter createPresenter() {
        // Kept in a field because onResume calls the presenter directly.
        exchangeDetailPresenter = new ExchangeDetailPresenter(this);
        return exchangeDetailPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void networkError() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getExchangeLimitSuccess(BaseBean baseBean) {
        // Code 200 gives white text on blue and enables the button, while 301 and 302 grey it out
        // and disable it. Any other code leaves the colours and enabled state as they were.
        switch (baseBean.getCode()){
            case 200:
                tvExchange.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                tvExchange.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.blue_51));
                tvExchange.setEnabled(true);
                break;
            case 301:
            case 302:
                tvExchange.setTextColor(ContextCompat.getColor(mActivity, R.color.col_80));
                tvExchange.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.col_ddd));
                tvExchange.setEnabled(false);
                break;
        }

        // The server message becomes the button label for every code, including codes the switch
        // does not match.
        tvExchange.setText(baseBean.getMsg());
    }

    @Override
    public void exchangeRedPacSuccess(BaseBean baseBean) {

    }

    @Override
    public void getDetailSuccess(GiftShopDetail giftShopDetail) {

    }

    @OnClick({R.id.iv_fh, R.id.tv_exchange})
    public void onViewClicked(View view) {
        // iv_fh closes the screen, and tv_exchange, which is enabled only after a 200 result,
        // passes the id on to the receiving screen.
        switch (view.getId()) {
            case R.id.iv_fh:
                finish();
                break;
            case R.id.tv_exchange:
                ToAnotherActivity.toReceivingActivity(mActivity, id);
                break;
        }
    }
}
