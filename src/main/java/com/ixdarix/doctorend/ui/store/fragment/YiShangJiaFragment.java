/*
 * Lists goods for one state value, passed in as the fragment argument, in a paged pull-to-refresh
 * RecyclerView, and lets each row open a detail screen, open an edit screen, delete the item or
 * change its state. Every server call builds a TreeMap of parameters, adds an MD5 sign computed
 * over them, and runs through BaseTransformer bound to the fragment lifecycle. loadData is the
 * only place the shared list is filled. Refresh, resume, becoming visible and a successful delete
 * or state change all reset page to 1 and call loadData(true), while load-more increments page and
 * appends.
 */
package com.ixdarix.doctorend.ui.store.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.bean.GoodsListBean;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.GoodManagerAdapter;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.ui.store.activity.EditGoodsInfoActivity;
import com.ixdarix.doctorend.ui.store.activity.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * @ClassName YiShangJiaFragment.java
 */
public class YiShangJiaFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the state string that initData reads back into
     * mParam.
     */
    public static final String ARG_PARAM = "YiShangJiaFragment";

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    /**
     * State string sent as "state" when listing goods and passed to the adapter and to the detail
     * and edit screens; it stays null when the fragment has no arguments.
     */
    private String mParam;

    /**
     * Page number requested by loadData, starting at 1; limit is the page size, so after two
     * load-mores the request carries page=3 and limit=10.
     */
    private int page = 1;
    private int limit = 10;

    private GoodManagerAdapter adapter;
    /**
     * Rows handed to the adapter when it is built; loadData changes this list only in place before
     * calling notifyDataSetChanged, and click positions index into it directly.
     */
    private List<GoodsListBean.DataBean> list = new ArrayList<>();

    public static YiShangJiaFragment newInstance(String param) {
        YiShangJiaFragment fragment = new YiShangJiaFragment();
        Bundle args = new Bundle();
        args.putString(YiShangJiaFragment.ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_manage;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Reads the state string supplied by newInstance.
        if (getArguments() != null) {
            mParam = getArguments().getString(YiShangJiaFragment.ARG_PARAM);
        }

        adapter = new GoodManagerAdapter(getActivity(), R.layout.item_goods_manage, list, mParam);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        // Pull-down restarts from page 1 and tells loadData to replace the list rather than append
        // to it.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData(true);
            }
        });

        // Pull-up advances the page before the request, and loadData(false) appends the new rows
        // after the existing ones.
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData(false);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap does nothing when the fragment's state is "3" or the row's audit value is
                // 3; otherwise the detail screen opens with the state and the goods id, both as
                // strings.
                if (mParam.equals("3") || list.get(position).getAudit() == 3) {
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("state", mParam);
                    bundle.putString("goods_id", "" + list.get(position).getId());
                    openActivityWithBundle(GoodsDetailActivity.class, bundle);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Several row buttons share one action: rl_bj, rl_bj1 and rl_bj2 all open the edit
                // screen, rl_sc and rl_sc1 both delete, rl_xj sends state 2 and rl_sj sends state
                // 1 through loadData1. Any other child id is ignored.
                switch (view.getId()) {
                    case R.id.rl_bj1:
                        goEditGoodsInfo(list.get(position).getId() + "");
                        break;
                    case R.id.rl_bj:
                        goEditGoodsInfo(list.get(position).getId() + "");
                        break;
                    case R.id.rl_bj2:
                        goEditGoodsInfo(list.get(position).getId() + "");
                        break;
                    case R.id.rl_sc:
                        del(list.get(position).getId() + "");
                        break;
                    case R.id.rl_sc1:
                        del(list.get(position).getId() + "");
                        break;
                    case R.id.rl_xj:
                        loadData1(2, list.get(position).getId() + "");
                        break;
                    case R.id.rl_sj:
                        loadData1(1, list.get(position).getId() + "");
                        break;
                }
            }
        });
    }

    /**
     * Each resume reloads from page 1 and replaces the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loadData(true);
    }

    private void goEditGoodsInfo(String goods_id) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        bundle.putString("state", mParam);
        openActivityWithBundle(EditGoodsInfoActivity.class, bundle);
    }

    /**
     * Posts a state change for one goods id, with b sent as "state" (2 from rl_xj, 1 from rl_sj).
     */
    private void loadData1(int b, String id) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("state", b + "");
        // The sign is computed before it is added, so it covers only id and state; TreeMap keeps
        // its keys sorted, so createSign sees them in key order.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postGoodsSet(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<BaseBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(BaseBean bean) {
                        // Only code 1 reloads page 1; the server's message is shown as a toast
                        // whatever the code.
                        if (bean.getCode() == 1) {
                            page = 1;
                            loadData(true);
                        }
                        ToastUtil.showShort(YiShangJiaFragment.this.getActivity(), bean.getMsg());
                    }
                });
    }

    /**
     * Deletes one goods id, using the same sign and reload-on-success pattern as loadData1.
     */
    private void del(String id) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postGoodsDel(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<BaseBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            page = 1;
                            loadData(true);
                        }
                        ToastUtil.showShort(YiShangJiaFragment.this.getActivity(), bean.getMsg());
                    }
                });
    }

    /**
     * Requests the current page for the doctor id stored in Hawk under "did" and for the
     * fragment's state; a missing did is sent as the text "null". isRefresh decides whether the
     * response replaces or extends the list.
     */
    private void loadData(boolean isRefresh) {
        Map<String, String> map = new TreeMap<String, String>();
        map.put("did", Hawk.get("did") + "");
        map.put("state", mParam);
        map.put("page", page + "");
        map.put("limit", limit + "");

        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postGoodsList(map).compose(BaseTransformer.transformer(bindToLifecycle())).subscribe(new BaseObserver<GoodsListBean>(getActivity()) {
            @Override
            public void onHandleSuccess(GoodsListBean bean) {
                // The list is cleared before the code is checked, so a refresh that returns a code
                // other than 1 still empties the rows.
                if (isRefresh) {
                    list.clear();
                }

                // Code 1 appends any rows and shows the list even when the data is empty. Code 0
                // shows the empty view only when the list holds nothing, so a load-more that
                // returns 0 keeps the earlier rows visible. Other codes leave visibility as it
                // was.
                if (bean.getCode() == 1) {
                    if (EmptyUtils.isNotEmpty(bean.getData())) {
                        list.addAll(bean.getData());
                    }

                    ll_no.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                } else if (bean.getCode() == 0) {
                    if (list.size() == 0) {
                        ll_no.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                }

                adapter.notifyDataSetChanged();

                // Both finish calls are made because this callback does not track whether a
                // refresh or a load-more started it.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the refresh and load-more indicators are stopped; the list keeps
                // its rows.
                super.onError(e);
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }


    /**
     * Becoming visible reloads page 1, in addition to the reload done in onResume.
     */
    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if (isVisible) {
            page = 1;
            loadData(true);
        }
    }
}
