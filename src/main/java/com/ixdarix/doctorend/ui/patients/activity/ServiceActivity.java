/*
 * Paged message list. initData reads the message type from the intent, wires the adapter and
 * pull-to-refresh, then loads page one. Refresh resets page to 1 and replaces the list, while
 * load-more bumps page and appends. Both go through loadData, which posts a signed request and
 * updates the list the adapter shows. Tapping an item routes by its url code to another screen.
 */
package com.ixdarix.doctorend.ui.patients.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseObserver;
import com.common.bean.KeFuBean;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.KeFuAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.mvp.function.tz.TZDetailActivity;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.authentication.activity.PerfectInformationActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionYesActivity;
import com.ixdarix.doctorend.ui.home.activity.news.HezuoYaodianActivity;
import com.ixdarix.doctorend.ui.mine.activity.PersonalMessageActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private String type;
    /**
     * page is the next page to request; num sends limit, 20 rows per page.
     */
    private int page = 1;
    private int limit = 20;
    private KeFuAdapter adapter;
    /**
     * Passed to the adapter and read by position in the click handler; loadData changes it in
     * place and then notifies the adapter.
     */
    private List<KeFuBean.DataBean> list = new ArrayList<>();

    //绑定布局
    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        // Without a bundle, type stays null and is sent as a null type entry.
        if (getIntentBundle() != null) {
            type = getIntentBundle().getString("type");
        }
        adapter = new KeFuAdapter(mActivity, R.layout.item_service_info, list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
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
                // The page advances before the request, so after a refresh two load-mores request
                // pages 2 and 3.
                page++;
                loadData(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null url would throw here, since switching on a null String fails; codes not
                // listed are ignored.
                switch (list.get(position).getUrl()) {
                    case "304":
                        // Codes 304, 305 and 306 open the same screen with pos 1, 0 and 2.
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", 1);
                        openActivityWithBundle(HezuoYaodianActivity.class, bundle);
                        break;
                    case "305":
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("pos", 0);
                        openActivityWithBundle(HezuoYaodianActivity.class, bundle1);
                        break;
                    case "306":
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("pos", 2);
                        openActivityWithBundle(HezuoYaodianActivity.class, bundle2);
                        break;
                    case "309":
                        Bundle bundle3 = new Bundle();
                        // 309 passes the item's ext through as rid.
                        bundle3.putString("rid", list.get(position).getExt());
                        openActivityWithBundle(TZDetailActivity.class, bundle3);
                        break;
                    case "307":
                        openActivity(ElectronicPrescriptionYesActivity.class);
                        break;
                    case "301":
                        openActivity(MainActivity.class);
                        break;
                    case "302":
                        openActivity(PerfectInformationActivity.class);
                        break;
                    case "303":
                        openActivity(PersonalMessageActivity.class);
                        break;
                }
            }
        });
        // The first load clears the list and uses page 1.
        loadData(true);
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("客服消息");
    }

    private void loadData(boolean isClean) {
        Map<String, String> map = new TreeMap<>();
        map.put("utype", "2");
        map.put("uid", Hawk.get("did") + "");
        map.put("type", type);
        map.put("page", page + "");
        map.put("num", limit + "");
        // sign is put last so it is computed over all the other entries.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postKeFu(map).compose(BaseTransformer.transformer(bindToLifecycle())).subscribe(new BaseObserver<KeFuBean>(mActivity) {
            @Override
            public void onHandleSuccess(KeFuBean bean) {
                // Clearing happens before the code check, so a refresh that returns a non-1 code
                // or no data still empties the list.
                if (isClean) {
                    list.clear();
                }
                if (bean.getCode() == 1 && EmptyUtils.isNotEmpty(bean.getData())) {
                    list.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
                // Both finishers run for every request, so one handler serves refresh and
                // load-more alike.
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }
}
