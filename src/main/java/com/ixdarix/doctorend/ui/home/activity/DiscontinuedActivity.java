/*
 * Lets a doctor publish a stop-consultation notice by picking start and stop dates, writing a
 * remark and ticking the services to suspend. initData puts tomorrow in both date labels and loads
 * the service list with a count hint, and onViewClicked opens a date picker or submits. Submitting
 * runs disconTinued to validate, then releaseTZ to post the notice, then a dialog that may call
 * notificationPatient with the same values. The chosen dates live only as label text, and time,
 * time2, remark and list_id are shared by the post and the later notify call.
 */
package com.ixdarix.doctorend.ui.home.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.bean.BaseBean;
import com.common.bean.DocregisterRegcloseInfo;
import com.common.bean.TZServiceBean;
import com.common.http.ApiService;
import com.common.model.DoctorModel;
import com.common.utils.DateUtils;
import com.common.utils.MapUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.TZServiceAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.OnclickUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 停诊通知
 */
public class DiscontinuedActivity extends BaseActivity {

    @BindView(R.id.tv_start_date)
    TextView tvStart;
    @BindView(R.id.tv_stop_date)
    TextView tvStop;
    @BindView(R.id.bt_fabu)
    Button btFabu;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Trimmed remark captured in disconTinued and sent again by notificationPatient.
     */
    private String remark;
    /**
     * Ids of the checked services, rebuilt by releaseTZ and reused unchanged by
     * notificationPatient.
     */
    private List<Integer> list_id = new ArrayList<>();
    /**
     * Backs the adapter: a row's select flag says whether it may be ticked, and its checked flag
     * says whether it is ticked.
     */
    private List<TZServiceBean.DataBean.ListBean> list = new ArrayList<>();
    private TZServiceAdapter adapter;
    /**
     * time comes from the start label and time2 from the stop label; both are set in disconTinued
     * before any network call.
     */
    private long time,time2;

