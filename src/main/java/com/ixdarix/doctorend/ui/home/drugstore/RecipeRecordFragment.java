/*
 * Shows a paged list of recipe records for one id in a pull-to-refresh RecyclerView, and opens a
 * detail screen when a row is tapped. initData reads the id from the arguments, wires the adapter
 * to the shared list, sets the refresh and load-more listeners, then fetches page 1. Each fetch
 * signs its params, then replaces or extends the list and redraws it. Both listeners share the
 * page counter: refresh resets it to 1, and load-more advances it before loading.
 */
package com.ixdarix.doctorend.ui.home.drugstore;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseObserver;
import com.common.bean.RecipeListBean;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.RecipeRecordAdapter;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.ui.home.activity.news.YDCFActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RecipeRecordFragment extends BaseFragment {
    /**
     * Page sent with the next request. It is reset to 1 by refresh and incremented before each
     * load-more.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Bundle key that newInstance writes and initData reads back.
     */
    public static final String ID="id";
    private String id;

    /**
     * The id goes into the arguments bundle rather than a field, so initData can read it when the
     * fragment is set up.
     */
    public static RecipeRecordFragment newInstance(String id) {
        RecipeRecordFragment fragment = new RecipeRecordFragment();
        Bundle bundle=new Bundle();
        bundle.putString(ID,id);
        fragment.setArguments(bundle);
        return fragment;
    }
    private RecipeRecordAdapter adapter;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Backing list handed to the adapter. loadData changes it in place and then calls
     * notifyDataSetChanged, so the object must never be swapped for a new list.
     */
    private List<RecipeListBean.DataBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() { return R.layout.fragment_recipe_record;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Without arguments, id stays null.
        if (getArguments() != null) {
            id = getArguments().getString(ID);
        }
        adapter=new RecipeRecordAdapter(getActivity(),R.layout.item_recipe_record,list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at the first page.
                page = 1;
                loadData(true);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, so the first load-more after a refresh asks for
                // page 2.
                page++;
                loadData(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // position indexes the same list the adapter shows, so it maps straight to the
                // tapped record.
                bundle.putString("id", list.get(position).getId() + "");
                bundle.putString("type", "药店");
                openActivityWithBundle(YDCFActivity.class, bundle);
            }
        });

        // Initial load of page 1, clearing the list first.
        loadData(true);
    }

    private void loadData(boolean isRefresh) {
        // The TreeMap keeps keys sorted (id, limit, page), and the sign is computed over exactly
        // those entries before sign itself is added.
        Map<String, String> params = new TreeMap<>();
        params.put("id",id);
        params.put("page", page + "");//页数
        params.put("limit", limit + "");//分页大小
        params.put("sign", Md5Util2.createSign(params));
        ApiService.getInstance().api.postRecipeList(params).compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<RecipeListBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(RecipeListBean recipeListBean) {
                        // The list is cleared before the code is checked. A refresh whose reply
                        // code is not 1 therefore ends with an empty list and the empty view
                        // showing.
                        if(isRefresh)list.clear();
                        if (recipeListBean.getCode()==1){
                            if (EmptyUtils.isNotEmpty(recipeListBean.getData())) {
                                list.addAll(recipeListBean.getData());
                            }
                        }
                        // ll is the empty-state view. It is visible only when no rows remain after
                        // this reply.
                        if(list.size()==0){
                            ll.setVisibility(View.VISIBLE);
                        }else {
                            ll.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        // Both are finished whichever gesture started the load, so neither
                        // indicator is left spinning.
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }
                });
    }
}
