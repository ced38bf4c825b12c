/*
 * Shows a paged, pull-to-refresh list of inquiry payment records for one type, which is read from
 * the arguments that newInstance sets. refresh resets to page 1 and sets isClear, so the next
 * result replaces the list. Load-more advances the page and leaves isClear false, so its result is
 * appended. Both paths call the presenter, and its success callback ends in
 * getInquiryRecordSuccess. That method merges the page into payRecords, which the adapter shares,
 * chooses between the empty and content states, and stops both refresh indicators. A refresh runs
 * on first data load and each time the fragment becomes visible.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.entity.InquiryRecord;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.base.BaseMvpFragment;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;

import java.util.ArrayList;
import java.util.List;

public class InquiryRecordFragment extends BaseMvpFragment implements InquiryRecordContracts.InquiryRecordView {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    private InquiryRecordPresenter inquiryRecordPresenter;

    private InquiryRecordAdapter adapter;

    /**
     * The one-based page number of the last request; it is set by refresh and incremented by
     * load-more.
     */
    private int currentPage = 1;

    private boolean isClear = false; // 下拉刷新时清除当前数据

    private String type;

    /**
     * The adapter holds this exact list, so it is changed in place with clear and addAll and never
     * reassigned; otherwise the adapter would not see new rows.
     */
    private List<InquiryRecord.PayRecord> payRecords = new ArrayList<>();

    /**
     * The Bundle key under which newInstance stores the record type.
     */
    public static final String ARGS_PAGE = "InquiryRecordFragment";

    public static InquiryRecordFragment newInstance(String type) {

        InquiryRecordFragment fragment = new InquiryRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_PAGE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        // Reloads from page 1 whenever the fragment becomes visible again, which drops any pages
        // that load-more added earlier.
        if (visible) {
            refresh();
        }
    }

    @Override
    public void initView() {

        // The type is set once from the arguments and reused in every later page request.
        type = getArguments().getString(ARGS_PAGE);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives payRecords itself, which later merges in getInquiryRecordSuccess
        // rely on.
        adapter = new InquiryRecordAdapter(R.layout.item_inquiry_record, payRecords, getActivity());
        rv.setAdapter(adapter);
        setListener();

    }

    @Override
    public void initData() {

        // The full-screen loading state appears only on the first load; later refreshes rely on
        // the refresh layout's own indicator.
        loadingLayout.showLoading();
        refresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void networkError() {
        SetAttributeUtils.setLoadingLayoutNetworkError(loadingLayout,getActivity());
    }

    private void setListener() {

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

               refresh();

            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Example: after page 1 has loaded, a load-more requests page 2 with isClear
                // false, so its rows are added after page 1's rows.
                isClear = false;
                currentPage = currentPage + 1;
                inquiryRecordPresenter.getInquiryRecord(currentPage, type);

            }
        });


        // The position indexes payRecords, which is the adapter's own list, so the id belongs to
        // the tapped row.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
                ToAnotherActivity.toInquiryRecordDetailActivity(getActivity(), payRecords.get(i).getId()));


    }

    /**
     * Resetting the page to 1 means the next load-more asks for page 2 again.
     */
    private void refresh(){

        currentPage = 1;
        isClear = true;
        inquiryRecordPresenter.getInquiryRecord(currentPage, type);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inquiry_record;
    }

    /**
     * The presenter is also kept in a field so that the refresh and load-more listeners can call
     * it directly.
     */
    protected InquiryRecordPresenter initPresenter() {
        inquiryRecordPresenter = new InquiryRecordPresenter(this);
        return inquiryRecordPresenter;
    }

    @Override
    public void showError() {

        SetAttributeUtils.setLoadingLayoutError(loadingLayout, getActivity());
    }

    @Override
    public void getInquiryRecordSuccess(InquiryRecord inquiryRecord) {


        // Only a refresh result replaces the list; a load-more result keeps the rows already
        // shown.
        if (isClear) {
            payRecords.clear();
        }

        payRecords.addAll(inquiryRecord.getList());
        adapter.notifyDataSetChanged();

        // The check runs on the merged list, so an empty page 2 after a non-empty page 1 still
        // shows content.
        if (payRecords.size() == 0) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }

        // Both indicators are finished whichever one started the request, because the result does
        // not record its origin.
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    @Override
    public void showEmpty() {

    }


}
