/*
 * Lists drugstores page by page in a RecyclerView and lets the user apply to several of them at
 * once. loadData fetches one page of ten into a list the adapter shares, replacing it on refresh
 * and appending on load-more. The page counter is advanced before a load and rolled back if that
 * load fails. The submit button reads the adapter's selection, confirms it in a dialog and posts
 * it with the stored did and a sign. On success the screen either closes or moves on, depending on
 * the from value it was opened with.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.AddYaoDianBean;
import com.common.bean.BaseBean;
import com.common.http.ApiService;
import com.common.model.DrugstoreModel;
import com.common.utils.EmptyUtils;
import com.common.utils.MapUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.AddYaoDianAdapter;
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
import java.util.TreeMap;

/**
 * 申请药店
 */
public class HezuoPharmacy2Activity extends BaseActivity {
    @BindView(R.id.rv_yaodianlist)
    RecyclerView rvYaodianlist;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private AddYaoDianAdapter adapter;
    /**
     * The adapter is given this same list instance, so loadData changes it in place and then
     * notifies the adapter.
     */
    private List<AddYaoDianBean.DataBean> list = new ArrayList<>();
    /**
     * page is 1-based and limit is the page size sent with every request.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Stays null when the activity was opened without an intent bundle.
     */
    private String from;

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {

        if (getIntentBundle() != null) {
            from = getIntentBundle().getString("from");
        }

        adapter = new AddYaoDianAdapter(mActivity, R.layout.adapter_item_addyaodian, list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvYaodianlist.setLayoutManager(layoutManager);
        rvYaodianlist.addItemDecoration(new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, R.drawable.divider_f4_10, 0));
        rvYaodianlist.setAdapter(adapter);
        // The first page is requested with isRefresh true, so the list is cleared before the
        // results are added.
        loadData(true);
        // Pull-to-refresh is switched off, so of the two listeners below only load-more can be
        // triggered by a gesture.
        srl.setEnableRefresh(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData(true);


            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, e.g. from 1 to 2; if it fails, onError
                // moves it back to 1 so the next load-more asks for page 2 again.
                page++;
                loadData(false);

            }
        });

    }

    private void loadData(boolean isRefresh) {

        new DrugstoreModel().getDrugstoreList(MapUtils.getMapWithIdAndPage("" + page, "" + limit), new Observer<AddYaoDianBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AddYaoDianBean addYaoDianBean) {
                // A code other than 1 leaves the list and adapter untouched, but the refresh and
                // load-more states are still finished below.
                if (addYaoDianBean.getCode() == 1) {

                    if (isRefresh) {
                        list.clear();
                    }
                    if (EmptyUtils.isNotEmpty(addYaoDianBean.getData())) {
                        list.addAll(addYaoDianBean.getData());
                    }
                    // initMap is called on every successful page, after the list changes and
                    // before the adapter redraws.
                    adapter.initMap();
                    adapter.notifyDataSetChanged();
                }
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                // Only a failed load-more past the first page rolls the counter back; a failed
                // refresh or first load keeps page at 1.
                if (!isRefresh && page > 1) {
                    page--;
                }
                srl.finishRefresh(false);
                srl.finishLoadMore(false);
            }

            @Override
            public void onComplete() {

            }
        });

    }


    private void initToolbar() {
        setBackArrow();
        setTitle(getString(R.string.add_drugstore));
    }

    @OnClick(R.id.bt_kjcf)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.bt_kjcf) {

            // With nothing selected the user gets a toast and no dialog opens.
            if (adapter.selectNum() == 0) {
                ToastUtil.showShort(mActivity, "您没有选择药店");
                return;

            }
            // The dialog title carries the selection count, so choosing three drugstores shows
            // 您申请了3家药店.
            DialogUtil.showReturnTips(mActivity, "您申请了" + adapter.selectNum() + "家药店", "药店同意合作后，为药店提供处方服务及推荐药店药品可获得相应报酬", getString(R.string.confirm1), getString(R.string.cancel), new DialogSureCancelListenter() {
                @Override
                public void onSureListenter() {


                    Map map = new TreeMap<String, String>();
                    // String concatenation turns a missing did into the text null rather than a
                    // null value.
                    map.put("did", "" + Hawk.get("did"));
                    Logger.i(adapter.selectList());
                    Logger.i("" + adapter.selectNum());
                    map.put("hid", adapter.selectList());
                    // sign is put last, so createSign sees only did and hid, in the TreeMap's
                    // sorted key order.
                    map.put("sign", Md5Util2.createSign(map));
                    ApiService.getInstance().api.postRelevanceApply(map)
                            .compose(BaseTransformer.transformer(HezuoPharmacy2Activity.this.bindToLifecycle()))
                            .subscribe(new BaseObserver<BaseBean>(HezuoPharmacy2Activity.this.mActivity) {
                                @Override
                                public void onHandleSuccess(BaseBean baseBean) {
                                    // A code of 1 either closes the screen for the two listed from
                                    // values or opens HezuoYaodianActivity; any other code only
                                    // shows the server message.
                                    if (baseBean.getCode() == 1) {
                                        if (from.equals("fromDZCF") || from.equals("fromMine")) {
                                            finish();
                                            return;
                                        }
                                        startAct(HezuoYaodianActivity.class, true);
                                    } else {
                                        ToastUtil.showShort(mActivity, baseBean.getMsg());
                                        return;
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_hezuo_pharmacy2;
    }
}
