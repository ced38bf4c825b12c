/*
 * Hosts a doctor's chat with one patient and keeps a status banner above the chat in step with the
 * consultation order. The patient id and display name arrive as intent extras, and the chat
 * fragment is created from those same extras. getHint fetches the order state and then the server
 * clock, stores order_id and code, and for each state code sets the banner text, the action
 * buttons and at most one running countdown among four CountDownTimer fields. onResume, the close
 * icon, a successful banner action and the fragment's send/refresh callbacks all call getHint
 * again. The end and withdraw buttons act on the order_id held from the last fetch.
 */
package com.ixdarix.doctorend.ui.studio.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.BaseBean;
import com.common.bean.DocTitle;
import com.common.bean.ServiceTime;
import com.common.model.CallBackUtil;
import com.common.model.DoctorModel;
import com.common.model.PatientModel;
import com.common.utils.SetTextStyle;
import com.common.utils.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.runtimepermissions.PermissionsManager;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.ui.studio.fragment.ChatFragment;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.OnclickUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SendAMessageActivity extends BaseActivity implements CallBackUtil.doctorSendMessageListener {

    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.ll_hint)
    RelativeLayout ll_hint;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    /**
     * Model objects that issue the network requests; their callbacks update this activity's views
     * directly.
     */
    private DoctorModel doctorModel = new DoctorModel();
    private PatientModel patientModel = new PatientModel();
    /**
     * mTimer counts down a paid consultation, mTimer1 a reading service, mTimer2 the reply
     * deadline for a bought consultation and mTimer3 the reply deadline for a bought reading. Each
     * branch of getHint cancels the others so their ticks do not overwrite each other in the
     * shared tv_hint.
     */
    private CountDownTimer mTimer, mTimer2, mTimer1, mTimer3;
    /**
     * Receives the count from each banner fetch. It is dereferenced in getHint without a null
     * check, so setNumberListener must have been called before the first fetch returns.
     */
    private CallBackUtil.getNumberListener getNumberListener;
    /**
     * Order id from the latest banner fetch, kept as a string. It stays null until a fetch
     * succeeds, and the end and withdraw requests send whatever value it holds.
     */
    private String order_id;
    /**
     * State code from the latest banner fetch; editChatState only acts when it is 1 or 3.
     */
    private int code;
    private String toChatUsername;
    private String chat_name;

    /**
     * Sets the title from the chat_name extra. When that extra is empty it falls back to the
     * cached user's nickname, and then to a fixed label if no user is cached. The literal string
     * "null" leaves the title unchanged. The right-hand action opens the inquiry settings screen
     * for the same user id and name.
     */
    private void initToolbar() {
        setBackArrow();
        toChatUsername = getIntent().getStringExtra("userId");
        EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
        chat_name = getIntent().getStringExtra("chat_name");
        if (TextUtils.isEmpty(chat_name)) {
            if (user != null) {
                setTitle(user.getNickname());
            } else {
                setTitle("问诊平台用户");
            }
        } else {
            if (!chat_name.equals("null")) {
                setTitle(chat_name);
            }
        }
        setMainTitleRightText("问诊设定", () -> ToAnotherActivity.toInquirySetActivity(mActivity, toChatUsername, chat_name));
    }

    /**
     * Sends the view-record request for the given id. Only on code 1 does it open the patient
     * record web page for the order id and hide the banner; any other code shows the server
     * message. Errors are dropped without notice.
     */
    private void toDoc(String phone, String id) {
        patientModel.postCaseLookDoc(phone, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 1) {
                    ToAnotherActivity.toWebActivity(mActivity, "https://clinic.example/wechat/emrecorddetail?id=" + id, getString(R.string.patient_record));
                    ll_hint.setVisibility(View.GONE);
                } else {
                    ToastUtil.showShort(mActivity, baseBean.getMsg());
                }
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
     * Sends the same view-record request for the current chat user. On success it reloads the
     * banner rather than just hiding it, so the next state from the server decides what is shown.
     */
    private void closeCaseHistory() {
        patientModel.postCaseLookDoc(toChatUsername, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 1) {
                    getHint();
                } else {
                    ToastUtil.showShort(mActivity, baseBean.getMsg());
                }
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
     * Asks the server to remind the patient to complete the medical record. On code 1 it confirms
     * with a toast and hides the banner; otherwise it shows the server message.
     */
    private void reminderPatient(String phone) {
        patientModel.postCasePer(phone, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 1) {
                    ToastUtil.showShort(mActivity, "已提醒患者完善病历");
                    ll_hint.setVisibility(View.GONE);
                } else {
                    ToastUtil.showShort(mActivity, baseBean.getMsg());
                }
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
     * Passes permission results to the shared PermissionsManager, which resolves any pending
     * permission requests made by the chat UI.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_amessage;
    }

    /**
     * Both the end and the withdraw actions ask for confirmation first and then post with the
     * stored order_id. Their responses are ignored, so the banner only changes on the next fetch.
     * Only withdraw is guarded against rapid repeat taps.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_apply, R.id.tv_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_end:
                DialogUtil.showReturnTips(mActivity, "结束问诊", "医生主动结束问诊，需患者确认无咨询问题，是否确认结束问诊？", "结束问诊", "继续问诊", new DialogSureCancelListenter() {
                            @Override
                            public void onSureListenter() {
                                doctorModel.endInquiry(order_id, new CallBackUtil.getBaseBean() {
                                    @Override
                                    public void getBase(BaseBean baseBean) {

                                    }

                                    @Override
                                    public void onError(String msg) {

                                    }
                                });
                            }

                            @Override
                            public void onCancelListenter() {

                            }
                        }

                        , false);
                break;
            case R.id.tv_apply:
                if (OnclickUtil.isFastClick()) {
                    return;
                }
                DialogUtil.showReturnTips(mActivity, "退诊提示", "若擅长专业与患者病症不符，可进行退诊，是否确认退诊？", "确认退诊", "继续问诊", new DialogSureCancelListenter() {
                            @Override
                            public void onSureListenter() {
                                doctorModel.applyStopInquiry(order_id, new CallBackUtil.getBaseBean() {
                                    @Override
                                    public void getBase(BaseBean baseBean) {

                                    }

                                    @Override
                                    public void onError(String msg) {

                                    }
                                });
                            }

                            @Override
                            public void onCancelListenter() {

                            }
                        }

                        , false);
                break;
            // The close icon does not hide the banner locally; it sends the record request, and
            // the banner is reloaded when that request succeeds.
            case R.id.iv_cancel:
                closeCaseHistory();
                break;
        }
    }

    /**
     * Cancels every countdown so no tick keeps writing to the views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeTimer();
    }

    /**
     * Accepts the pending contact invitation from the chat user so messaging can proceed. A
     * HyphenateException is only printed, and the screen still opens.
     */
    @Override
    public void initView() {
        initToolbar();
        Logger.e("进入发消息界面拿到的用户id"+getIntent().getStringExtra("userId"));
        try {
            EMClient.getInstance().contactManager().acceptInvitation(getIntent().getStringExtra("userId"));
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The fragment receives all of this activity's intent extras as its arguments. The activity
     * registers itself as its send listener, so messages sent in the chat reach send() and
     * refreshHint().
     */
    @Override
    public void initData() {
        ChatFragment easeChatFragment = new ChatFragment();
        easeChatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.ec_layout_container, easeChatFragment).commit();
        easeChatFragment.setDoctorSendMessageListener(this);
    }

    /**
     * Refetches the banner every time the screen comes back to the foreground, because the order
     * state may have changed elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getHint();
    }

    /**
     * Each timer is cancelled only if it was ever created, since all four start out null.
     */
    private void closeTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
        if (mTimer2 != null) {
            mTimer2.cancel();
        }
        if (mTimer3 != null) {
            mTimer3.cancel();
        }
    }

    /**
     * Two requests run in sequence: the order state first, then the server time, so countdowns are
     * measured against the server clock rather than the device clock. Before branching it hides
     * all action views and shows the banner in the highlight color, and each case turns back on
     * only what it needs. An unlisted code leaves the banner visible with whatever text it last
     * had.
     */
    private void getHint() {
        patientModel.postDocTitle(toChatUsername, new CallBackUtil.GetHintInfo() {
            @Override
            public void getInfo(DocTitle docTitle) {
                getNumberListener.getNumber(docTitle.getNumber());
                tv_hint.setTextColor(ContextCompat.getColor(mActivity, R.color.col_e1a628));
                ll_hint.setVisibility(View.VISIBLE);
                tv_end.setVisibility(View.GONE);
                tv_apply.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                iv_cancel.setVisibility(View.GONE);
                // Stored for the button handlers and for editChatState.
                order_id = docTitle.getId() + "";
                code = docTitle.getCode();
                doctorModel.getServiceTime(new CallBackUtil.getServiceTime() {
                    @Override
                    public void getInfo(ServiceTime serviceTime) {
                        // Remaining seconds: start time plus the service window (1800 s or 86400 s) minus server time
                        switch (docTitle.getCode()) {
                            case 1:
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                if (mTimer1 != null) {
                                    mTimer1.cancel();
                                }
                                if (mTimer3 != null) {
                                    mTimer3.cancel();
                                }
                                // Worked example: inquiry_time 10000 and server time 10500 give
                                // cha = 1300, so the timer runs for 1,300,000 ms and ticks once
                                // per second.
                                int cha = docTitle.getInquiry_time() + 1800 - serviceTime.getData();
                                Logger.e("可倒计时的时间" + cha);
                                // A negative or zero cha means the window has passed, and a value
                                // above 1800 means the start time lies ahead of the server clock.
                                // Either way no timer starts and the banner text is left as it
                                // was.
                                if (cha > 1800 || cha<=0) {
                                    return;
                                }
                                if (mTimer2 != null) {
                                    mTimer2.cancel();
                                }
                                // cha is multiplied by 1000L so the product is computed as a long.
                                mTimer2 = new CountDownTimer(cha * 1000L, 1000) {
                                    @Override
                                    public void onTick(long l) {
                                        // Skipped while the activity is finishing, so a late tick
                                        // does not style views that are going away.
                                        if (!mActivity.isFinishing()) {
                                            String s = chat_name + "购买了您的问诊，请在" + formatLongToTimeStr1(l) + "内回复患者，否则自动退诊";
                                            // Only the countdown between the two marker characters
                                            // gets the highlight color; the index is moved one
                                            // past the first marker so the marker itself stays
                                            // plain.
                                            int index = s.indexOf("在");
                                            int start = s.indexOf("内");
                                            SetTextStyle.setTextColor(mActivity, tv_hint, index + 1, start, s);
                                        }
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                };
                                mTimer2.start();
                                break;
                            case 5:
                                closeTimer();
                                iv_cancel.setVisibility(View.VISIBLE);
                                SetTextStyle.setTextClick(mActivity, tv_hint, "点此查看", "患者" + chat_name + "完善了病历信息，点此查看", () -> {
                                    toDoc(toChatUsername, docTitle.getId() + "");
                                });
                                break;
                            // Paid consultation in progress. End and withdraw are offered, and the
                            // countdown runs over a 24-hour window measured from inquiry_time.
                            case 2:
                                if (mTimer1 != null) {
                                    mTimer1.cancel();
                                }
                                if (mTimer2 != null) {
                                    mTimer2.cancel();
                                }
                                if (mTimer3 != null) {
                                    mTimer3.cancel();
                                }
                                tv_end.setVisibility(View.VISIBLE);
                                tv_apply.setVisibility(View.VISIBLE);
                                cha = docTitle.getInquiry_time() + 86400 - serviceTime.getData();
                                if (cha > 86400 || cha<=0) {
                                    return;
                                }
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                mTimer = new CountDownTimer(cha * 1000L, 1000) {
                                    @Override
                                    public void onTick(long l) {
                                        if (!mActivity.isFinishing()) {
                                            String s = "付费问诊中" + formatLongToTimeStr(l);
                                            // The highlight starts at index 5, just after the
                                            // five-character label, and runs to the end, covering
                                            // only the time.
                                            SetTextStyle.setTextColor(mActivity, tv_hint, 5, s.length(), s);
                                        }
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                };
                                mTimer.start();
                                break;
                            // Record not completed. The close icon appears, and the clickable
                            // phrase sends the reminder through reminderPatient.
                            case 6:
                                closeTimer();
                                iv_cancel.setVisibility(View.VISIBLE);
                                SetTextStyle.setTextClick(mActivity, tv_hint, "提醒患者", "患者未完善病历信息，点此提醒患者完善病历", () -> {
                                    reminderPatient(toChatUsername);
                                });
                                break;
                            // Cases 9 to 12, 8 and 7 show fixed text built from the sky and num
                            // fields and stop every countdown.
                            case 9:
                                closeTimer();
                                tv_hint.setText("当前为付费问诊，患者可在" + docTitle.getSky() + "天内免费发送消息");
                                break;
                            case 10:
                                closeTimer();
                                tv_hint.setText("当前为付费问诊，患者可免费发送" + docTitle.getNum() + "条消息");
                                break;
                            case 11:
                                closeTimer();
                                tv_hint.setText("当前为付费问诊，患者可在" + docTitle.getSky() + "天内免费发送" + docTitle.getNum() + "条消息");
                                break;
                            case 12:
                            case 8:
                                closeTimer();
                                tv_hint.setText("当前为付费问诊，患者购买问诊后，才可发送消息");
                                break;
                            case 7:
                                closeTimer();
                                tv_hint.setText("当前为免费问诊，患者发送消息无限制");
                                break;
                            // Reading service in progress. End, withdraw and the view-image link
                            // are all offered, using the same 24-hour window as case 2.
                            case 4:
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                if (mTimer2 != null) {
                                    mTimer2.cancel();
                                }
                                if (mTimer3 != null) {
                                    mTimer3.cancel();
                                }
                                tv_end.setVisibility(View.VISIBLE);
                                tv_apply.setVisibility(View.VISIBLE);
                                tv_look.setVisibility(View.VISIBLE);
                                cha = docTitle.getInquiry_time() + 86400 - serviceTime.getData();
                                if (cha > 86400 || cha<=0) {
                                    return;
                                }
                                if (mTimer1 != null) {
                                    mTimer1.cancel();
                                }
                                mTimer1 = new CountDownTimer(cha * 1000L, 1000) {
                                    @Override
                                    public void onTick(long l) {
                                        if (!mActivity.isFinishing()) {
                                            String s = "阅片服务中" + formatLongToTimeStr(l) + ",";
                                            SetTextStyle.setTextColor(mActivity, tv_hint, 5, s.length(), s);
                                            // The image link is re-bound on every tick and opens
                                            // the url from this fetch's record.
                                            SetTextStyle.setTextClick(mActivity, tv_look, "点此查看影像", "点此查看影像", new CallBackUtil.Spannable() {
                                                @Override
                                                public void click() {
                                                    ToAnotherActivity.toWebActivity(mActivity, docTitle.getUrl(), "影像资料");
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                };
                                mTimer1.start();
                                break;
                            // Bought reading service waiting for a reply. It mirrors case 1 but
                            // drives mTimer3.
                            case 3:
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                if (mTimer1 != null) {
                                    mTimer1.cancel();
                                }
                                if (mTimer2 != null) {
                                    mTimer2.cancel();
                                }
                                cha = docTitle.getInquiry_time() + 1800 - serviceTime.getData();
                                if (cha > 1800 || cha<=0) {
                                    return;
                                }
                                if (mTimer3 != null) {
                                    mTimer3.cancel();
                                }
                                mTimer3 = new CountDownTimer(cha * 1000L, 1000) {
                                    @Override
                                    public void onTick(long l) {
                                        if (!mActivity.isFinishing()) {
                                            String s = chat_name + "购买了您的阅片服务，请在" + formatLongToTimeStr1(l) + "内回复患者，否则自动退诊";
                                            int index = s.indexOf("在");
                                            int start = s.indexOf("内");
                                            SetTextStyle.setTextColor(mActivity, tv_hint, index + 1, start, s);
                                        }
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                };
                                mTimer3.start();
                                break;
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. For example, 3,725,000 ms gives hour 1,
     * minute 2, second 5, so the result is "01:02:05". A zero hour or minute is not padded, so
     * 59,000 ms gives "0:0:59", and hours beyond 99 simply print more digits.
     */
    public String formatLongToTimeStr(Long l) {
        long hour = l / (60 * 60 * 1000);
        long minute = (l - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (l - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        StringBuilder sb = new StringBuilder();
        if (hour < 10 && hour > 0) {
            sb.append("0").append(hour);
        } else {
            sb.append(hour);
        }
        if (minute < 10 && minute > 0) {
            sb.append(":0").append(minute);
        } else {
            sb.append(":" + minute);
        }
        if (second < 10) {
            sb.append(":0").append(second);
        } else {
            sb.append(":" + second);
        }
        return sb.toString();
    }

    /**
     * Minutes:seconds form for the half-hour countdowns. For example, 125,000 ms gives "02:05";
     * minutes are padded from 0 to 9, so 59,000 ms gives "00:59".
     */
    public String formatLongToTimeStr1(Long l) {
        long minute = l / (60 * 1000);
        long second = (l - minute * 60 * 1000) / 1000;
        StringBuilder sb = new StringBuilder();
        if (minute < 10 && minute >= 0) {
            sb.append("0").append(minute);
        } else {
            sb.append(minute);
        }
        if (second < 10) {
            sb.append(":0").append(second);
        } else {
            sb.append(":" + second);
        }
        return sb.toString();
    }

    /**
     * Only in the two reply-pending states (1 and 3) does it report to the server that the doctor
     * has answered. The banner is then refetched, which replaces the deadline countdown with
     * whatever state follows.
     */
    private void editChatState() {
        if (code == 1 || code == 3) {
            doctorModel.editChatState(order_id, new CallBackUtil.getBaseBean() {
                @Override
                public void getBase(BaseBean baseBean) {
                    getHint();
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    /**
     * Must be called before the first banner fetch completes; getHint reports each fetched count
     * through this listener.
     */
    public void setNumberListener(CallBackUtil.getNumberListener getNumberListener) {
        this.getNumberListener = getNumberListener;
    }

    /**
     * Called through the chat fragment's listener when the doctor sends a message; in any state
     * other than 1 or 3 it does nothing.
     */
    @Override
    public void send() {
        editChatState();
    }

    /**
     * Lets the chat fragment ask for the banner to be reloaded from the server.
     */
    @Override
    public void refreshHint() {
        getHint();
    }
}
