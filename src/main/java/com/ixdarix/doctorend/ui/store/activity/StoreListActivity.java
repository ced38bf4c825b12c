/*
 * Shows a paged, pull-to-refresh list of goods. initData hands the shared list to the adapter and
 * installs refresh and load-more handlers that set page before calling loadData, then starts the
 * first load. loadData sends signed parameters and, on success, either replaces or extends the
 * list before refreshing the adapter. Tapping an item opens GoodsDetailActivity with that item's
 * id. The page counter and list are shared state between the handlers and the response callback.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseObserver;
import com.common.bean.GoodsListBean;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.GoodsList1Adapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品列表
 */
public class StoreListActivity extends BaseActivity {

    /**
     * Draws straight from list, so every change to list must be followed by notifyDataSetChanged.
     */
    private GoodsList1Adapter adapter;

    /**
     * One-based page sent with each request. Refresh resets it to 1, and load-more increments it
     * before the request, so the third page is requested as "3".
     */
    private int page=1;

    private int limit=10;

    /**
     * The same instance is given to the adapter and is only cleared and refilled in place, never
     * reassigned, so the adapter always sees current data.
     */
    private List<GoodsListBean.DataBean> list=new ArrayList<>();

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_list;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        adapter=new GoodsList1Adapter(mActivity,R.layout.item_goods_list,list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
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
                bundle.putString("state","2");
                // Concatenating with "" turns the id into the string the bundle needs.
                bundle.putString("goods_id",list.get(position).getId()+"");
                openActivityWithBundle(GoodsDetailActivity.class,bundle);
            }
        });
        loadData(true);
    }

    private void initToolbar() {
        setBackArrow();
        // The title is taken from the "status" extra of the launching bundle.
        setTitle(getIntentBundle().getString("status"));
    }

    private void loadData(boolean isRefresh) {
        // A TreeMap hands createSign the keys in sorted order. sign is added last, so it is not
        // part of its own input.
        Map<String,String> map=new TreeMap<>();
        // If the stored value is null, concatenation sends the text "null".
        map.put("did",Hawk.get("did")+"");
        map.put("state","4");
        map.put("page",page+"");
        map.put("limit",limit+"");
        map.put("sign", Md5Util2.createSign(map));

        ApiService.getInstance().api.postGoodsList(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<GoodsListBean>(mActivity) {
                    @Override
                    public void onHandleSuccess(GoodsListBean bean) {
                        // On code 1, a refresh first empties the list and the new data is then
                        // appended. For example, a load-more for page 2 adds items 11 to 20 after
                        // the first 10. On code 0 the empty view is shown only when nothing is
                        // loaded, so an empty later page keeps the items already shown. Any other
                        // code leaves the list and views unchanged.
                        if (bean.getCode() == 1) {
                            if (isRefresh){
                                list.clear();
                            }
                            if (EmptyUtils.isNotEmpty(bean.getData())){
                                list.addAll(bean.getData());
                            }
                            adapter.notifyDataSetChanged();
                            ll_no.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }else if (bean.getCode()==0){
                            if (list.size()==0){
                                ll_no.setVisibility(View.VISIBLE);
                                rv.setVisibility(View.GONE);
                            }
                        }
                        // Both indicators are stopped whichever gesture started the request, so
                        // neither keeps spinning.
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the list is left as it was. After a failed load-more, page
                        // stays incremented.
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }
                });
    }
}
