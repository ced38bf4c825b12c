/*
 * Shows a paged list of YDCFXQBean rows and a set of status panels that depend on the server's
 * answer. Each resume or change to visible calls load(), which posts did with a signature to
 * postDocMedicine. Code 1 starts a page-1 loadData, while codes 2 and 3 show ll together with
 * either ll2 or ll1. loadData posts to postShopRecipe, fills the list that backs YDCFAdapter, and
 * ends the SmartRefreshLayout indicators. Pull-to-refresh resets page to 1, load-more increments
 * it, and tapping a row opens a screen chosen by the row's status, passing its id.
 */
package com.ixdarix.doctorend.ui.home.activity.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.bean.YDCFXQBean;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.YDCFAdapter;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.ui.home.activity.news.AddYaodianListActivity;
import com.ixdarix.doctorend.ui.home.activity.news.DianzichufangWeijiedanActivity;
import com.ixdarix.doctorend.ui.home.activity.news.DianzichufangYijiedanActivity;
import com.ixdarix.doctorend.ui.home.activity.news.HezuoPharmacyActivity;
import com.ixdarix.doctorend.ui.home.activity.news.YDCFActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ElectronicPrescriptionFragment extends BaseFragment {
    public static final String ARG_PARAM = "ElectronicPrescriptionFragment";


    private String mParam;
    @BindView(R.id.rv_ydcfxq)
    RecyclerView rvYdcfxq;
    @BindView(R.id.bt_addyaodian)
    Button btAddyaodian;
    @BindView(R.id.bt_open)
    Button btOpen;
    private YDCFAdapter adapter;
    /**
     * One-based page number sent to postShopRecipe; refresh and load() reset it to 1 and each
     * load-more adds one before the request, so two load-mores send 3.
     */
    private int page = 1;
    /**
     * Page size sent as num, fixed at 10.
     */
    private int num = 10;
    /**
     * The adapter is built over this exact list object; loadData changes it in place and then
     * calls notifyDataSetChanged, so it must not be reassigned.
     */
    private List<YDCFXQBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    public static ElectronicPrescriptionFragment newInstance(String param) {
        ElectronicPrescriptionFragment fragment = new ElectronicPrescriptionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Panels switched by load(): code 2 shows ll and ll2 and hides ll1, code 3 shows ll and ll1
     * and hides ll2, and loadData hides all three when it ends with an empty list.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @Override
    public void initView() {
        // Refresh restarts at page 1 and passes true, so the old rows are cleared before the first
        // page is added.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData(true);
            }
        });
        // Load-more advances page first and passes false, so the new page is appended behind the
        // rows already shown.
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData(false);
            }
        });
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM);
        }

        // Rows appear only after loadData fills list and notifies the adapter.
        adapter = new YDCFAdapter(getActivity(), R.layout.adapter_item_electronicprescription, list);
        rvYdcfxq.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvYdcfxq.addItemDecoration(new CustomDecoration(getActivity(), DividerItemDecoration.VERTICAL, R.drawable.divider_f4_10, 0));
        rvYdcfxq.setAdapter(adapter);
        // Routing compares the row's status with three string literals, opening
        // DianzichufangWeijiedanActivity, DianzichufangYijiedanActivity or YDCFActivity with type
        // set, and each passes the row id as a string under key id; any other status does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // getStatus() must be non-null here, since equals is called on it.
                if(list.get(i).getStatus().equals("未接单")){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",list.get(i).getId()+"");
                    openActivityWithBundle(DianzichufangWeijiedanActivity.class,bundle);
                }else if(list.get(i).getStatus().equals("已接单")){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",list.get(i).getId()+"");
                    openActivityWithBundle(DianzichufangYijiedanActivity.class,bundle);
                }else if(list.get(i).getStatus().equals("已开具")){
                    if(list.get(i).getFlag()==1){
                        Bundle bundle=new Bundle();
                        bundle.putString("id",list.get(i).getId()+"");
                        bundle.putString("type","药店");
                        openActivityWithBundle(YDCFActivity.class,bundle);
                    }else {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",list.get(i).getId()+"");
                        bundle.putString("type","药店");
                        openActivityWithBundle(YDCFActivity.class,bundle);
                    }

                }
            }
        });


    }

    /**
     * Runs load() on every resume, so coming back to this fragment re-checks the panels and, for
     * code 1, reloads page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        load();
    }
    /**
     * The TreeMap keeps keys sorted, so createSign sees them in a fixed order; sign is added only
     * after createSign returns, so it is not part of its own input.
     */
    private void load() {
        Map<String, String> objectHashMap = new TreeMap<>();
        objectHashMap.put("did", "" + Hawk.get("did"));
        objectHashMap.put("sign", Md5Util2.createSign(objectHashMap));
        ApiService.getInstance().api.postDocMedicine(objectHashMap)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<BaseBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(BaseBean response) {
                        // Only code 1 fetches the list; codes 2 and 3 only toggle panels, and any
                        // other code changes nothing on screen.
                        if (response.getCode() == 1) {
                            page = 1;
                            loadData(true);
                        } else if (response.getCode() == 2) {
                            ll.setVisibility(View.VISIBLE);
                            ll2.setVisibility(View.VISIBLE);
                            ll1.setVisibility(View.GONE);
                        } else if (response.getCode() == 3) {
                            ll.setVisibility(View.VISIBLE);
                            ll2.setVisibility(View.GONE);
                            ll1.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }
    /**
     * Fetches one page, sending the stored did under key id together with page and num, signed the
     * same way as in load().
     */
    private void loadData(boolean isLoadMore) {
        Map<String, String> objectHashMap = new TreeMap<>();
        objectHashMap.put("id", "" + Hawk.get("did"));
        objectHashMap.put("page", "" + page);
        objectHashMap.put("num", "" + num);
        objectHashMap.put("sign", Md5Util2.createSign(objectHashMap));
        ApiService.getInstance().api.postShopRecipe(objectHashMap)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<YDCFXQBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(YDCFXQBean response) {
                        // The flag is true for refresh and for load(), which replace the list, and
                        // false for load-more, which appends. Example: page 1 brings 10 rows, then
                        // a load-more asks for page 2 and the list grows to at most 20.
                        if (isLoadMore) {
                            list.clear();
                        }
                        // Here the code is a string compared with "1", unlike the int code in
                        // load(); with any other code the list keeps what was left after the
                        // optional clear.
                        if (response.getCode().equals("1")) {
                            if (EmptyUtils.isNotEmpty(response.getData())) {
                                list.addAll(response.getData());
                            }
                        }
                        // An empty list hides ll, ll1 and ll2; only load() with code 2 or 3 shows
                        // them again.
                        if(EmptyUtils.isEmpty(list)){
                            ll.setVisibility(View.GONE);
                            ll2.setVisibility(View.GONE);
                            ll1.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        // Both finish calls run whichever gesture started the request, so neither
                        // indicator keeps spinning after onHandleSuccess.
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }


                });
    }




    /**
     * The add button opens AddYaodianListActivity; the open button opens HezuoPharmacyActivity
     * with a from marker of fromDZCF and an int type of 0.
     */
    @OnClick({R.id.bt_addyaodian, R.id.bt_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_addyaodian:
                startAct(AddYaodianListActivity.class);
                break;
            case R.id.bt_open:
                Bundle bundle = new Bundle();
                bundle.putString("from", "fromDZCF");
                bundle.putInt("type", 0);
                openActivityWithBundle(HezuoPharmacyActivity.class, bundle);
                break;
        }
    }


    /**
     * Becoming visible also calls load(), so a tab switch and a resume can each send a request.
     */
    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if (isVisible) {
            load();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electronic_prescription;
    }
}
