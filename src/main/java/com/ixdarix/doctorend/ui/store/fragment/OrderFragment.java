/*
 * Lists orders of one status, passed as a fragment argument, with pull-to-refresh and paging.
 * initData reads the status, sets the empty-state text, hands the shared list to the adapter and
 * installs the handlers. Loading starts from onResume and whenever the fragment becomes visible,
 * each time from page 1. loadData posts signed parameters including the status, merges the reply
 * into list and marks each order as single- or multi-item for the adapter. Tapping an order opens
 * OrderDetailActivity, and tapping its ship button opens ShipmentActivity with the order number.
 */
package com.ixdarix.doctorend.ui.store.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseObserver;
import com.common.bean.OrderBean;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.OrderManagerAdapter;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.ui.store.activity.OrderDetailActivity;
import com.ixdarix.doctorend.ui.store.activity.ShipmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 订单管理Fragment
 */
public class OrderFragment extends BaseFragment {

    /**
     * Key under which newInstance stores the status and initData reads it back.
     */
    public static final String ARG_PARAM="OrderFragment";

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_no)
    TextView tv_no;

    /**
     * Status code from the arguments. It is sent as "status", given to the adapter and passed on
     * to the detail screen.
     */
    private String mParam;

    private OrderManagerAdapter adapter;

    private int page=1;

    private int limit=10;

    private List<OrderBean.DataBean> list=new ArrayList<>();

    /**
     * Puts the status in the arguments, which the framework restores when it recreates the
     * fragment.
     */
    public static OrderFragment newInstance(String param) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM);
        }
        // mParam is dereferenced here, so the fragment must be created with its argument set.
        // Statuses other than 1, 2, 4 and 5 keep the layout's own empty text.
        if (mParam.equals("1")){//待付款
            tv_no.setText("暂无待付款订单");
        }else if (mParam.equals("2")){//待发货
            tv_no.setText("暂无待发货订单");
        }else if (mParam.equals("4")){//待收货
            tv_no.setText("暂无待收货订单");
        }else if (mParam.equals("5")){//已完成
            tv_no.setText("暂无已完成订单");
        }
        // The adapter also receives the status.
        adapter=new OrderManagerAdapter(getActivity(),list,mParam);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                page=1;
                loadData(true);
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                page++;
                loadData(false);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("state",mParam);
                // The detail screen gets the status, order code and number of the tapped order.
                bundle.putString("order_code",list.get(position).getOrder_code());
                bundle.putString("number",list.get(position).getNumber());
                openActivityWithBundle(OrderDetailActivity.class,bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks on any view other than tv_ship are ignored.
                if (view.getId()==R.id.tv_ship){
                    Bundle bundle=new Bundle();
                    bundle.putString("number",list.get(position).getNumber());
                    openActivityWithBundle(ShipmentActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads from page 1, so pages loaded by scrolling are dropped.
        page=1;
        loadData(true);
    }

    private void loadData(boolean isRefresh) {
        Map<String,String> map=new TreeMap<>();
        map.put("did",Hawk.get("did")+"");
        map.put("status",mParam);
        map.put("page",page+"");
        map.put("limit",limit+"");
        // Keys are sorted by the TreeMap, and sign is computed before it is inserted, so it is not
        // part of its own input.
        map.put("sign", Md5Util2.createSign(map));

        ApiService.getInstance().api.postOrderIndex(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<OrderBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(OrderBean bean) {
                        // Here the list is cleared before the code is checked. A refresh answered
                        // with code 2 therefore empties the list, and the check below then shows
                        // the empty view.
                        if (isRefresh){
                            list.clear();
                        }
                        if (bean.getCode() == 1) {
                            if (EmptyUtils.isNotEmpty(bean.getData())){
                                list.addAll(bean.getData());
                            }

                            // Tags every loaded order, not only the new ones. An order with total
                            // 3 gets item type 2, and one with total 1 or 0 gets type 1.
                            for (int i = 0; i <list.size() ; i++) {
                                if (list.get(i).getTotal()>1){
                                    list.get(i).setItemType(2);
                                }else {
                                    list.get(i).setItemType(1);
                                }
                            }
                            ll_no.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }else if (bean.getCode()==2){
                            if (list.size()==0){
                                ll_no.setVisibility(View.VISIBLE);
                                rv.setVisibility(View.GONE);
                            }
                        }
                        // Runs for every code, because the list may have been cleared even when
                        // nothing was added.
                        adapter.notifyDataSetChanged();
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the list is left unchanged, and page stays where the handler
                        // set it.
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }
                });
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);

        // Becoming visible reloads from page 1, the same as a pull-to-refresh.
        if (isVisible){
            page=1;
            loadData(true);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain rv, ll_no, srl and tv_no, because the binding requires all
        // four.
        return R.layout.fragment_goods_manage;
    }
}
