/*
 * Drives a store dashboard that shows one panel per verification status and, once verified, a
 * paged two-column grid of goods plus four summary figures. setView is the hub: onResume,
 * onHiddenChanged when shown, pull-to-refresh and load-more all route through it, and it hands
 * StatusFactory an Audit whose four callbacks toggle the panels. Only the passVerification
 * callback resets page to 1 and calls loadData and storeData, which each send a signed request
 * built from the stored "did". The list field is shared by the adapter, the item click handler and
 * loadData, so its indices must match grid positions. Taps on the store tiles go through
 * toActivity, which routes navigation through StatusFactory.getStatus().
 */
package com.ixdarix.doctorend.ui.store.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseObserver;
import com.common.bean.DoccenterCenterInfo;
import com.common.bean.GoodsListBean;
import com.common.bean.IndexBean;
import com.common.global.Constant;
import com.common.http.ApiService;
import com.common.model.CallBackUtil;
import com.common.model.DoctorModel;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.GoodsListAdapter;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.status.Audit;
import com.ixdarix.doctorend.status.GoToActivity;
import com.ixdarix.doctorend.status.StatusFactory;
import com.ixdarix.doctorend.ui.authentication.activity.PerfectInformationActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.ui.store.activity.AddGoodsActivity;
import com.ixdarix.doctorend.ui.store.activity.GoodsDetailActivity;
import com.ixdarix.doctorend.ui.store.activity.GoodsManageActivity;
import com.ixdarix.doctorend.ui.store.activity.OrderManageActivity;
import com.ixdarix.doctorend.ui.store.activity.StoreListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StoreFragment extends BaseFragment {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_shz)
    TextView tvShz;
    @BindView(R.id.tv_dfh)
    TextView tvDfh;
    @BindView(R.id.tv_dsh)
    TextView tvDsh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;

    @BindView(R.id.ll_shenheing)
    LinearLayout ll_shenheing;
    @BindView(R.id.ll_norenzheng)
    LinearLayout ll_norenzheng;
    @BindView(R.id.ll_not_login)
    LinearLayout ll_not_login;
    public StoreFragment() {
    }

    private GoodsListAdapter adapter;
    /**
     * One-based page number sent with each goods request; passVerification resets it to 1 and each
     * load-more adds one, e.g. after two load-mores the request asks for page 3.
     */
    private int page = 1;
    /**
     * Page size sent as "limit" on every goods list request.
     */
    private int limit = 10;
    /**
     * Goods shown in the grid; cleared only when a refresh load (isRefresh true) gets a response,
     * and appended to by every successful page.
     */
    private List<GoodsListBean.DataBean> list = new ArrayList<>();
    public static final String TAG = "StoreFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initView() {
        // The adapter is given the list field itself; loadData changes that list in place and then
        // calls notifyDataSetChanged rather than handing over a new list.
        adapter = new GoodsListAdapter(getActivity(), R.layout.item_goods, list);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes straight into list, which holds only because the grid is built
                // over this same list; "state" is always "1", the same value loadData requests.
                Bundle bundle = new Bundle();
                bundle.putString("state", "1");
                bundle.putString("goods_id", "" + list.get(position).getId());
                bundle.putString("name", list.get(position).getName());
                openActivityWithBundle(GoodsDetailActivity.class, bundle);
            }
        });

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Verified users skip the status fetch; for any other status setView runs only
                // after DoctorModel answers, and on error the layout is left as it was and the
                // spinner is just stopped.
                if(Hawk.get("STATUS").equals(Constant.PASS_VERIFICATION_STATUS)){
                    setView();
                } else{
                    // Refresh the stored status before updating the layout
                    DoctorModel doctorModel = new DoctorModel();
                    doctorModel.getStatusAndSave(new CallBackUtil.GetDoctorInfo() {
                        @Override
                        public void getInfo(DoccenterCenterInfo.DataBean dataBean) {
                            setView();
                        }

                        @Override
                        public void onError(String message) {
                            srl.finishRefresh();
                        }
                    });
                }

            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging is allowed only for verified users; otherwise setView redraws the status
                // panel and stops the load-more indicator, and page is left unchanged.
                if(!Hawk.get("STATUS").equals(Constant.PASS_VERIFICATION_STATUS)){
                    setView();
                    return;
                }
                // Incremented before the request so loadData asks for the next page; with
                // isRefresh false its items are appended to what is shown.
                page++;
                loadData(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status is re-evaluated and data reloaded on every resume, not just the first.
        setView();

    }

    /**
     * Picks the visible panel from the current status via the Audit callbacks and, for a verified
     * status, starts a fresh load; in the other three cases all four counters show a dash.
     */
    private void setView() {
        StatusFactory.getStatusLayout().execute(getActivity(), new Audit() {
            @Override
            public void unverified() {
                rv.setVisibility(View.GONE);
                ll_no.setVisibility(View.GONE);
                ll_shenheing.setVisibility(View.GONE);
                ll_norenzheng.setVisibility(View.VISIBLE);
                ll_not_login.setVisibility(View.GONE);
                tvAmount.setText("—");
                tvShz.setText("—");
                tvDfh.setText("—");
                tvDsh.setText("—");
            }

            @Override
            public void inReview() {
                rv.setVisibility(View.GONE);
                ll_no.setVisibility(View.GONE);
                ll_shenheing.setVisibility(View.VISIBLE);
                ll_norenzheng.setVisibility(View.GONE);
                ll_not_login.setVisibility(View.GONE);
                tvAmount.setText("—");
                tvShz.setText("—");
                tvDfh.setText("—");
                tvDsh.setText("—");

            }

            @Override
            public void passVerification() {
                rv.setVisibility(View.VISIBLE);
                ll_no.setVisibility(View.GONE);
                ll_shenheing.setVisibility(View.GONE);
                ll_norenzheng.setVisibility(View.GONE);
                ll_not_login.setVisibility(View.GONE);
                // Paging is reset so loadData(true) replaces the list with page 1 instead of
                // appending.
                page = 1;
                loadData(true);
                storeData();
            }

            @Override
            public void notLogin() {
                ll_not_login.setVisibility(View.VISIBLE);
                ll_no.setVisibility(View.GONE);
                ll_shenheing.setVisibility(View.GONE);
                ll_norenzheng.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
                tvAmount.setText("—");
                tvShz.setText("—");
                tvDfh.setText("—");
                tvDsh.setText("—");
            }
        });
        // Indicators are stopped right after execute returns; in the verified case loadData stops
        // them again when its response arrives.
        srl.finishRefresh();
        srl.finishLoadMore();

    }

    /**
     * Left empty; loading starts from setView instead.
     */
    @Override
    public void initData() {

    }

    /**
     * Fills the four summary text views from one index request; nothing is cleared beforehand.
     */
    private void storeData() {
        Map mapNot = new TreeMap();
        // TreeMap keeps the parameters sorted by key; sign is computed over the map before "sign"
        // is put, so it covers only did.
        mapNot.put("did", "" + Hawk.get("did"));
        mapNot.put("sign", Md5Util2.createSign(mapNot));
        ApiService.getInstance().api.postIndex(mapNot)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<IndexBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(IndexBean bean) {
                        // Any other code leaves the previous text, e.g. dashes set earlier by a
                        // non-verified layout.
                        if (bean.getCode() == 1) {
                            tvAmount.setText(bean.getMoney());
                            tvShz.setText("" + bean.getCount());
                            tvDfh.setText("" + bean.getCount2());
                            tvDsh.setText("" + bean.getCount3());
                        }
                    }
                });
    }

    /**
     * isRefresh true makes the response replace list, false makes it append; the request always
     * asks for state "1".
     */
    private void loadData(boolean isRefresh) {
        Map mapNot = new TreeMap();
        mapNot.put("did", "" + Hawk.get("did"));
        mapNot.put("state", "1");
        mapNot.put("page", "" + page);
        mapNot.put("limit", "" + limit);
        // sign covers did, limit, page and state, all put before it.
        mapNot.put("sign", Md5Util2.createSign(mapNot));
        ApiService.getInstance().api.postGoodsList(mapNot)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<GoodsListBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(GoodsListBean bean) {
                        // The list is cleared only once the response arrives, so the old goods
                        // stay on screen while a refresh is in flight.
                        if (isRefresh) {
                            list.clear();
                        }
                        // Code 1 shows the grid even if the page brought no data; code 0 shows the
                        // empty panel ll_no only when nothing has been loaded yet, so a load-more
                        // past the last page keeps the existing goods visible.
                        if (bean.getCode() == 1) {
                            if (EmptyUtils.isNotEmpty(bean.getData())) {
                                list.addAll(bean.getData());
                            }
                            ll_no.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        } else if (bean.getCode() == 0) {
                            if (EmptyUtils.isNotEmpty(list)) {
                                ll_no.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);
                            } else {
                                ll_no.setVisibility(View.VISIBLE);
                                rv.setVisibility(View.GONE);
                            }
                        }
                        // Runs for every code; codes other than 0 and 1 leave visibility as it
                        // was.
                        adapter.notifyDataSetChanged();
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }
                });

    }




    /**
     * One handler for eight views; store tiles go through toActivity, while the two panel buttons
     * open their screens directly.
     */
    @OnClick({ R.id.rl_shz, R.id.rl_dfh, R.id.rl_dsh, R.id.rl_spgl, R.id.rl_tjsp, R.id.iv_go_renzheng, R.id.rl_ddgl,
                    R.id.iv_go_login

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shz://审核中商品
                toActivity("in_review");
                break;
            case R.id.rl_dfh://待发货
                toActivity("pending_order");
                break;
            case R.id.rl_dsh://待收货
                toActivity("order_to_be_received");
                break;
            case R.id.rl_spgl://商品管理
                toActivity("goods_management");
                break;
            case R.id.rl_tjsp://添加商品
                toActivity("add_goods");
                break;
            case R.id.rl_ddgl: //订单管理
                toActivity("order_management");
                break;
            case R.id.iv_go_renzheng://前往认证
                // Opened directly, without the status step that toActivity adds.
                startAct(PerfectInformationActivity.class);
                break;
            case R.id.iv_go_login:
                    ToAnotherActivity.toLoginActivity(getActivity());
            break;

        }
    }

    /**
     * Maps a destination key to the screen to open; navigation happens inside gotoActivity, which
     * is handed to StatusFactory.getStatus().execute, so whether and when it runs is decided
     * there. Unknown keys do nothing.
     */
    private void toActivity(String destination) {
        StatusFactory.getStatus().execute(getActivity(), new GoToActivity() {
            @Override
            public void gotoActivity() {
                Bundle bundle = new Bundle();
                switch (destination) {
                    case "in_review":
                        bundle.putString("status", "审核中商品");
                        openActivityWithBundle(StoreListActivity.class, bundle);
                        break;

                    case "pending_order":
                        // pos 1 and pos 2 open the same order screen with different values, while
                        // order_management passes no pos.
                        bundle.putInt("pos", 1);
                        openActivityWithBundle(OrderManageActivity.class, bundle);
                        break;

                    case "order_to_be_received":
                        bundle.putInt("pos", 2);
                        openActivityWithBundle(OrderManageActivity.class, bundle);
                        break;

                    case "goods_management":
                        startAct(GoodsManageActivity.class);
                        break;

                    case "add_goods":
                        startAct(AddGoodsActivity.class);
                        break;


                    case "order_management":
                        startAct(OrderManageActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding does nothing; being shown again re-runs setView, so data reloads when the
        // fragment is switched back to.
        if (hidden) {
            //不在最前端显示 相当于调用了onPause();
        } else {
            //在最前端显示 相当于调用了onResume();
            Logger.e("刷新店铺数据");
            setView();
        }
    }
}
