/*
 * Lists CooperationBean records for the state value passed to newInstance, paging through
 * postRelevanceList 50 at a time. initData picks HezuoIngAdapter when state is "2" and
 * HezuoEndAdapter otherwise, both over the same list, then wires pull-to-refresh and load-more.
 * Each resume or change to visible reloads page 1 and replaces the list. After every response the
 * empty view ll_no and the RecyclerView swap visibility. Tapping a row opens
 * IngYaodianDetailActivity with the state and the row id.
 */
package com.ixdarix.doctorend.ui.home.activity.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseObserver;
import com.common.bean.CooperationBean;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.HezuoEndAdapter;
import com.ixdarix.doctorend.adapter.HezuoIngAdapter;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.ui.home.activity.news.IngYaodianDetailActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HezuoIngYaodianFragment extends BaseFragment {
    /**
     * Argument key; its text matches the extra key used when opening the detail screen.
     */
    public static final String STATE = "state";

    private String state;
    private BaseQuickAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private List<CooperationBean.DataBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Page size sent as limit, fixed at 50.
     */
    private int limit = 50;
    private boolean isLoaded = false ;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;

    public static HezuoIngYaodianFragment newInstance(String state) {
        HezuoIngYaodianFragment fragment = new HezuoIngYaodianFragment();
        Bundle args = new Bundle();
        args.putString(STATE, state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            state = getArguments().getString(STATE);
        }

        // state must be non-null here, since equals is called on it, so the fragment needs
        // arguments holding this key.
        if (state.equals("2")) {
            adapter = new HezuoIngAdapter(getActivity(), R.layout.adapter_item_hzingyaodian, list);
        } else {
            adapter = new HezuoEndAdapter(getActivity(), R.layout.adapter_item_end, list);
        }
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.addItemDecoration(new CustomDecoration(getActivity(), DividerItemDecoration.VERTICAL, R.drawable.divider_f4_10, 0));
        rvList.setAdapter(adapter);
        // The lambda's adapter parameter hides the field; only the index is used, to read from
        // list, which is the same list the adapter shows.
        adapter.setOnItemClickListener((adapter, view, i) -> {
                Bundle bundle = new Bundle();
                Logger.i(state);
                Logger.i(list.get(i).getId()+"");
                bundle.putString("state", state);
                bundle.putString("id", list.get(i).getId() + "");
                openActivityWithBundle(IngYaodianDetailActivity.class, bundle);

        });

        // Refresh restarts at page 1 and passes true, so old rows are cleared before the new page
        // is added.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData(true);
            }
        });
        // Load-more advances page before the request and passes false, so results are appended.
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData(false);
            }
        });

    }



    /**
     * Resets to page 1 and replaces the list, so returning to this fragment always reloads from
     * the top.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1 ;
        loadData(true);
    }

    /**
     * Sends did, state, page and limit, signed over the sorted keys before sign itself is added.
     */
    private void loadData(boolean isLoadMore) {
        Map<String, String> objectHashMap = new TreeMap<>();
        objectHashMap.put("did", "" + Hawk.get("did"));
        objectHashMap.put("state", state);
        objectHashMap.put("page", page + "");
        objectHashMap.put("limit", limit + "");
        objectHashMap.put("sign", Md5Util2.createSign(objectHashMap));
        ApiService.getInstance().api.postRelevanceList(objectHashMap)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<CooperationBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(CooperationBean response) {
                        // True for refresh, resume and visibility, which clear first; false for
                        // load-more, which appends. Example: page 1 brings 50 rows, and a
                        // load-more asks for page 2 and grows the list to at most 100.
                        if (isLoadMore) {
                            list.clear();
                        }
                        // The code is an int compared with 1; a refresh that gets another code has
                        // already cleared the list, so it ends empty and shows ll_no.
                        if (response.getCode() == 1) {
                            if (EmptyUtils.isNotEmpty(response.getData())) {
                                list.addAll(response.getData());
                            }
                        }
                        // Both views are set either way, so the empty view hides again once rows
                        // arrive.
                        if (list.size() == 0) {
                            ll_no.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else {
                            ll_no.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }


                });
    }

    /**
     * Visibility and resume can both fire, and each sends its own page-1 request.
     */
    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if (isVisible) {
            page = 1;
            loadData(true);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_hezuo_ing_yaodian;
    }
}
