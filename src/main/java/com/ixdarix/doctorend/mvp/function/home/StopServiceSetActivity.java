/*
 * Shows the doctor's current stop-service settings: on start it sends a signed request through
 * StopServiceSetPresenter, and the reply fills the start and end dates, a list of names and a
 * status hint. createPresenter stores the presenter it builds and initData reads that field, so
 * createPresenter has to run before initData. The presenter reports back through showLoading,
 * hideLoading, showError and showGetInfo, which switch the LoadingLayout between its loading,
 * content and error states.
 */
package com.ixdarix.doctorend.mvp.function.home;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.bean.TZService1Bean;
import com.common.utils.DateUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.TZService1Adapter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * function：停诊服务设定视图
 */
public class StopServiceSetActivity extends BaseMvpActivity<StopServiceSetContracts.StopServiceSetView, StopServiceSetPresenter> implements StopServiceSetContracts.StopServiceSetView {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_stop_date)
    TextView tvStopDate;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private StopServiceSetPresenter stopServiceSetPresenter;
    private TZService1Adapter adapter;
    /**
     * Backing list owned by the activity and shared with the adapter; showGetInfo adds the
     * returned names to it and then notifies the adapter.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_stop_service_set;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("停诊设定");
        adapter = new TZService1Adapter(R.layout.item_tz_service1, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);

    }

    @Override
    public void initData() {

        // A TreeMap iterates its keys in sorted order; the sign is computed while the map holds
        // only id and is then added as a second entry.
        Map<String, String> map = new TreeMap<>();
        map.put("id", Hawk.get("did"));
        map.put("sign", Md5Util2.createSign(map));

        stopServiceSetPresenter.stopServiceSet(true, map);

    }

    @Override
    public void networkError() {

        loadingLayout.showState(getString(R.string.network_error));

    }

    @Override
    public StopServiceSetPresenter createPresenter() {

        stopServiceSetPresenter = new StopServiceSetPresenter(this);

        return stopServiceSetPresenter;
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

        loadingLayout.showState(getString(R.string.error_text));

    }

    @Override
    public void showLoading() {

        loadingLayout.showLoading();

    }

    @Override
    public void hideLoading() {

        loadingLayout.showContent();

    }

    @Override
    public void showGetInfo(TZService1Bean tzService1Bean) {

        if (tzService1Bean.getCode() == 1) {
            // Server times are in seconds; multiplying by 1000L turns them into milliseconds in
            // long arithmetic for formatting, e.g. 86400 becomes 86400000.
            tvStartDate.setText(DateUtils.getDayWithPattern(tzService1Bean.getData().getTime().getStart_time() * 1000L, "yyyy-MM-dd"));
            tvStopDate.setText(DateUtils.getDayWithPattern(tzService1Bean.getData().getTime().getEnd_time() * 1000L, "yyyy-MM-dd"));
            list.addAll(tzService1Bean.getData().getName());

            // Current time in seconds, to match the server's units. Past start_time means the stop
            // is already in effect, otherwise only the notice is out: with start_time 1000 and now
            // 1500 the hint reads 您目前在停诊中.
            long time = Calendar.getInstance().getTimeInMillis() / 1000L;

            if (time > tzService1Bean.getData().getTime().getStart_time()) {
                tv_hint.setText("您目前在停诊中");
            } else {
                tv_hint.setText("您已发布停诊通知");

            }

            adapter.notifyDataSetChanged();
        } else {
            // Any code other than 1 leaves every field untouched and shows the server message as a
            // short toast.
            ToastUtil.showShort(mActivity, tzService1Bean.getMsg());
        }

    }
}
