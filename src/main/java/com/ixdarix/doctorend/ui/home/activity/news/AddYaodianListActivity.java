/*
 * Lists drugstores page by page and lets the doctor apply to cooperate with one. initView wires
 * the list, pull-to-refresh and load-more, then loads page 1; loadData replaces or appends to the
 * shared list. A child click on a row opens a confirmation dialog, and confirming posts an apply
 * request; on success the list is fetched again from page 1.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.BaseObserver;
import com.common.bean.AddYaoDianBean;
import com.common.bean.BaseBean;
import com.common.http.ApiService;
import com.common.model.DrugstoreModel;
import com.common.utils.EmptyUtils;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.AddDrugstoreAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加合作药店：药店列表及与本医生的合作状态（state 0/3 可申请，1 申请中，2 已合作），逐家申请合作
 */
public class AddYaodianListActivity extends BaseActivity {
    private SmartRefreshLayout srl;
    private AddDrugstoreAdapter adapter;
    private List<AddYaoDianBean.DataBean> list = new ArrayList<>();
    /**
     * page is the page to request next and limit is the page size; both are sent as strings.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_yaodian_list;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle(getString(R.string.add_drugstore));
        srl = findViewById(R.id.srl);
        RecyclerView rv = findViewById(R.id.rv_yaodianlist);
        adapter = new AddDrugstoreAdapter(mActivity, R.layout.adapter_item_adddrugstore, list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.divider_f4_10, 0));
        rv.setAdapter(adapter);
        // Any child click on a row applies for that row; position indexes list, the same list
        // handed to the adapter.
        adapter.setOnItemChildClickListener((a, view, position) -> apply(list.get(position)));
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadData();
        });
        loadData();
    }

    @Override
    public void initData() {

    }

    private void loadData() {
        new DrugstoreModel().getDrugstoreList(MapUtils.getMapWithIdAndPage("" + page, "" + limit), new Observer<AddYaoDianBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AddYaoDianBean addYaoDianBean) {
                // Page 1 clears before the code check, so a failed or empty first page leaves an
                // empty list rather than stale rows.
                if (page == 1) list.clear();
                // Rows are appended only when code is 1 and data is non-empty, which also covers a
                // null data list.
                if (addYaoDianBean.getCode() == 1 && EmptyUtils.isNotEmpty(addYaoDianBean.getData())) {
                    list.addAll(addYaoDianBean.getData());
                }
                // Finishing both refresh and load-more covers whichever gesture triggered this
                // request.
                adapter.notifyDataSetChanged();
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                // Step back the page that load-more advanced, so the next attempt asks for the
                // same page; the list is left unchanged.
                if (page > 1) page--;
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void apply(AddYaoDianBean.DataBean drugstore) {
        // The dialog title names the drugstore's hospital; the request is sent only from the
        // confirm callback, and cancel does nothing.
        DialogUtil.showReturnTips(mActivity, "申请与" + drugstore.getHospital_name() + "合作", "药店同意合作后，为药店提供处方服务及推荐药店药品可获得相应报酬", getString(R.string.confirm1), getString(R.string.cancel), new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                Map<String, String> map = MapUtils.getNewMap();
                MapUtils.putDid(map);
                // hid comes from the tapped row and is sent as text.
                map.put("hid", "" + drugstore.getHid());
                MapUtils.putSign(map);
                ApiService.getInstance().api.postRelevanceApply(map)
                        .compose(BaseTransformer.transformer(bindToLifecycle()))
                        .subscribe(new BaseObserver<BaseBean>(mActivity) {
                            @Override
                            public void onHandleSuccess(BaseBean baseBean) {
                                // The server message is shown for every code, but only code 1
                                // triggers a reload.
                                ToastUtil.showShort(mActivity, baseBean.getMsg());
                                if (baseBean.getCode() == 1) {
                                    // Resetting to page 1 makes the reload replace the whole list,
                                    // dropping any later pages already loaded.
                                    page = 1;
                                    loadData();
                                }
                            }
                        });
            }

            @Override
            public void onCancelListenter() {

            }
        }, false);
    }
}
