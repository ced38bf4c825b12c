/*
 * Shows a red-packet goods item for the id in the intent and lets the user exchange it after a
 * confirm dialog. The calls form a fixed chain: initData requests the exchange limit, and
 * getExchangeLimitSuccess stores the code, styles the button and then requests the detail.
 * getDetailSuccess fills the views and may override the button using the stored code. A confirmed
 * tap calls exchangeRedPac, and a 200 reply shows a dialog with the amount whose callback reloads
 * the limit and detail.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.BaseBean;
import com.common.bean.GiftShopDetail;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.GlideUtils;

public class PacDetailActivity extends BaseMvpActivity<ExchangeDetailContracts.ExchangeDetailView, ExchangeDetailPresenter> implements ExchangeDetailContracts.ExchangeDetailView {

    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_remain)
    TextView tv_remain;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private String id = "";
    private ExchangeDetailPresenter exchangeDetailPresenter;

    /**
     * Last code from the limit check. getDetailSuccess reads it, and the chain guarantees the
     * limit reply is handled before the detail is requested.
     */
    private int code;

    /**
     * Amount from the latest detail, shown in the red-packet dialog after a successful exchange.
     */
    private double money;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pac_detail;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
        setBackArrow();
        setTitle("商品详情");
    }

    @Override
    public void initData() {
        // Only the limit is requested here, and the detail follows from getExchangeLimitSuccess.
        exchangeDetailPresenter.getExchangeLimit(id);
    }

    @Override
    public ExchangeDetailPresenter createPresenter() {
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
        // Stored for every code, but codes other than 200, 301 and 302 leave the button style
        // unchanged.
        code = baseBean.getCode();
        switch (baseBean.getCode()) {
            case 200:
                setEnable();
                break;
            case 301:
            case 302:
                setNotEnable();
                break;
        }

        tvExchange.setText(baseBean.getMsg());

        // Requested only after the limit result, so code is already set when getDetailSuccess
        // compares it.
        exchangeDetailPresenter.getDetail(id);
    }

    /**
     * Enabled style is white text on the shape10dp51 background, and setNotEnable below is its
     * grey, disabled counterpart.
     */
    private void setEnable() {
        tvExchange.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        tvExchange.setBackgroundResource( R.drawable.shape10dp51);
        tvExchange.setEnabled(true);
    }

    private void setNotEnable() {
        tvExchange.setTextColor(ContextCompat.getColor(mActivity, R.color.col_80));
        tvExchange.setBackgroundResource(R.drawable.shape10dp );
        tvExchange.setEnabled(false);
    }

    @Override
    public void exchangeRedPacSuccess(BaseBean baseBean) {
        if(baseBean.getCode() == 200){
            // The dialog callback reloads both the limit and the detail, so the button and the
            // remaining count reflect the exchange just made.
            DialogUtil.showRedPacDialog(mActivity, money, () -> {
                exchangeDetailPresenter.getExchangeLimit(id);
                exchangeDetailPresenter.getDetail(id);
            });
        }

    }

    @Override
    public void getDetailSuccess(GiftShopDetail giftShopDetail) {
        GiftShopDetail.DataBean datas = giftShopDetail.getData();
        // The relative image path from the server is appended to the site root.
        GlideUtils.loadImage(mActivity, "https://www.clinic-app.example/" + datas.getPic(), iv);
        tvName.setText(datas.getName());
        money = datas.getMoney();
        tvCount.setText("每周限量" + datas.getLimit() + "个，现剩余");
        tv_remain.setText(datas.getNum() + "个");
        tvLimit.setText(datas.getGname());
        // Concatenating with "" turns the value into text before setting it.
        tvPrice.setText("" + datas.getCount());

        // Stock decides the button only when the limit check returned 200. A remaining count of 0
        // disables it with a shortage label, and anything else enables it with an exchange-now
        // label, replacing the server message. After 301 or 302 the disabled state and server
        // message stay.
        if(code == 200) {
            if (datas.getNum() == 0) {

                setNotEnable();
                tvExchange.setText("红包可兑换数量不足");
            } else {

                setEnable();
                tvExchange.setText("立即兑换");
            }
        }
    }

    @OnClick(R.id.tv_exchange)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange:
                // The exchange request is sent only on confirm, and cancelling does nothing.
                DialogUtil.showReturnTips(mActivity, "", "云医币兑换后不可取消，是否确认兑换", "确认兑换", "暂不兑换", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        exchangeDetailPresenter.exchangeRedPac(id);
                    }

                    @Override
                    public void onCancelListenter() {

                    }
                }, false);
                break;
        }
    }
}
