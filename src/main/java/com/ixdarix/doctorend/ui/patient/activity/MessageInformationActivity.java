/*
 * Shows the chat records for one user, whose uid and uname come from the launching intent's
 * bundle. initData reads those extras and attaches the shared list to the RecyclerView adapter.
 * Each onResume then sends two signed requests with uid and the did kept in Hawk: the records from
 * one replace the list contents, and the reply to the other is only logged. Responses arrive on
 * the main thread through observeOn, so the list and the adapter are only touched there. Tapping a
 * record opens a detail screen keyed by that record's rid.
 */
package com.ixdarix.doctorend.ui.patient.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DocclinicChatInfo;
import com.common.bean.DocclinicSetmsgInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.RvAdapterHeadFoot;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.util.TimeUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MessageInformationActivity extends BaseActivity {

    /**
     * Also used as the Hawk key under which initPost stores the formatted date of the first loaded
     * record.
     */
    public static String TAG = "MessageInformationActivity";

    @BindView(R.id.rv_remind)
    RecyclerView rvRemind;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.et_content)
    TextInputEditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.left_msg)
    TextView leftMsg;
    @BindView(R.id.right_msg)
    TextView rightMsg;
    private String uid;
    private String uname;
    private RvAdapterHeadFoot adapter;
    /**
     * The same list object is handed to the adapter in initAdapter, so it is cleared and refilled
     * in place and followed by notifyDataSetChanged rather than replaced.
     */
    private List<DocclinicChatInfo.DataBean> list = new ArrayList<>();
    /**
     * Month-day text for the first record of the latest successful load; stays null until a reply
     * with data arrives.
     */
    private String time;


    private void initToolbar() {
        setBackArrow();
        // The title comes from uname, which initData fills from the intent bundle.
        setTitle(uname);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.e("onDestroy" + Hawk.get("registration_time"));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_information;
    }

    @Override
    public void initView() {
        initToolbar();
        // Text entry and sending stay off on this screen, and onViewClicked is the only handler
        // bound to the send button.
        tvSend.setEnabled(false);
        etContent.setEnabled(false);
    }

    @Override
    public void initData() {
        // Both extras are optional; with no bundle, uid and uname stay null.
        if (getIntentBundle() != null) {
            uid = getIntentBundle().getString("uid");
            uname = getIntentBundle().getString("uname");
        }
        // initPost's callback calls notifyDataSetChanged on the adapter built here.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, not only the first; isRefresh true makes a
        // successful reply clear the list before adding records, so repeated resumes don't
        // duplicate entries.
        initPost(true);

        initPostMessage();


    }

    private void initPostMessage() {
        // A TreeMap iterates its keys in sorted order, and sign is put last so createSign sees
        // only the uid and did entries.
        Map<String, String> objectObjectHashMap = new TreeMap<>();
        objectObjectHashMap.put("uid", uid + "");
        objectObjectHashMap.put("did", Hawk.get("did") + "");
        objectObjectHashMap.put("sign", Md5Util2.createSign(objectObjectHashMap));


        ApiService.getInstance().api
                .postDocclinicSetmsg(objectObjectHashMap)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocclinicSetmsgInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocclinicSetmsgInfo docclinicSetmsgInfo) {
                        Logger.e("消息已读" + docclinicSetmsgInfo.toString());
                        int code = docclinicSetmsgInfo.getCode();    //1：成功，0：失败


                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initAdapter() {
        adapter = new RvAdapterHeadFoot(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setStackFromEnd(true);
        // With reverse layout, position 0 is drawn at the bottom end, so the first record of the
        // response sits nearest the bottom.
        layoutManager.setReverseLayout(true);
        rvRemind.setHasFixedSize(true);
        rvRemind.setLayoutManager(layoutManager);
        rvRemind.setAdapter(adapter);
        rvRemind.smoothScrollToPosition(list.size());

        Logger.e("adapter.getItemCount()---"+adapter.getItemCount());
        adapter.setOnItemClickListener(new RvAdapterHeadFoot.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the shared list directly, and rid is passed on as a string,
                // e.g. rid 42 becomes "42".
                int rid = list.get(position).getRid();
                ToAnotherActivity.toMZDetail1Activity(mActivity, rid + "");
            }
        });


    }

    private void initPost(boolean isRefresh) {
        Map<String, String> objectObjectHashMap = new TreeMap<>();
        objectObjectHashMap.put("uid", uid + "");
        objectObjectHashMap.put("did", Hawk.get("did") + "");
        objectObjectHashMap.put("sign", Md5Util2.createSign(objectObjectHashMap));


        ApiService.getInstance().api
                .postDocclinicChat(objectObjectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocclinicChatInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocclinicChatInfo docclinicChatInfo) {
                        Logger.e("聊天记录" + docclinicChatInfo.toString());
                        int code = docclinicChatInfo.getCode();
                        // Only code 1 changes the list; any other code goes straight to
                        // notifyDataSetChanged and leaves earlier records on screen.
                        if (code == 1) {

                            if (isRefresh) {
                                list.clear();
                            }
                            if (docclinicChatInfo.getData() != null && docclinicChatInfo.getData().size() > 0) {
                                List<DocclinicChatInfo.DataBean> data = docclinicChatInfo.getData();
                                // Only the first record's registration_time is formatted with the
                                // month-day pattern and stored under TAG.
                                int registration_time = data.get(0).getRegistration_time();
                                time = TimeUtil.getInstance().getTime(registration_time, "MM月dd日");
                                Hawk.put(TAG, time);
                                list.addAll(data);
                            }


                        }
                        // Runs after the shared list has been cleared and refilled, or left as it
                        // was.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Connected to tv_send by the view binding, behind a debouncing listener.
     */
    @OnClick(R.id.tv_send)
    public void onViewClicked() {

    }
}
