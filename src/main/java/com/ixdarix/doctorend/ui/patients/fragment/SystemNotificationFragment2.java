/*
 * Shows one category of notifications for the logged-in doctor, the category being the string
 * passed to newInstance. initView registers with EventBus, and initData reads the argument and
 * wires the list into the adapter. Each onResume and each PatientMessageEvent sets page to 1 and
 * calls loadData. loadData posts a signed request and refills the list in place, with an optional
 * customer-service entry first and then one entry per returned item. Clicks either open
 * ServiceActivity or jump through MainActivity, and an unread item is first marked read on the
 * server.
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

public class SystemNotificationFragment2 extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_not_login)
    LinearLayout ll_not_login;
    /**
     * Category read from the arguments. It is sent as "type" in each request and forwarded to
     * ServiceActivity under the same key, and it stays null when the fragment has no arguments.
     */
    private String mParam;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Also the Bundle key, so newInstance and initData must use this same constant.
     */
    public static final String TAG = "SystemNotificationFragment2";
    /**
     * 消息列表
     */
    private NotificationAdapter adapter;

    /**
     * Every caller shown sets page to 1 before loadData, so each request asks for the first page
     * with up to limit (100) entries under "num".
     */
    int page = 1;
    private int limit = 100;

    public static SystemNotificationFragment2 newInstance(String param) {
        Bundle args = new Bundle();
        args.putString(TAG, param);
        SystemNotificationFragment2 fragment = new SystemNotificationFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

    }

    /**
     * Backs the adapter: loadData clears and refills this same object, and the click listener
     * reads entries from it by position.
     */
    private List<NotificationBean> list = new ArrayList<>();

    @Override
    public void initData() {
        if (getArguments() != null) {
            mParam = getArguments().getString(TAG);
        }
        adapter = new NotificationAdapter(getActivity(), R.layout.item_system_notification, list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            NotificationBean bean = list.get(position);
            // The customer-service entry carries no url or message id, so it goes to
            // ServiceActivity with the category instead of jumping.
            if(bean.getType().equals("customer_service_message")){
                Bundle bundle = new Bundle();
                bundle.putString("type", mParam);
                openActivityWithBundle(ServiceActivity.class, bundle);
            }else {

                // Entries whose read flag was 1 jump at once; unread ones are marked read first.
                if (bean.isHasRead()) {
                    ((MainActivity) getActivity()).jump(bean.getUrl(), bean.getExt());
                } else {
                    // Navigation waits for the server: on code 1 the list reloads from page 1 and
                    // MainActivity jumps to the item's url with its ext. Other codes and errors
                    // leave the item unread and stay on this screen.
                    messageModel.postEditMsg(bean.getMessage_id(), new CallBackUtil.getBaseBean() {
                        @Override
                        public void getBase(BaseBean baseBean) {
                            if (baseBean.getCode() == 1) {
                                page = 1;
                                loadData(true);
                                ((MainActivity) getActivity()).jump(bean.getUrl(), bean.getExt());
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
        page = 1;
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_notification;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private MessageModel messageModel = new MessageModel();

    final void loadData(boolean refresh) {
        // When logged out, the login prompt shows and no request is sent, and the list and empty
        // view keep their previous state.
        if (Constant.isNotLoginStatus()) {
            ll_not_login.setVisibility(View.VISIBLE);
            return;
        }
        ll_not_login.setVisibility(View.GONE);
        // TreeMap keeps the keys sorted by name, and the sign is computed over the five fields
        // before "sign" itself is added.
        Map<String, String> params1 = new TreeMap<>();
        params1.put("utype", "2");
        params1.put("uid", "" + Hawk.get("did"));
        params1.put("type", mParam);
        params1.put("page", page + "");
        params1.put("num", limit + "");
        String sign1 = Md5Util2.createSign(params1);
        params1.put("sign", sign1);
        ApiService.getInstance().api.postInformIndex(params1)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<TZXXBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(TZXXBean resultBean) {
                        // The clear runs before the code check, so a refresh answered with a code
                        // other than 1 empties the list and shows the empty view.
                        if (refresh) {
                            list.clear();
                        }
                        if (resultBean.getCode() == 1) {
                            // The customer-service summary always goes first. It is marked read so
                            // a click never sends a mark-read request for it, and it carries the
                            // response's count.
                            if (EmptyUtils.isNotEmpty(resultBean.getKefu())) {
                                TZXXBean.KefuBean kefuBean = resultBean.getKefu();
                                NotificationBean notificationBean = new NotificationBean();
                                notificationBean.setTitle("客服消息");
                                notificationBean.setContent(kefuBean.getContent());
                                notificationBean.setAddtime(kefuBean.getAddtime());
                                notificationBean.setCreate_time(kefuBean.getCreate_time());
                                notificationBean.setCount(resultBean.getCount());
                                notificationBean.setHasRead(true);
                                notificationBean.setType("customer_service_message");
                                list.add(notificationBean);
                            }
                            if (EmptyUtils.isNotEmpty(resultBean.getData())) {
                                for (int i = 0; i < resultBean.getData().size(); i++) {
                                    TZXXBean.DataBean dataBean = resultBean.getData().get(i);
                                    NotificationBean notificationBean = new NotificationBean();
                                    notificationBean.setTitle(dataBean.getTitle());
                                    notificationBean.setContent(dataBean.getContent());
                                    notificationBean.setAddtime(dataBean.getAddtime());
                                    notificationBean.setCreate_time(dataBean.getCreate_time());
                                    notificationBean.setUrl(dataBean.getUrl());
                                    // The numeric id becomes the message id that postEditMsg sends
                                    // on click.
                                    notificationBean.setMessage_id(dataBean.getId() + "");
                                    notificationBean.setSource(dataBean.getSource());
                                    notificationBean.setExt(dataBean.getExt());
                                    // A read value of 1 maps to read and 0 to unread; any other
                                    // value calls neither setter and leaves the bean's own
                                    // default.
                                    if (dataBean.getRead() == 1) {
                                        notificationBean.setHasRead(true);
                                    }else if(dataBean.getRead()==0){
                                        notificationBean.setHasRead(false);
                                    }
                                    notificationBean.setType("notification_message");
                                    list.add(notificationBean);
                                }
                            }
                        }
                        // Example: code 1 with no kefu and empty data gives size 0, which hides rv
                        // and shows ll_no_data with the hint.
                        if (list.size() == 0) {
                            rv.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                            tv_hint.setText("暂无相关通知");
                        } else {
                            rv.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Runs on the main thread because loadData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PatientMessageEvent event) {
        page = 1;
        loadData(true);
    }

    @OnClick(R.id.iv_go_login)
    public void onViewClicked() {
        ToAnotherActivity.toLoginActivity(getActivity());
    }
}
