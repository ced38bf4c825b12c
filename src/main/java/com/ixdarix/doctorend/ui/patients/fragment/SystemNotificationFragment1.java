/*
 * Lists a doctor's notifications for one category passed to newInstance and stored in mParam,
 * which becomes the "type" field of a signed request. loadData fetches the entries, rebuilds the
 * list shared with the adapter from an optional customer-service summary and the notification
 * items, and switches between the list, the empty view and the not-logged-in view. Resume, a
 * PatientMessageEvent and a successful mark-as-read each reload with page reset to 1. Taps open
 * ServiceActivity for the summary, or mark an unread notification read before calling
 * MainActivity.jump with its url and ext.
 */
package com.ixdarix.doctorend.ui.patients.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.bean.NotificationBean;
import com.common.bean.TZXXBean;
import com.common.global.Constant;
import com.common.http.ApiService;
import com.common.model.CallBackUtil;
import com.common.model.MessageModel;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.NotificationAdapter;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.event.PatientMessageEvent;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.ui.patients.activity.ServiceActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemNotificationFragment1 extends BaseFragment {

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_not_login)
    LinearLayout ll_not_login;  //未登录框
    /**
     * Doubles as the argument key used by newInstance and initData.
     */
    public static final String TAG = "SystemNotificationFragment1";
    /**
     * Sent as "page"; every reload path here resets it to 1 first.
     */
    int page = 1;
    /**
     * Sent as "num", the number of entries asked for per request.
     */
    private int limit = 100;

    /**
     * Category from the arguments; null when no arguments were set.
     */
    private String mParam;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Stores the category in the arguments bundle, which the system keeps when it recreates the
     * fragment, so initData can recover it.
     */
    public static SystemNotificationFragment1 newInstance(String col) {
        Bundle args = new Bundle();
        args.putString(TAG, col);
        SystemNotificationFragment1 fragment = new SystemNotificationFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    private NotificationAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, never replaced.
     */
    private List<NotificationBean> list = new ArrayList<>();
    private MessageModel messageModel;

    {
        messageModel = new MessageModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_notification;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; this registration is what lets onEvent receive
        // PatientMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mParam = getArguments().getString(TAG);
        }
        // Because the adapter holds this same list object, loadData only needs to refill list and
        // call notifyDataSetChanged.
        adapter = new NotificationAdapter(getActivity(), R.layout.item_system_notification, list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position refers to the shared list as last rebuilt by loadData.
            NotificationBean bean = list.get(position);
            // This type is set only on the entry built from kefu; ServiceActivity gets the same
            // category under "type".
            if (bean.getType().equals("customer_service_message")){  //客服消息
                Bundle bundle = new Bundle();
                bundle.putString("type",mParam);
                openActivityWithBundle(ServiceActivity.class,bundle);
            }else {
                // Read notifications navigate at once; the cast requires MainActivity as the host.
                if (bean.isHasRead()) {
                    ((MainActivity) getActivity()).jump(bean.getUrl(),bean.getExt());
                } else {
                    // 未读消息先标记为已读，成功后刷新列表再跳转
                    messageModel.postEditMsg(bean.getMessage_id(), new CallBackUtil.getBaseBean() {
                        @Override
                        public void getBase(BaseBean baseBean) {
                            // Any code other than 1, and onError, do nothing: the entry stays
                            // unread and no navigation happens.
                            if (baseBean.getCode() == 1) {
                                page = 1;
                                // The reload is only started here, so jump runs before the
                                // refreshed list arrives.
                                loadData(true);
                                ((MainActivity) getActivity()).jump(bean.getUrl(),bean.getExt());
                            }
                        }
                        @Override
                        public void onError(String error) {
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page so read states changed elsewhere show up.
        page = 1;
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * With isRefresh true the previous entries are dropped when the response arrives; all callers
     * in this class pass true.
     */
    final void loadData(final boolean isRefresh) {
        // Logged out: the box is shown and no request is sent, leaving the list untouched.
        if (Constant.isNotLoginStatus()) {
            this.ll_not_login.setVisibility(View.VISIBLE);
            return;
        }
        this.ll_not_login.setVisibility(View.GONE);
        // A sorted map gives createSign a fixed key order; sign goes in after the other fields so
        // it is not signed itself.
        Map<String, String> map = new TreeMap<>();
        map.put("utype", "2");  //用户类型
        // A missing "did" makes Hawk return null, sent as the text "null".
        map.put("uid", Hawk.get("did") + "");
        map.put("type", mParam);
        map.put("page", page + "");
        map.put("num", limit + "");
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api
                .postInformIndex(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<TZXXBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(TZXXBean bean) {
                        if (isRefresh) {
                            // Cleared before the code is checked, so a failed code 1 check still
                            // empties the list and ends on the no-data view.
                            list.clear();
                        }
                        if (bean.getCode() == 1) {
                            // The summary entry comes first, is always marked read and carries the
                            // response's count.
                            if (EmptyUtils.isNotEmpty(bean.getKefu())) {
                                TZXXBean.KefuBean kefu = bean.getKefu();  //客服消息
                                NotificationBean bean1 = new NotificationBean();
                                bean1.setTitle("客服消息");
                                bean1.setContent(kefu.getContent());
                                bean1.setAddtime(kefu.getAddtime());
                                bean1.setCreate_time(kefu.getCreate_time());
                                bean1.setCount(bean.getCount());
                                bean1.setHasRead(true);
                                bean1.setType("customer_service_message");
                                list.add(bean1);
                            }
                            if (EmptyUtils.isNotEmpty(bean.getData())) {
                                // Each item becomes a notification entry in response order, after
                                // the summary if there is one.
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    TZXXBean.DataBean data = bean.getData().get(i);
                                    NotificationBean bean1 = new NotificationBean();
                                    bean1.setTitle(data.getTitle());
                                    bean1.setContent(data.getContent());
                                    bean1.setAddtime(data.getAddtime());
                                    bean1.setCreate_time(data.getCreate_time());
                                    bean1.setUrl(data.getUrl());
                                    bean1.setMessage_id(data.getId() + "");  //消息ID
                                    bean1.setSource(data.getSource());
                                    bean1.setExt(data.getExt());
                                    // 1 marks read and 0 unread; other values keep the default of
                                    // NotificationBean.
                                    if (data.getRead() == 1){
                                        bean1.setHasRead(true);  //已读
                                    }else if (data.getRead() == 0){
                                        bean1.setHasRead(false);  //未读
                                    }
                                    bean1.setType("notification_message");
                                    list.add(bean1);
                                }
                            }
                        }

                        // Example: with no kefu and no data items the size is 0, so the list is
                        // hidden and the hint text shown.
                        if (list.size() == 0) {
                            rv.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                            tv_hint.setText("暂无相关提醒");
                        } else {
                            rv.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                        }
                        // The adapter shares list, so this refresh is required after it changes.
                        adapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Runs on the main thread, which lets it update views whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PatientMessageEvent event) {
        page = 1;
        loadData(true);
    }

    /**
     * Login button inside the not-logged-in box.
     */
    @OnClick(R.id.iv_go_login)
    public void onViewClicked() {
        ToAnotherActivity.toLoginActivity(getActivity());
    }
}
