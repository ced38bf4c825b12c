/*
 * Shows a paged list of paid-consultation patients and opens a chat with the patient tapped. Every
 * fetch goes through the presenter with the current page and a limit of 20. The result comes back
 * in getPayInquiryListSuccess, where isClear, which pull-to-refresh and the adapter's refresh set
 * and load-more resets, decides whether the list is replaced or appended. showError stops both
 * refresh animations and steps page back so the failed page is requested again.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.entity.Home;
import com.common.utils.EaseIdUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.PayInquiryAdapter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.ixdarix.doctorend.util.SendMessageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName:PayInquiryActivity
 */
public class PayInquiryActivity extends BaseMvpActivity<PayInquiryContracts.PayInquiryView, PayInquiryPresenter> implements PayInquiryContracts.PayInquiryView {
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Assigned only in createPresenter, so initView and initData rely on createPresenter having
     * already run.
     */
    private PayInquiryPresenter payInquiryPresenter;
    private int page = 1;
    private int limit = 20;
    private List<Home.OnLine.DataBean> payInquiryLists = new ArrayList<>();
    private PayInquiryAdapter payInquiryAdapter;
    /**
     * True makes the next successful response replace the list (refresh), false makes it append
     * (load-more); starting false is harmless because the first load lands in an empty list.
     */
    private boolean isClear = false;

    @Override
    public void initData() {
        loadingLayout.showLoading();

        payInquiryPresenter.getPayInquiryList(page, limit);
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("付费问诊");

        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        payInquiryAdapter = new PayInquiryAdapter(R.layout.item_pay_inquiry, payInquiryLists, mActivity, 2);
        rv.setAdapter(payInquiryAdapter);
        payInquiryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 跳转到与该患者的环信聊天页面
            launchIntent(SendMessageUtils.toMessageActivity(EaseIdUtil.getEaseId("" + payInquiryLists.get(position).getUid()), payInquiryLists.get(position).getReal_name()), SendAMessageActivity.class, null);
        });
        payInquiryAdapter.setRefreshListener(() -> {
            isClear = true;
            page = 1;
            payInquiryPresenter.getPayInquiryList(page, limit);
        });

        srl.setOnRefreshListener(refreshLayout -> {
            isClear = true;
            page = 1;
            payInquiryPresenter.getPayInquiryList(page, limit);
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            isClear = false;
            // Page advances before the request; if it fails, showError undoes this, e.g. page 3
            // fails and page returns to 2, so the next load-more asks for 3 again.
            page++;
            payInquiryPresenter.getPayInquiryList(page, limit);
        });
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
        SetAttributeUtils.setLoadingLayoutError(loadingLayout, mActivity);
        srl.finishRefresh(false);
        srl.finishLoadMore(false);
        // Page 1 is never decremented, so a failed first load or refresh leaves page at 1.
        if (page > 1) page--;
    }

    @Override
    public void networkError() {
        SetAttributeUtils.setLoadingLayoutNetworkError(loadingLayout, mActivity);
    }

    @Override
    public PayInquiryPresenter createPresenter() {
        payInquiryPresenter = new PayInquiryPresenter(this);
        return payInquiryPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_inquiry;
    }

    @Override
    public void getPayInquiryListSuccess(Home.OnLine onLine) {
        if (isClear) {
            payInquiryLists.clear();
        }
        payInquiryLists.addAll(onLine.getData());
        // The list is changed in place rather than through adapter methods, so a full notify is
        // needed for the rows to update.
        payInquiryAdapter.notifyDataSetChanged();
        // Checked after merging, so an empty load-more page on a non-empty list still shows
        // content.
        if (payInquiryLists.size() == 0) {
            loadingLayout.showEmpty("暂无待接诊及问诊中患者");
        } else {
            loadingLayout.showContent();
        }
        srl.finishRefresh();
        srl.finishLoadMore();
    }
}
