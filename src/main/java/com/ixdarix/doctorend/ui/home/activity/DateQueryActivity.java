/*
 * Shows a doctor's schedule as a calendar and the bookings for one chosen day. On start it loads
 * every day that has a schedule and marks those days on the calendar with the text 约. Selecting a
 * date stores that date in seconds in `day` and loads the day's entries into three slots: morning,
 * afternoon and evening. The segment named by the intent's "time" extra is then rendered, and the
 * three tabs switch the rendered segment through setAM, setPM and setNight. Each of those sets
 * `day_type`, so the delete icon cancels the pair formed by the last selected date and the last
 * shown segment. The booking list under the tabs is the shared `reglistnumber` list that backs
 * `numberAdapter`.
 */
package com.ixdarix.doctorend.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DocclinicReglistInfo;
import com.common.bean.DocregisterRegdayInfo;
import com.common.bean.DocregisterRegdaydelInfo;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.SetMZDetailUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 功能：日历界面
 */
public class DateQueryActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener{

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.ll_zhanweitu)
    LinearLayout llZhanweitu;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.iv_delete_laji)
    ImageView ivDeleteLaji;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.view_zhanweitu)
    LinearLayout viewZhanweitu;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.iv_one)
    View ivOne;
    @BindView(R.id.iv_two)
    View ivTwo;
    @BindView(R.id.iv_three)
    View ivThree;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_already_num)
    TextView tvAlreadyNum;
    @BindView(R.id.rv_yuyuenumber)
    RecyclerView rvYuyuenumber;
    @BindView(R.id.ll_dange)
    LinearLayout llDange;
    private int year;       //日历控件的当前年份
    private int month;      //日历控件的当前月份

    /**
     * Set only in onCalendarSelect, as calendar milliseconds divided by 1000, and sent as the
     * "day" parameter by cancaleAppointment.
     */
    private long day;    // 其他查询类型的时间戳
    /**
     * Set to 1, 2 or 3 by setAM, setPM and setNight, so it always names the segment currently
     * shown; cancaleAppointment sends it and uses it to decide which slot to clear on success.
     */
    private int day_type;  // 其他查询类型的时间下标

    /**
     * Holds the entries of the last day request; it is cleared before each refresh, so it only
     * ever reflects the currently selected date.
     */
    private List<DocregisterRegdayInfo.DataBean> danList = new ArrayList<>();           //单个日期的列表
    /**
     * Each slot is reset to null at the start of every day response, and a slot stays null when
     * the day has no entry of that subsection_type; null means "no schedule" to
     * setAM/setPM/setNight and to the cancel flow.
     */
    private DocregisterRegdayInfo.DataBean dataBean;        //上午
    private DocregisterRegdayInfo.DataBean dataBean2;       //下午
    private DocregisterRegdayInfo.DataBean dataBean3;       //晚上
    /**
     * Draws the bookings of the currently shown segment from reglistnumber; callers must mutate
     * that list in place and then notify, because the adapter is given the list instance once.
     */
    private BaseRecyclerAdapter<DocregisterRegdayInfo.DataBean.ReglistBean> numberAdapter;      //预约列表预约数字的适配器（个数）
    /**
     * Shared backing list of numberAdapter; setAM, setPM and setNight replace its contents, and
     * onViewClicked reads its size to decide whether a confirmation dialog is needed before
     * cancelling.
     */
    private List<DocregisterRegdayInfo.DataBean.ReglistBean> reglistnumber = new ArrayList<>();
    /**
     * Days returned by the full schedule request, used only to build the calendar marks.
     */
    private List<DocclinicReglistInfo.DataBean> list = new ArrayList<>();
    /**
     * Segment name from the intent: "am", "pm" or "night" picks which segment is rendered after
     * every day request; any other string leaves the morning rendering from the loop in place.
     */
    private String time1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_date_query;
    }

    /**
     * initView runs before initData, so the select listener is registered before initData scrolls
     * the calendar.
     */
    @Override
    protected void initDataAndView() {
        initView();
        initData();
    }

    @Override
    public void initView() {
        initToolbar();      //初始化toolbat
        initRili();         //初始化日历
    }

    /**
     * Reads an optional start date and segment from the intent, loads the marked days and wires
     * the booking list and its click handling.
     */
    @Override
    public void initData() {
        if(getIntentBundle()!=null){
            // "days" is a slash-separated year/month/day string; its three parts are parsed as
            // ints and passed to scrollToCalendar in that order.
            String days = getIntentBundle().getString("days");
            String[] split1 = days.split("/");
            if(split1!=null){
                String year = split1[0];
                String month = split1[1];
                String day = split1[2];
                Logger.e(year);
                Logger.e(month);
                Logger.e(day);
                calendarView.scrollToCalendar(Integer.valueOf(year),Integer.valueOf(month),Integer.valueOf(day));
            }
            time1 = getIntentBundle().getString("time");
        }
        // isRefresh true makes the response replace, not extend, the previous list of marked days.
        initPostDocclinicReglist(true);         //接口
        // Binds one booking row: name, sex and age, avatar, order status and, for finished orders,
        // whether the patient left an evaluation.
        numberAdapter = new BaseRecyclerAdapter<DocregisterRegdayInfo.DataBean.ReglistBean>(mActivity, reglistnumber, R.layout.adapter_item_date_number) {       //个单页预约数字的适配器
            @Override
            public void convert(BaseRecyclerHolder holder, DocregisterRegdayInfo.DataBean.ReglistBean bean, final int position, boolean isScrolling) {   //预约的人数设置来源
                holder.setText(R.id.tv_uname, bean.getUname());                                //用户名称

                // Sex 1 and 2 get a labelled prefix before the age; any other value shows the age
                // followed by 岁 only.
                int sex = bean.getSex();                                                      //性别设置
                if (sex == 1) {
                    holder.setText(R.id.tv_sex_age, "|  男  |  " + bean.getAge());
                } else if (sex == 2) {
                    holder.setText(R.id.tv_sex_age, "|  女  |  " + bean.getAge());
                } else {
                    holder.setText(R.id.tv_sex_age, bean.getAge() + "岁");
                }
                ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);                   //头像设置
                // The bean's picture path is appended to a fixed base URL and loaded as a circular
                // image.
                GlideUtils.loadCircleImage(mActivity, "https://www.clinic-app.example/" + bean.getPic(), iv_pic);
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                SetMZDetailUtils.setStatus(bean.getRegistration_stat(), tv_status);                 //订单状态
                TextView tv_evaluate = (TextView) holder.getView(R.id.tv_evaluate);
                // The evaluation label appears only when registration_stat is 2; there evaluate 1
                // shows "evaluated" and any other value shows "not evaluated", while all other
                // states hide the label.
                if (bean.getRegistration_stat() == 2) {                                             //已完成，才有评价
                    tv_evaluate.setVisibility(View.VISIBLE);
                    if (bean.getEvaluate() == 1) {
                        tv_evaluate.setText("患者已评价");
                    } else {
                        tv_evaluate.setText("患者未评价");
                    }
                } else {                                                                            //其他订单，就不显示
                    tv_evaluate.setVisibility(View.GONE);

                }

            }
        };
        rvYuyuenumber.setLayoutManager(new LinearLayoutManager(mActivity));
        rvYuyuenumber.setAdapter(numberAdapter);
        // Opens the order detail for the tapped booking, passing its rid as a string; rapid repeat
        // taps are ignored through OnclickUtil.isFastClick.
        numberAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (OnclickUtil.isFastClick()) {
                    return;
                }
                // position indexes reglistnumber directly, which is valid because that list is the
                // adapter's data.
                DocregisterRegdayInfo.DataBean.ReglistBean reglistBean = reglistnumber.get(position);
                int rid = reglistBean.getRid();

                ToAnotherActivity.toMZDetail1Activity(mActivity, rid + "");
            }
        });
    }

    /**
     * 功能：日历控件的初始化
     */
    private void initRili() {
        // The activity itself receives date selections, which drive every day request.
        calendarView.setOnCalendarSelectListener(this);
        year = calendarView.getCurYear();
        month = calendarView.getCurMonth();
    }

    /**
     * Builds a calendar entry for one day carrying a mark colour and text; the scheme map keys
     * entries by the toString of such an object, so two equal days produce the same key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }


    /**
     * 功能：toolbar标题的设置
     */
    private void initToolbar() {
        setBackArrow();//设置返回键
        // The right toolbar text is empty and its listener does nothing, so the right side shows
        // no working action.
        setMainTitleRightText("", new ToolbarListenter() {
            @Override
            public void onClickListenter() {

            }
        });
        setTitle("日历");

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Milliseconds are divided by 1000 before being stored and sent, e.g. 86,400,000 ms
        // becomes 86,400; the same seconds value is what a later cancel sends.
        day = calendar.getTimeInMillis() / 1000;
        // Replaces the generic title with the selected date, formed as year年month月day日.
        setTitle(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");  //设置标题日期
        initpostDocregisterRegday(true, calendar.getTimeInMillis() / 1000);
    }

    /**
     * 功能：单个查询列表的请求网络接口
     */
    private void initpostDocregisterRegday(boolean isRefresh, long day) {
        // Both the "no booking" placeholder and the detail block are hidden until the response
        // decides which to show; on error they stay hidden.
        viewZhanweitu.setVisibility(View.GONE);                 //暂无预约显示
        llZhanweitu.setVisibility(View.GONE);
        // A TreeMap keeps the parameters sorted by key, and the sign is computed from did and day
        // before "sign" itself is inserted.
        Map<String, String> params = new TreeMap<>();
        params.put("did", Hawk.get("did") + "");
        params.put("day", day + "");
        params.put("sign", Md5Util2.createSign(params));
        ApiService.getInstance().api.postDocregisterRegday(params)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocregisterRegdayInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DocregisterRegdayInfo docregisterRegdayInfo) {
                        Logger.e("单个查询列表" + docregisterRegdayInfo.toString());
                        // Clearing all three slots first keeps a segment from the previously
                        // selected day from surviving on a day that lacks it.
                        dataBean = null;
                        dataBean2 = null;
                        dataBean3 = null;

                        if (isRefresh) {
                            danList.clear();
                        }
                        // Entries are read only when code is 1 and data is non-empty; otherwise
                        // the slots stay null and the time1 switch shows the placeholder for the
                        // chosen segment.
                        if (docregisterRegdayInfo.getCode() == 1 && docregisterRegdayInfo.getData() != null && docregisterRegdayInfo.getData().size() > 0) {
                            danList.addAll(docregisterRegdayInfo.getData());

                            // Each entry goes to the slot for its subsection_type (1 morning, 2
                            // afternoon, 3 evening); a later entry of the same type overwrites an
                            // earlier one.
                            for (int i = 0; i < danList.size(); i++) {
                                int subsection_type = danList.get(i).getSubsection_type();

                                // Only the morning entry is rendered inside the loop; afternoon
                                // and evening are just stored and are drawn later by the time1
                                // switch or by a tab click.
                                if (subsection_type == 1) {                 //上午
                                    dataBean = danList.get(i);

                                    if (dataBean != null) {
                                        llZhanweitu.setVisibility(View.VISIBLE);

                                        if (dataBean.getType() == 1) {                          // 1普通2专家
                                            tvType.setText("普通");
                                        } else {
                                            tvType.setText("专家");
                                        }
                                        tvAddress.setText(dataBean.getAddress() + "");          //地址
                                        tvAlreadyNum.setText(dataBean.getAlreadt_num() + "/" + dataBean.getNum() + "人");       //执行人数和总人数
                                        List<DocregisterRegdayInfo.DataBean.ReglistBean> reglist = dataBean.getReglist();
                                        // The booking list is emptied only on refresh, and every
                                        // call in this class passes true.
                                        if (isRefresh) {
                                            reglistnumber.clear();
                                        }
                                        // With zero bookings the list is hidden instead of
                                        // redrawn; otherwise the morning bookings are appended and
                                        // the adapter notified.
                                        if (dataBean.getAlreadt_num() == 0) {
                                            rvYuyuenumber.setVisibility(View.GONE);
                                        } else {
                                            reglistnumber.addAll(reglist);
                                            numberAdapter.notifyDataSetChanged();
                                            rvYuyuenumber.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        viewZhanweitu.setVisibility(View.VISIBLE);          //暂无预约
                                        dataBean = null;
                                    }

                                } else if (subsection_type == 2) {      //下午
                                    dataBean2 = danList.get(i);
                                    // The placeholder is shown here only when no morning entry has
                                    // been seen earlier in the list.
                                    if (dataBean == null) {
                                        viewZhanweitu.setVisibility(View.VISIBLE);          //暂无预约
                                    }
                                } else if (subsection_type == 3) {     //晚上
                                    dataBean3 = danList.get(i);
                                    if (dataBean == null) {
                                        viewZhanweitu.setVisibility(View.VISIBLE);          //暂无预约
                                    }
                                }

                            }
                        }
                        // Re-renders the segment the screen was opened for, replacing whatever the
                        // loop drew; each branch also sets day_type for a later cancel.
                        switch (time1){
                            case "am":
                                setAM();
                                break;
                            case "pm":
                                setPM();
                                break;
                            case "night":
                                setNight();
                                break;
                        }


                        // Only a positive booking count is written into a tab label, e.g. a
                        // morning alreadt_num of 3 gives 上午(3); a zero count leaves the label text
                        // untouched.
                        if (EmptyUtils.isNotEmpty(dataBean)) {
                            if (dataBean.getAlreadt_num() > 0) {
                                tvOne.setText(String.format("上午(%d)", dataBean.getAlreadt_num()));
                            }
                        }
                        if (EmptyUtils.isNotEmpty(dataBean2)) {
                            if (dataBean2.getAlreadt_num() > 0) {
                                tvTwo.setText(String.format("下午(%d)", dataBean2.getAlreadt_num()));
                            }
                        }
                        if (EmptyUtils.isNotEmpty(dataBean3)) {
                            if (dataBean3.getAlreadt_num() > 0) {
                                tvThree.setText(String.format("晚上(%d)", dataBean3.getAlreadt_num()));
                            }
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
     * 功能：全部列表的请求网络接口
     */
    private void initPostDocclinicReglist(boolean isRefresh) {
        Map<String, String> params = new TreeMap<>();
        // Only the doctor id is signed here; the sign is computed before it is added to the map,
        // as in the day request.
        params.put("did", Hawk.get("did") + "");
        params.put("sign", Md5Util2.createSign(params));
        ApiService.getInstance().api.postDocclinicReglist(params)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocclinicReglistInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DocclinicReglistInfo docclinicReglistInfo) {
                        Logger.e("全部列表"+docclinicReglistInfo.toString());
                        // A code other than 1 leaves both the list and the calendar marks as they
                        // were.
                        if (docclinicReglistInfo.getCode() == 1) {
                            if (isRefresh) {
                                list.clear();
                            }
                            // An empty or null data list skips setSchemeDate, so existing marks
                            // are not cleared by an empty response.
                            if (docclinicReglistInfo.getData() != null && docclinicReglistInfo.getData().size() > 0) {
                                list.addAll(docclinicReglistInfo.getData());
                                HashMap<String, Calendar> map = new HashMap<>();
                                Logger.e("zzzzzzzzzzzzzz" + list.size());
                                for (int i = 0; i < list.size(); i++) {
                                    String days = list.get(i).getDays();
                                    // Each day string is split on "/" into year, month and day
                                    // parts, the same format the intent's "days" value uses.
                                    String[] split = days.split("/");
                                    // The key is the string form of a calendar built from the same
                                    // values as the stored entry, so duplicate days collapse into
                                    // one mark.
                                    map.put(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), -1, "约").toString(),
                                            getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), -1, "约"));
                                }
                                calendarView.setSchemeDate(map);
                            }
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
     * Handles the three segment tabs and the delete icon; rapid repeat clicks are dropped before
     * any branch runs.
     */
    @OnClick({R.id.iv_delete_laji, R.id.ll_one, R.id.ll_two, R.id.ll_three})
    public void onViewClicked(View view) {
        if (OnclickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_one:           //上午
                setAM();

                break;
            case R.id.ll_three:         //夜间
                setNight();
                break;
            case R.id.ll_two:           //下午
                setPM();

                break;

            case R.id.iv_delete_laji:
                // When the shown segment has bookings, the request is sent at once and the server
                // decides; its code 2 answer then opens the "cannot cancel" dialog. With no
                // bookings a confirmation dialog comes first.
                if (reglistnumber.size() > 0) {
                    cancaleAppointment();                           //取消预约
                } else {
                    // The final false is passed through to DialogUtil with no other use here; only
                    // the sure button triggers the cancel.
                    DialogUtil.showReturnTips(mActivity, "", "当前时段尚无人预约，确认取消此时段的预约挂号吗", "确认取消", "我再想想", new DialogSureCancelListenter() {
                        @Override
                        public void onSureListenter() {

                            cancaleAppointment();                            //取消预约
                        }

                        @Override
                        public void onCancelListenter() {

                        }
                    }, false);
                }
                break;
        }
    }


    /**
     * 功能：取消预约
     */
    private void cancaleAppointment() {
        Map<String, String> params = new TreeMap<>();
        params.put("did", Hawk.get("did") + "");
        params.put("day", day + "");
        Logger.e("取消预约的时间戳----" + day + "");
        params.put("day_type", day_type + "");
        Logger.e("取消预约的数字----" + day_type + "");
        params.put("sign", Md5Util2.createSign(params));
        ApiService.getInstance().api.postDocregisterRegdaydel(params)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocregisterRegdaydelInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DocregisterRegdaydelInfo docregisterRegdaydelInfo) {
                        Logger.e("取消预约" + docregisterRegdaydelInfo.toString());
                        // Code 1 is success; 2 means the segment already has bookings, 3 means no
                        // schedule was set, 4 is a failure, and any other code is reported as
                        // missing parameters.
                        if (docregisterRegdaydelInfo.getCode() == 1) {              //成功
                            // Any day_type other than 1 or 2 clears the evening slot, matching
                            // setNight's value of 3.
                            if (day_type == 1) {                                    //上午
                                dataBean = null;
                            } else if (day_type == 2) {                             //下午
                                dataBean2 = null;
                            } else {                                               //晚上
                                dataBean3 = null;
                            }
                            // The calendar mark for the selected date is removed only once all
                            // three segments of that day are gone, e.g. cancelling the morning
                            // while the afternoon is still set keeps the 约 mark.
                            if (dataBean == null && dataBean2 == null && dataBean3 == null) {
                                calendarView.removeSchemeDate(calendarView.getSelectedCalendar());
                            }
                            // After success the detail block is hidden and the placeholder shown,
                            // without re-requesting the day.
                            llZhanweitu.setVisibility(View.GONE);
                            viewZhanweitu.setVisibility(View.VISIBLE);
                            ToastUtil.showShort(mActivity, "取消成功");


                        } else if (docregisterRegdaydelInfo.getCode() == 2) {         //已有预约消息，不能取消
                            DialogUtil.showReturnTips(mActivity, "", "当前时段已有人预约，不可取消此时段的预约挂号", "好的", "", new DialogSureCancelListenter() {
                                @Override
                                public void onSureListenter() {

                                }

                                @Override
                                public void onCancelListenter() {

                                }
                            }, false);

                        } else if (docregisterRegdaydelInfo.getCode() == 3) {         //没有排班消息，不可取消
                            ToastUtil.showShort(mActivity, "当前时段未设置排班，不可取消");

                        } else if (docregisterRegdaydelInfo.getCode() == 4) {         //取消预约接口错误
                            ToastUtil.showShort(mActivity, " 取消失败");

                        } else {
                            ToastUtil.showShort(mActivity, " 缺少参数");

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
     * 清除文字颜色
     */
    private void cleanTextClor() {
        tvOne.setTextColor(getResources().getColor(R.color.gray_99));
        tvTwo.setTextColor(getResources().getColor(R.color.gray_99));
        tvThree.setTextColor(getResources().getColor(R.color.gray_99));
    }

    /**
     * 功能：清除底部各种时间的背景
     */
    private void cleanBootomView() {
        ivOne.setVisibility(View.INVISIBLE);
        ivThree.setVisibility(View.INVISIBLE);
        ivTwo.setVisibility(View.INVISIBLE);
    }

    /**
     * 功能：清除按钮的点击事件
     */
    private void cleanBootomClick() {
        llOne.setEnabled(false);
        llTwo.setEnabled(false);
        llThree.setEnabled(false);
    }

    /**
     * Shows the morning slot: sets day_type 1, highlights the first tab, then either fills the
     * detail block from dataBean or shows the placeholder when the slot is null.
     */
    private void setAM() {

        day_type = 1;

        cleanTextClor();                //清除文字颜色
        cleanBootomView();              //清除底部各种时间的背景
        tvOne.setTextColor(getResources().getColor(R.color.blue_3b));
        ivOne.setVisibility(View.VISIBLE);
        if (dataBean != null) {
            if (dataBean.getType() == 1) {                          // 1普通2专家
                tvType.setText("普通");
            } else {
                tvType.setText("专家");
            }
            tvAddress.setText(dataBean.getAddress() + "");
            // The count reads booked over total, e.g. alreadt_num 2 and num 10 give "2/10人".
            tvAlreadyNum.setText(dataBean.getAlreadt_num() + "/" + dataBean.getNum() + "人");
            List<DocregisterRegdayInfo.DataBean.ReglistBean> reglist = dataBean.getReglist();
            int alreadt_num = dataBean.getAlreadt_num();

            // The shared list is emptied before refilling, so bookings of the previously shown
            // segment never stay in it.
            reglistnumber.clear();

            // With zero bookings the list view is hidden and the adapter is not notified; it stays
            // hidden until a segment with bookings is shown.
            if (alreadt_num == 0) {
                rvYuyuenumber.setVisibility(View.GONE);
            } else {
                reglistnumber.addAll(reglist);
                Logger.e("有数据，你是不是空啊---" + reglist.size());
                numberAdapter.notifyDataSetChanged();
                rvYuyuenumber.setVisibility(View.VISIBLE);
            }


            viewZhanweitu.setVisibility(View.GONE);          //暂无预约
            llZhanweitu.setVisibility(View.VISIBLE);
        } else {

            viewZhanweitu.setVisibility(View.VISIBLE);          //暂无预约
            llZhanweitu.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as setAM for the afternoon slot, with day_type 2 and the second tab highlighted.
     */
    private void setPM() {

        day_type = 2;

        cleanTextClor();        //清除文字颜色
        cleanBootomView();      //清除底部各种时间的背景
        tvTwo.setTextColor(getResources().getColor(R.color.blue_3b));
        ivTwo.setVisibility(View.VISIBLE);
        if (dataBean2 != null) {
            if (dataBean2.getType() == 1) {                      // 1普通2专家
                tvType.setText("普通");
            } else {
                tvType.setText("专家");
            }
            // The address is passed to the TextView unchanged here, while setAM appends an empty
            // string first.
            tvAddress.setText(dataBean2.getAddress());
            tvAlreadyNum.setText(dataBean2.getAlreadt_num() + "/" + dataBean2.getNum() + "人");
            List<DocregisterRegdayInfo.DataBean.ReglistBean> reglist = dataBean2.getReglist();
            int alreadt_num = dataBean2.getAlreadt_num();

            reglistnumber.clear();


            if (alreadt_num == 0) {
                rvYuyuenumber.setVisibility(View.GONE);
            } else {
                reglistnumber.addAll(reglist);
                Logger.e("有数据，你是不是空啊---" + reglist.size());
                numberAdapter.notifyDataSetChanged();
                rvYuyuenumber.setVisibility(View.VISIBLE);
            }


            viewZhanweitu.setVisibility(View.GONE);
            llZhanweitu.setVisibility(View.VISIBLE);
        } else {
            viewZhanweitu.setVisibility(View.VISIBLE);
            llZhanweitu.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as setAM for the evening slot, with day_type 3 and the third tab highlighted.
     */
    private void setNight() {

        day_type = 3;

        cleanTextClor();
        cleanBootomView();
        tvThree.setTextColor(getResources().getColor(R.color.blue_3b));
        ivThree.setVisibility(View.VISIBLE);

        if (dataBean3 != null) {
            if (dataBean3.getType() == 1) {                                      // 1普通2专家
                tvType.setText("普通");
            } else {
                tvType.setText("专家");
            }
            tvAddress.setText(dataBean3.getAddress());
            tvAlreadyNum.setText(dataBean3.getAlreadt_num() + "/" + dataBean3.getNum() + "人");
            List<DocregisterRegdayInfo.DataBean.ReglistBean> reglist = dataBean3.getReglist();
            int alreadt_num = dataBean3.getAlreadt_num();

            // Replaces the shared booking list with the evening bookings only when their count is
            // non-zero, as in the other segment methods.
            reglistnumber.clear();
            if (alreadt_num == 0) {
                rvYuyuenumber.setVisibility(View.GONE);
            } else {
                reglistnumber.addAll(reglist);
                Logger.e("有数据，你是不是空啊---" + reglist.size());
                numberAdapter.notifyDataSetChanged();
                rvYuyuenumber.setVisibility(View.VISIBLE);
            }


            viewZhanweitu.setVisibility(View.GONE);
            llZhanweitu.setVisibility(View.VISIBLE);
        } else {

            viewZhanweitu.setVisibility(View.VISIBLE);
            llZhanweitu.setVisibility(View.GONE);
        }
    }


}
