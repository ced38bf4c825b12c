/*
 * Shows a paged list of value entries with pull-to-refresh and load-more. Subclasses pick the
 * title and the two type codes through either pair of hooks; the first pair delegates to the
 * second, so overriding either pair works. initView builds the list and starts the first load, and
 * each load result replaces or appends to the shared list depending on page.
 */
package com.ixdarix.doctorend;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.entity.Value;
import com.common.global.Constant;
import com.common.model.CallBackUtil;
import com.common.model.DoctorModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.adapter.ValueDetailAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长值 / 云医币的今日明细、历史明细
 * 子类给出标题和类型（initTitle/getPrimaryType/getSecondaryType，或 setupTitle/getValueType/getDetailType）
 */
public abstract class BaseValueDetailActivity extends BaseActivity {

    private LoadingLayout loadingLayout;
    private SmartRefreshLayout srl;
    private ValueDetailAdapter adapter;
    private List<Value.ValueDetail> list = new ArrayList<>();
    /**
     * page is the page to request next, starting at 1; num is the page size sent with every
     * request.
     */
    private int page = 1, num = 10;

    protected void initTitle() {
        setupTitle();
    }

    protected void setupTitle() {

    }

    //1 成长值 2 云医币
    protected int getPrimaryType() {
        return getValueType();
    }

    //1 今日 2 历史
    protected int getSecondaryType() {
        return getDetailType();
    }

    /**
     * With neither hook pair overridden, the types default to Constant.GROWTH_DETAIL and
     * Constant.TODAY_DETAIL.
     */
    protected int getValueType() {
        return Constant.GROWTH_DETAIL;
    }

    protected int getDetailType() {
        return Constant.TODAY_DETAIL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_value_detail;
    }

    @Override
    public void initView() {
        setBackArrow();
        initTitle();
        loadingLayout = findViewById(R.id.loading_layout);
        srl = findViewById(R.id.srl);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives the type codes once here, so they must not depend on state that
        // changes after initView.
        adapter = new ValueDetailAdapter(getPrimaryType(), getSecondaryType(), R.layout.item_value_detail, list, mActivity);
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadData();
        });
        loadingLayout.showLoading();
        loadData();
    }

    @Override
    public void initData() {

    }

    private void loadData() {
        new DoctorModel().getValueDetail(page, num, getPrimaryType(), getSecondaryType(), new CallBackUtil.GetValueInfo() {
            @Override
            public void getInfo(Value bean) {
                // Page 1 clears first, so a refresh replaces the rows; page 2 with 10 rows grows a
                // list of 10 to 20.
                if (page == 1) list.clear();
                list.addAll(bean.getList());
                adapter.notifyDataSetChanged();
                // Both finish calls run because the callback does not know which gesture started
                // the load.
                srl.finishRefresh();
                srl.finishLoadMore();
                if (list.isEmpty()) {
                    loadingLayout.showEmpty("暂无明细");
                } else {
                    loadingLayout.showContent();
                }
            }

            @Override
            public void onError(String msg) {
                srl.finishRefresh();
                srl.finishLoadMore();
                // Undo the load-more increment so a retry asks for the same page; page never drops
                // below 1.
                if (page > 1) page--;
                // The error view appears only when nothing is shown; rows already loaded stay
                // visible.
                if (list.isEmpty()) {
                    SetAttributeUtils.setLoadingLayoutError(loadingLayout, mActivity);
                }
            }
        });
    }
}
