/*
 * Searches a patient list locally. initData asks the presenter for every patient, showGetInfo
 * stores them in list_all, and each edit of the search box rebuilds searchResults from list_all by
 * name match and refreshes the rows. Subclasses supply the adapter, the cancel text and what
 * happens on selection or cancel.
 */
package com.ixdarix.doctorend.mvp.function;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.PatientListBean;
import com.common.utils.EmptyUtils;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.util.OnclickUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchPatientActivity extends BaseMvpActivity<BasePatientContracts.PatientView, BasePatientPresenter> implements BasePatientContracts.PatientView {


    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * This is the object returned by createPresenter. initData relies on createPresenter having
     * run first, because that is where this field is set.
     */
    private BasePatientPresenter basePatientPresenter;
    protected BaseQuickAdapter<PatientListBean.DataBean, BaseViewHolder> adapter;
    /**
     * Holds the filtered subset of list_all that rows and item clicks refer to. It is cleared and
     * refilled on every text change.
     */
    protected List<PatientListBean.DataBean> searchResults = new ArrayList<>();
    /**
     * Holds every patient received so far; the search reads it but never changes it.
     */
    private List<PatientListBean.DataBean> list_all = new ArrayList<>();




    @Override
    public BasePatientPresenter createPresenter() {
        basePatientPresenter = new BasePatientPresenter(this);
        return basePatientPresenter;
    }

    @Override
    public void initView() {
        hidetoolBar();
        tv_cancel.setText(getCancelText());
        // Must run before the adapter is attached and gets its click listener, because the adapter
        // field is created only in the subclass's initAdapter.
        initAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
            // The position is looked up in searchResults, so it picks the right patient only if
            // the adapter displays searchResults in the same order.
            PatientListBean.DataBean dataBean = searchResults.get(i);
            onPatientSelected(dataBean);
            adapter.notifyDataSetChanged();
        });

        setListener();
    }

    @Override
    public void initData() {
        loadingLayout.showLoading();
        basePatientPresenter.getAllPatient();
    }

    @Override
    public void networkError() {
        SetAttributeUtils.setLoadingLayoutNetworkError(loadingLayout, mActivity);
    }

    @Override
    public void showGetInfo(PatientListBean patientListBean) {
        // Data is added only on code 200, and each such call appends to list_all without clearing
        // it. In either case the loading view gives way to the content.
        if (patientListBean.getCode() == 200) {
            list_all.addAll(patientListBean.getData());

        }

        loadingLayout.showContent();


    }

    /**
     * 添加editText监听
     */
    private void setListener() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing first means an empty box lists no patients, rather than the full list.
                searchResults.clear();
                if (s.length() > 0) {
                    for (int i = 0; i < list_all.size(); i++) {
                        // Matching is a case-sensitive substring test on the name. With names Wang
                        // Li and Li Ming, typing Li keeps both, while li keeps neither and shows
                        // the no-results state.
                        if (list_all.get(i).getUname().contains(s.toString()) && EmptyUtils.isNotEmpty(s.toString()))
                            searchResults.add(list_all.get(i));
                    }



                    if (searchResults.size() == 0) {
                        loadingLayout.showState(R.drawable.pic_zwssjg, "暂无搜索结果");
                    } else {
                        loadingLayout.showContent();
                    }
                    onSearchResultsChanged();

                } else {
                    loadingLayout.showContent();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        // When isFastClick returns true the tap is dropped, so neither onCancel nor finish runs.
        if (OnclickUtil.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.tv_cancel) {
           onCancel();
           finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_patient;
    }



    /**
     * 初始化 adapter
     */
    protected abstract void initAdapter();

    /**
     * 患者列表项被选中时调用
     */
    protected abstract void onPatientSelected(PatientListBean.DataBean patient);

    /**
     * @return TextView 取消处的文字
     */
    protected abstract String getCancelText();

    /**
     * 点击取消时调用
     */
    protected abstract void onCancel();

    /**
     * 搜索结果发生变化时调用
     */
    protected void onSearchResultsChanged() {
    }

    /**
     * These BaseView callbacks are empty. Loading and content states are set directly on
     * loadingLayout in initData, showGetInfo and the text listener.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }
}
