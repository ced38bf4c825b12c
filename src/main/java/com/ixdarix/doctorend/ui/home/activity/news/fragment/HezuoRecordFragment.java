/*
 * Shows a pageable list of apply records for the current did and lets the user accept one.
 * loadData builds a sorted, signed parameter map, posts it, and either replaces or extends the
 * shared list that the adapter renders. It shows the ll_no placeholder instead of the RecyclerView
 * when the list ends up empty. Pull-to-refresh, onResume, onVisibleChanged and a successful accept
 * all reset page to 1 and reload with clearing, while load-more raises page and appends. Tapping
 * tv_tyhz in a row opens a confirm dialog whose accept posts that row's id and reacts to the
 * result code.
 */
package com.ixdarix.doctorend.ui.home.activity.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.base.BaseObserver;
import com.common.bean.ApplyRecordBean;
import com.common.bean.BaseBean;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.ApplyRecordAdapter;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HezuoRecordFragment extends BaseFragment {

    @BindView(R.id.record_jilu)
    RecyclerView record_jilu;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private ApplyRecordAdapter adapter;
    /**
     * Backing list handed to the adapter by reference; loadData mutates it in place and then calls
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<ApplyRecordBean.DataBean> list = new ArrayList<>();
    /**
     * 1-based page number sent with each list request; every path that clears the list sets it
     * back to 1 first.
     */
    private int page = 1;
    private int limit = 50;
    public static final String ARG_PARAM = "HezuoRecordFragment";

    private String mParam;
    private int num;

    @BindView(R.id.ll_no)
    LinearLayout ll_no;

    public HezuoRecordFragment() {
        // Required empty public constructor
    }

    public static HezuoRecordFragment newInstance(String param) {
        HezuoRecordFragment fragment = new HezuoRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM);
        }


        // The adapter is created here and loadData's callback calls it, so initData must run
        // before any list response arrives.
        adapter = new ApplyRecordAdapter(getActivity(), R.layout.adapter_item_hzrecordyaodian, list);

        record_jilu.setLayoutManager(new LinearLayoutManager(getActivity()));
        record_jilu.addItemDecoration(new CustomDecoration(getActivity(), 1,
                R.drawable.divider_f4_10, 0));
        record_jilu.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {


        });

        // Only the tv_tyhz child view is handled; position indexes straight into list because the
        // adapter renders that same list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_tyhz:
                    showApplyDialog(position);
                    break;
            }
        });

        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData(true);
        });
        // page is raised before the request, so after one refresh and two load-mores it is 3 and
        // list holds pages 1, 2 and 3 appended in order.
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadData(false);
        });
    }

    /**
     * The accept request is sent only from onSureListenter; cancelling does nothing.
     */
    private void showApplyDialog(int position) {
        DialogUtil.showReturnTips(getActivity(), "是否确认同意合作？", "达成合作后，为药店提供处方服务及推荐药店药品可获得相应报酬",
                "确定", "取消", new DialogSureCancelListenter() {
                    @Override
                    public void onCancelListenter() {

                    }

                    @Override
                    public void onSureListenter() {

                        // TreeMap keeps keys sorted, and sign is added last so it is computed over
                        // id alone and not over itself.
                        Map<String, String> map = new TreeMap<>();
                        map.put("id", list.get(position).getId() + "");
                        map.put("sign", Md5Util2.createSign(map));

                        ApiService.getInstance().api.postAgreeRelevance(map).compose(BaseTransformer.transformer(bindToLifecycle()))
                                .subscribe(new BaseObserver<BaseBean>(getActivity()) {
                                    @Override
                                    public void onHandleSuccess(BaseBean bean) {
                                        // Code 1 reloads from page 1 so the accepted row's new
                                        // state shows; codes 4 and 5 get a fixed message in a
                                        // dialog; any other code toasts the server's msg.
                                        if (bean.getCode() == 1) {
                                            page = 1;
                                            loadData(true);
                                            ToastUtil.showShort(getActivity(), bean.getMsg());
                                        } else if (bean.getCode() == 4) {
                                            show1("您的合作药店已达到上限");
                                        } else if (bean.getCode() == 5) {
                                            show1("该药店的合作医生数量已达到上限");
                                        } else {
                                            ToastUtil.showShort(getActivity(), bean.getMsg());
                                        }
                                    }
                                });

                    }
                }, false);
    }

    /**
     * One-button notice: empty title and cancel text, and both callbacks do nothing.
     */
    private void show1(String msg) {
        DialogUtil.showReturnTips(getActivity(), "", msg,
                "确定", "", new DialogSureCancelListenter() {
                    @Override
                    public void onCancelListenter() {

                    }

                    @Override
                    public void onSureListenter() {

                    }
                }, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hezuo_record;

    }

    @Override
    public void initView() {

    }

    /**
     * Every resume reloads page 1 with clearing, so pages added by load-more are dropped on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();

        page = 1;
        loadData(true);

    }

    /**
     * b true replaces the list with this page, false appends it; did, limit and page all go into
     * the sign.
     */
    private void loadData(boolean b) {

        Map<String, String> map = new TreeMap<>();

        map.put("did", Hawk.get("did") + "");
        map.put("page", page + "");
        map.put("limit", limit + "");
        map.put("sign", Md5Util2.createSign(map));

        ApiService.getInstance().api
                .postApplyList(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<ApplyRecordBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(ApplyRecordBean bean) {

                        if (b) {
                            list.clear();
                        }
                        // A non-1 code or empty data adds nothing, so such a refresh leaves the
                        // list empty and such a load-more leaves it unchanged.
                        if (bean.getCode() == 1 && EmptyUtils.isNotEmpty(bean.getData())) {
                            list.addAll(bean.getData());
                        }
                        if (list.size() == 0) {
                            ll_no.setVisibility(View.VISIBLE);
                            record_jilu.setVisibility(View.GONE);
                        } else {
                            ll_no.setVisibility(View.GONE);
                            record_jilu.setVisibility(View.VISIBLE);

                        }
                        adapter.notifyDataSetChanged();

                        // Both are called because the callback does not know which gesture started
                        // the request.
                        srl.finishRefresh();
                        srl.finishLoadMore();

                    }
                });
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if (isVisible) {

            page = 1;
            loadData(true);

        }
    }
}