    @Override
    public void initView() {
        initToolbar();
        // The adapter is given this same list instance, so changes made to list show up after
        // notifyDataSetChanged.
        adapter = new TZServiceAdapter(mActivity, R.layout.item_tz_service, list);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                TZServiceBean.DataBean.ListBean bean = list.get(i);
                // Only selectable rows flip their checked flag; a row loaded with type 0 has
                // select false, so tapping it changes nothing and the list still redraws.
                if (bean.isSelect()) {
                    if (bean.isChecked()) {
                        bean.setChecked(false);
                    } else {
                        bean.setChecked(true);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
        etRemark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the remark field has text to scroll, the parent may not intercept the
                // gesture, so the drag scrolls the text; on ACTION_UP interception is allowed
                // again.
                if (v.getId() == R.id.et_remark) {
                    if (canVerticalScroll(etRemark)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves the event to the EditText's own handling, so cursor
                // placement and text scrolling still work.
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discontinued;
    }

    @Override
    public void initData() {
        tvStart.setText(DateUtils.getTomorrowDate("yyyy年MM月dd日"));
        tvStop.setText(DateUtils.getTomorrowDate("yyyy年MM月dd日"));
        // Tomorrow is both the first date the pickers offer and the date they open on.
        start_time = DateUtils.getTomorrowCalendar();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2050, 12, 30);
        end_time = endCalendar;
        // The TreeMap iterates its keys in sorted order, and the sign is computed before "sign" is
        // added, so it never covers itself.
        Map<String, String> map = new TreeMap<>();
        map.put("id", Hawk.get("did") + "");
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance()
                .api
                .postDocStopCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<TZServiceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TZServiceBean bean) {
                        // Code 1 means success; any other code shows the server's message and
                        // leaves the list empty.
                        if (bean.getCode() == 1) {
                            // A zero count shows the plain hint; otherwise the count fills the
                            // formatted hint, e.g. 3 goes into tz_hint1.
                            if(bean.getData().getCount()==0){
                                tv_hint.setText(R.string.tz_hint);
                            }else{
                                tv_hint.setText(String.format(getResources().getString(R.string.tz_hint1),bean.getData().getCount()));
                            }

                            list.addAll(bean.getData().getList());
                            // Type 0 rows cannot be ticked, and every other type can; e.g. a row
                            // with type 2 gets select true.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getType() == 0) {
                                    list.get(i).setSelect(false);
                                } else {
                                    list.get(i).setSelect(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(mActivity, bean.getMsg());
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

    private void initToolbar() {
        setBackArrow();
        setTitle("停诊通知");
    }

    /**
     * Bounds for both pickers; neither is updated when a date is picked.
     */
    private Calendar start_time, end_time;

    @OnClick({R.id.tv_start_date, R.id.tv_stop_date, R.id.bt_fabu})
    public void onViewClicked(View view) {
        // Taps that come too soon after the last one are dropped, so a double tap cannot open two
        // pickers or post twice.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_start_date:
                // The picked date is only written into the label text; disconTinued parses it back
                // from there.
                TimePickerView pvTimes1 = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvStart.setText(DateUtils.getTime(date, "yyyy年MM月dd日"));
                    }
                })
                        .setTitleBgColor(0xFFFFFFFF)
                        .setDate(start_time)
                        .setRangDate(start_time, end_time)//可用范围日期
                        .setTitleText("选择开始日期")
                        .setTitleSize(15)
                        .setSubmitText("确定")
                        .setSubCalSize(15)//确定和取消文字大小
                        .setSubmitColor(ContextCompat.getColor(mActivity, R.color.blue_51))//确定按钮文字颜色
                        .setCancelText("取消")
                        .setCancelColor(ContextCompat.getColor(mActivity, R.color.blue_51))//取消按钮文字颜色
                        .setDividerColor(ContextCompat.getColor(mActivity, R.color.blue_51))//分割线的颜色
                        .setTextColorCenter(ContextCompat.getColor(mActivity, R.color.blue_51))//中间文字颜色
                        .setContentTextSize(15)//滚轮文字大小
                        .setLineSpacingMultiplier(2.5F)//行间距
                        .build();
                pvTimes1.show(view);

                break;
            case R.id.tv_stop_date:
                // Shares the start picker's range and initial date, so it opens on tomorrow, not
                // on the date in the start label.
                TimePickerView pvTimes2 = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvStop.setText(DateUtils.getTime(date, "yyyy年MM月dd日"));
                    }
                })
                        .setTitleBgColor(0xFFFFFFFF)
                        .setDate(start_time)
                        .setRangDate(start_time, end_time)//可用范围日期
                        .setTitleText("选择结束日期")
                        .setTitleSize(15)
                        .setSubmitText("确定")
                        .setSubCalSize(15)//确定和取消文字大小
                        .setSubmitColor(ContextCompat.getColor(mActivity, R.color.blue_51))//确定按钮文字颜色
                        .setCancelText("取消")
                        .setCancelColor(ContextCompat.getColor(mActivity, R.color.blue_51))//取消按钮文字颜色
                        .setDividerColor(ContextCompat.getColor(mActivity, R.color.blue_51))//分割线的颜色
                        .setTextColorCenter(ContextCompat.getColor(mActivity, R.color.blue_51))//中间文字颜色
                        .setContentTextSize(15)//滚轮文字大小
                        .setLineSpacingMultiplier(2.5F)//行间距
                        .build();
                pvTimes2.show(view);
                break;
            case R.id.bt_fabu:
                disconTinued();
                break;
        }
    }

    private void disconTinued() {
        // Length is counted after trimming, e.g. "  abc  " counts as 3 and is rejected.
        remark = etRemark.getText().toString().trim();
        if (remark.length() < 10) {
            ToastUtil.showShort(mActivity, "请输入不少于10字的停诊通知");
            return;
        }
        // end holds the start label text and start holds the stop label text, so compare_date gets
        // the start date first.
        String end = tvStart.getText().toString();
        String start = tvStop.getText().toString();
        int compare_date1 = DateUtils.compare_date(end, start, "yyyy年MM月dd日");
        // Only a positive result blocks submission; zero or negative passes.
        if (compare_date1 > 0) {
            ToastUtil.showShort(mActivity, "结束时间需晚于开始时间");
            return;
        }

        time = DateUtils.getTimeViaFormat(end, "yyyy年MM月dd日");
        time2 = DateUtils.getTimeViaFormat(start, "yyyy年MM月dd日");

        // Runs after time and time2 are assigned, so they are set even when no service is ticked.
        if(!isSelectTZExplain()){
            ToastUtil.showShort(mActivity, "请选择停诊服务");
            return;
        }

        releaseTZ();
    }

    /**
     * True at the first ticked row; an empty list or no ticked rows gives false.
     */
    private boolean isSelectTZExplain(){
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isChecked()){
                return true;
            }
        }

        return false;
    }

    private void showPop(String type, String content, String inform_name, String cancle_name) {
        DialogUtil.showReturnTips(mActivity, "", content, inform_name, cancle_name, new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                // Only the "notification_patient" type acts on confirm; any other type just closes
                // the dialog.
                if (type.equals("notification_patient")) {
                    notificationPatient();
                }
            }

            @Override
            public void onCancelListenter() {
                // Declining closes the screen, since the notice is already saved by then.
                finish();
            }
        }, true);
    }

    //统一通知患者
    private void notificationPatient() {
        // Sends the values stored by the last releaseTZ call, so it is only reached from that
        // call's success dialog.
        new DoctorModel().docInformPatient(MapUtils.getTZMap(time+"", time2+"", remark, list_id), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Success closes the screen; failure keeps it open and shows the message.
                if (baseBean.getCode() == 1) {
                    finish();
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

    //发布停诊通知
    private void releaseTZ() {
        // Cleared first so a repeated submit sends only the rows ticked now, without leftover ids.
        list_id.clear();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isChecked()){
                list_id.add(list.get(i).getId());
            }
        }
        ApiService.getInstance()
                .api
                .postDocregisterRegclose(MapUtils.getTZMap(time+"", time2+"", remark, list_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocregisterRegcloseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocregisterRegcloseInfo info) {
                        // A saved notice is followed by the question of whether to notify
                        // patients.
                        if (info.getCode() == 1) {
                            //询问是否统一通知患者
                            showPop("notification_patient", "停诊信息已保存，是否统一通知患者", "是，需要通知", "否，不需通知");
                        } else {
                            ToastUtil.showShort(mActivity, info.getMsg());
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
     * Content taller than the visible area makes the difference positive; e.g. layout height 500,
     * view height 300, paddings 20 and 20 give extent 260 and difference 240, so scrollY 0 returns
     * true.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        // Content that exactly fills the visible area cannot scroll.
        if (scrollDifference == 0) {
            return false;
        }
        // Content shorter than the area gives a negative difference; e.g. -40 with scrollY 0 makes
        // both tests false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
