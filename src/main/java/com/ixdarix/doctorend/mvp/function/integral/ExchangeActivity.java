/*
 * Coin shop screen that lists red packets and gifts in two two-column grids. On every resume it
 * asks the presenter for the goods and reloads the doctor's status to show the coin balance.
 * getGoodsSuccess refills both lists in place and switches the loading layout to content or empty.
 * Tapping an item or its child views opens a red packet or gift detail page, depending on which
 * list the item came from.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.bean.DocGiftShop;
import com.common.bean.DoccenterCenterInfo;
import com.common.model.CallBackUtil;
import com.common.model.DoctorModel;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.PacExchangeAdapter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 云医币商城：现金红包、礼品
 */
public class ExchangeActivity extends BaseMvpActivity<ExchangeContracts.ExchangeView, ExchangePresenter> implements ExchangeContracts.ExchangeView {

    private LoadingLayout loadingLayout;
    private TextView tvCoinNum;
    private PacExchangeAdapter pacAdapter;
    private PacExchangeAdapter goodsAdapter;
    /**
     * Passed to the adapters and also compared by identity in toDetail, so these lists are cleared
     * and refilled but never reassigned.
     */
    private List<DocGiftShop.BagBean> bags = new ArrayList<>();
    private List<DocGiftShop.BagBean> goods = new ArrayList<>();

    /**
     * Same object as the inherited presenter. It is set in createPresenter, which the base
     * onCreate calls before initView.
     */
    private ExchangePresenter exchangePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public void initView() {
        setTitle("云医币商城");
        setBackArrow();
        setMainTitleRightText("云医币明细", () -> ToAnotherActivity.toCoinDetailActivity(mActivity));
        loadingLayout = findViewById(R.id.loading_layout);
        tvCoinNum = findViewById(R.id.tv_coin_num);
        // Both grids exist before any data arrives. The loading layout stays in its loading state
        // until getGoodsSuccess or an error callback changes it.
        pacAdapter = initList(R.id.rv_pac, bags);
        goodsAdapter = initList(R.id.rv_goods, goods);
        loadingLayout.showLoading();
    }

    private PacExchangeAdapter initList(int rvId, List<DocGiftShop.BagBean> list) {
        RecyclerView rv = findViewById(rvId);
        // Nested scrolling is turned off so the grid does not handle nested scroll events itself.
        rv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rv.setNestedScrollingEnabled(false);
        PacExchangeAdapter adapter = new PacExchangeAdapter(mActivity, R.layout.item_pac_exchange, list);
        // Row clicks and child clicks both open the detail page. The lambda captures the list, so
        // the position indexes the list this grid shows.
        adapter.setOnItemClickListener((a, view, position) -> toDetail(list, position));
        adapter.setOnItemChildClickListener((a, view, position) -> toDetail(list, position));
        rv.setAdapter(adapter);
        return adapter;
    }

    //红包直接兑换，礼品需填写收货地址
    private void toDetail(List<DocGiftShop.BagBean> list, int position) {
        String id = list.get(position).getId();
        // Identity check against the bags field, which holds only while bags is never reassigned;
        // any other list opens the gift page.
        if (list == bags) {
            ToAnotherActivity.toPacDetailActivity(mActivity, id);
        } else {
            ToAnotherActivity.toExchangeGoodsDetailActivity(mActivity, id);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the balance and goods refresh after returning
        // from a detail or exchange page.
        exchangePresenter.getGoods();
        new DoctorModel().getStatusAndSave(new CallBackUtil.GetDoctorInfo() {
            @Override
            public void getInfo(DoccenterCenterInfo.DataBean t) {
                // Concatenating with an empty string turns the gold value into text before it is
                // set.
                tvCoinNum.setText("" + t.getGold());
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public ExchangePresenter createPresenter() {
        exchangePresenter = new ExchangePresenter(this);
        return exchangePresenter;
    }

    @Override
    public void getGoodsSuccess(DocGiftShop docGiftShop) {
        // Cleared before refilling so repeated resumes do not append duplicates; a null section
        // leaves its list empty.
        bags.clear();
        goods.clear();
        if (docGiftShop.getBag() != null) bags.addAll(docGiftShop.getBag());
        if (docGiftShop.getShop() != null) goods.addAll(docGiftShop.getShop());
        pacAdapter.notifyDataSetChanged();
        goodsAdapter.notifyDataSetChanged();
        // The empty view shows only when both sections are empty; if either has items, the content
        // view shows.
        if (bags.isEmpty() && goods.isEmpty()) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        // showError and networkError set two different error states on the same loading layout.
        SetAttributeUtils.setLoadingLayoutError(loadingLayout, mActivity);
    }

    @Override
    public void networkError() {
        SetAttributeUtils.setLoadingLayoutNetworkError(loadingLayout, mActivity);
    }
}
