/*
 * Lists records fetched page by page from postUserRecipe into a RecyclerView inside a
 * pull-to-refresh layout, the same way CFFragment does but with its own adapter, row layout and
 * request keys. Pull-down, load-more and visibility changes all set the shared page field before
 * loadData sends it. A refresh replaces the list and a load-more appends to it. Tapping a row
 * opens YDCFActivity with that row's id.
 */
package com.ixdarix.doctorend.ui.my.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseObserver;
import com.common.bean.HZCFBean;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.HZCFRecordAdapter;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.ui.home.activity.news.YDCFActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HZCFFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private HZCFRecordAdapter adapter;
    private List<HZCFBean.DataBean> list = new ArrayList<>();
    /**
     * page starts at 1; limit is sent under the key "num".
     */
    private int page = 1, limit = 10;

    public static HZCFFragment newInstance() {
        return new HZCFFragment();
    }

    @Override
    public void initData() {
        adapter = new HZCFRecordAdapter(getActivity(), R.layout.item_hz_cf, list);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset so the first page is requested and the list is cleared on success.
                page = 1;
                loadData(true);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request and stepped back in onError if this load-more fails.
                page += 1;
                loadData(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + list.get(position).getId());
                bundle.putString("type", "患者");
                openActivityWithBundle(YDCFActivity.class, bundle);
            }
        });
        loadData(true);
    }

    private void loadData(boolean isRefresh) {
        Map<String, String> map = new TreeMap<>();
        // The stored id goes under "did" here, where CFFragment uses "id"; sign is put last, so
        // createSign sees only the other three entries.
        map.put("did", "" + Hawk.get("did"));
        map.put("page", "" + page);
        map.put("num", "" + limit);
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postUserRecipe(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<HZCFBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(HZCFBean bean) {
                        // Any other code leaves the list untouched, but the indicators below are
                        // still stopped.
                        if (bean.getCode() == 1) {
                            if (isRefresh) {
                                list.clear();
                            }
                            if (EmptyUtils.isNotEmpty(bean.getData())) {
                                list.addAll(bean.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Each failed load-more undoes its own increment, for example from 4 back
                        // to 3; a failed refresh leaves page at 1.
                        if (!isRefresh) {
                            page -= 1;
                        }
                        // Passing false ends both indicators in their failed state instead of the
                        // success state used above.
                        srl.finishRefresh(false);
                        srl.finishLoadMore(false);
                    }
                });
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        // Becoming visible restarts from page 1 and replaces the rows already loaded.
        if (isVisible) {
            page = 1;
            loadData(true);
        }
    }

    @Override
    public int getLayoutId() {
        // Uses the same fragment_cf layout as CFFragment, so both find rv_list and srl in it.
        return R.layout.fragment_cf;
    }
}
