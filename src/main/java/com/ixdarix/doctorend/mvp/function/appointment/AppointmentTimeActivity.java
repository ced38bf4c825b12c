/*
 * Lists the doctor's bookable clinic time slots and sends a chosen one to a patient. Slots load
 * using the id stored under did in Hawk. Tapping a slot sends it through the presenter. On success
 * a message goes to the patient and a status update follows; the screen then closes, first opening
 * the chat screen when reached from the patient home page.
 */
package com.ixdarix.doctorend.mvp.function.appointment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.bean.MZTimeBean;
import com.common.bean.SendCustomMessageBean;
import com.common.model.CallBackUtil;
import com.common.utils.EaseIdUtil;
import com.common.utils.EmptyUtils;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.AppointTimeAdapter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.ModifyStatus;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.ixdarix.doctorend.util.SendMessageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 可预约门诊
 */
public class AppointmentTimeActivity extends BaseMvpActivity<AppointmentTimeContracts.AppointmentView, AppointmentTimePresenter> implements AppointmentTimeContracts.AppointmentView {

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    private AppointmentTimePresenter appointmentTimePresenter;
    private AppointTimeAdapter adapter;
    private String uid;
    /**
     * from names the calling screen. Only from_patient_homepage changes behaviour, by opening the
     * chat screen after a send.
     */
    private String from, chat_name;
    /**
     * Backs the adapter. Slots are appended on each successful load and read by position when a
     * row is tapped.
     */
    private List<MZTimeBean.DataBean> list = new ArrayList<>();

    @Override
    public void initView() {
        setBackArrow();
        setTitle("可预约门诊时间");
        uid = getIntent().getStringExtra("uid");
        from = getIntent().getStringExtra("from");
        chat_name = getIntent().getStringExtra("chat_name");

        // A missing extra becomes an empty string, so the from.equals checks after a send never
        // hit null.
        if (EmptyUtils.isEmpty(from)){
            from = "";
        }
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new AppointTimeAdapter(R.layout.item_appoint_time, list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A TreeMap keeps the parameters sorted by key: dau, id, time, uid. If nothing is
                // stored under did, the concatenation sends the text null as id.
                Map<String, String> map = new TreeMap<>();
                Object id = Hawk.get("did");
                map.put("id", "" + id);
                map.put("uid", uid);
                map.put("dau", "" + list.get(i).getStart_time_this_week());
                map.put("time", "" + list.get(i).getSubsection_type());
                appointmentTimePresenter.sendMZTime(map);
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> map = new TreeMap<>();
        Object id = Hawk.get("did");
        map.put("id", "" + id);
        // Passing true makes the presenter show the loading state before the request.
        appointmentTimePresenter.appointmentTime(true, map);
    }

    @Override
    public void networkError() {
        loadingLayout.showState(getString(R.string.network_error));
    }

    @Override
    public AppointmentTimePresenter createPresenter() {
        appointmentTimePresenter = new AppointmentTimePresenter(this);
        return appointmentTimePresenter;
    }

    @Override
    public void showGetInfo(MZTimeBean mzTimeBean) {
        // On code 1 the new slots are appended and the list is redrawn; any other code shows the
        // server's message.
        if (mzTimeBean.getCode() == 1) {
            list.addAll(mzTimeBean.getData());
            adapter.notifyDataSetChanged();
        }
        else {
            ToastUtil.showShort(mActivity, mzTimeBean.getMsg());
        }
    }

    @Override
    public void showSendMZTimeSuccess(SendCustomMessageBean bean) {
        Logger.e("请求结果1" + bean.toString());
        // Only code 1 counts as sent. The slot is then also sent as a message addressed to user_
        // plus uid, with 3 as the last argument.
        if (bean.getCode() == 1) {
            String to_uid = "user_" + uid;
            SendMessageUtils.sendMessage(bean, to_uid, 3);
            // Both outcomes of the status update behave alike. They open the chat when the screen
            // was reached from the patient home page, then close this screen.
            ModifyStatus.modifyStatus(new CallBackUtil.modifyStatus() {
                @Override
                public void modifySuccess() {
                    if (from.equals("from_patient_homepage")){
                        launchIntent(SendMessageUtils.toMessageActivity(EaseIdUtil.getEaseId(uid),chat_name),
                                SendAMessageActivity.class,null);
                    }

                    finish();
                }

                @Override
                public void notNeedModify() {
                    if (from.equals("from_patient_homepage")){
                        launchIntent(SendMessageUtils.toMessageActivity(EaseIdUtil.getEaseId(uid),chat_name),
                                SendAMessageActivity.class,null);
                    }

                    finish();
                }
            });

        } else {
            ToastUtil.showShort(mActivity, bean.getMsg());
        }

    }

    @Override
    public void showError() {
        loadingLayout.showState(getString(R.string.error_text));
    }

    @Override
    public void showEmpty() {
        loadingLayout.showEmpty(getString(R.string.text_empty));
    }

    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state means switching loadingLayout back to its content view.
        loadingLayout.showContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_time;
    }
}
