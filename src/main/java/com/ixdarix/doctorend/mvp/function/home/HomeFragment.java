/*
 * Drives the doctor home tab: it loads one home payload through HomePresenter and fills the
 * banner, header, data-center counts, a two-week offline clinic grid, article types and articles,
 * and the paid-inquiry list. onResume, onHiddenChanged and pull-to-refresh all call
 * refreshHomeData, which resets paging and asks the presenter for the home index. The presenter
 * answers through getHomeDataSuccess, which caches the doctor fields, picks the view state from
 * StatusFactory and rebuilds the type list before appending the first article page. Article paging
 * shares currentPage, type_id and flag between the type-click and load-more listeners and
 * getArticleSuccess. Icon and button clicks are gated by StatusFactory status checks, and several
 * also wait for a server check.
 */
package com.ixdarix.doctorend.mvp.function.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.bean.DataBean;
import com.common.bean.DocOpenBean;
import com.common.bean.HomeIconInfo;
import com.common.bean.WeekDay;
import com.common.entity.Home;
import com.common.global.Constant;
import com.common.http.ApiService;
import com.common.model.DocStopModel;
import com.common.utils.DateUtils;
import com.common.utils.EaseIdUtil;
import com.common.utils.MapUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.OfflineOutpatientAdapter;
import com.ixdarix.doctorend.adapter.PayInquiryAdapter;
import com.ixdarix.doctorend.adapter.TypeAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.cache.UserCacheManager;
import com.ixdarix.doctorend.mvp.base.BaseMvpFragment;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.function.inquiry.InquiryDescriptionActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.PayInquiryActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.status.Audit;
import com.ixdarix.doctorend.status.GoToActivity;
import com.ixdarix.doctorend.status.StatusFactory;
import com.ixdarix.doctorend.ui.MissingpagesActivity;
import com.ixdarix.doctorend.ui.authentication.activity.PerfectInformationActivity;
import com.ixdarix.doctorend.ui.home.XianxiamenzhenBean;
import com.ixdarix.doctorend.ui.home.activity.DateQueryActivity;
import com.ixdarix.doctorend.ui.home.activity.DiscontinuedActivity;
import com.ixdarix.doctorend.ui.home.activity.MoreArticleWebviewActivity;
import com.ixdarix.doctorend.ui.home.activity.RegistrationManagementActivity;
import com.ixdarix.doctorend.ui.home.activity.SetTimeWebviewActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionNoActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionYesActivity;
import com.ixdarix.doctorend.ui.home.activity.news.HezuoPharmacyActivity;
import com.ixdarix.doctorend.ui.home.activity.news.HezuoYaodianActivity;
import com.ixdarix.doctorend.ui.mine.activity.TwoDimensioncodeActivity;
import com.ixdarix.doctorend.ui.mine.activity.TwoDimensioncodeYiActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.ixdarix.doctorend.ui.web.WebActivity;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.GlideImageLoader;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.SendMessageUtils;
import com.ixdarix.doctorend.util.TimeUtil;
import com.ixdarix.doctorend.wighet.CircleImageView;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * HomePresenter pushes results back through the HomeContracts.HomeView callbacks. The annotated
 * fields are views looked up by id in the fragment_home layout.
 */
public class HomeFragment extends BaseMvpFragment implements HomeContracts.HomeView {


    public static final String TAG = "HomeFragment";
    @BindView(R.id.tv_doctor_name)
    TextView tv_doctor_name;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_label)
    TextView tv_label;
    /**
     * Shown for the unverified, in-review and not-logged-in states and hidden after verification
     * passes, with ll_later taking its place.
     */
    @BindView(R.id.ll_before)
    LinearLayout ll_before;
    @BindView(R.id.ll_later)
    LinearLayout ll_later;
    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.rv_home_xxmz)
    RecyclerView rvHomeXxmz;
    @BindView(R.id.tv_patient_num)
    TextView tv_patient_num;
    @BindView(R.id.tv_drugstore_num)
    TextView tv_drugstore_num;
    /**
     * The ll_xxmz_* and ll_xswz_* fields form before/after pairs. The "before" panel is a
     * placeholder that can lead to authentication, and the "after" panel holds the live
     * offline-clinic grid or the paid-inquiry list.
     */
    @BindView(R.id.ll_xxmz_before)
    LinearLayout ll_xxmz_before;
    @BindView(R.id.ll_xxmz_after)
    LinearLayout ll_xxmz_after;
    @BindView(R.id.ll_xswz_before)
    LinearLayout ll_xswz_before;
    @BindView(R.id.ll_xswz_after)
    LinearLayout ll_xswz_after;
    @BindView(R.id.iv_before)
    ImageView iv_before;
    @BindView(R.id.ll_view_all)
    LinearLayout ll_view_all;
    @BindView(R.id.rv_home_xswz)
    RecyclerView rvHomeXswz;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_shop_num)
    TextView tv_shop_num;
    @BindView(R.id.iv_pay_inquiry)
    ImageView iv_pay_inquiry;
    @BindView(R.id.gv_top_icon)
    RecyclerView gvTopIcon;
    @BindView(R.id.rv_home_myms)
    RecyclerView rvHomeMyms;
    /**
     * Made visible by setArticle when the article response code is 0, together with disabling
     * load-more. Changing the type and loading more hide it again.
     */
    @BindView(R.id.rl_db)
    RelativeLayout rl_db;


    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_doctor_grade)
    TextView tv_doctor_grade;

    /**
     * Copied from the data center in setHomeData and written to tv_doctor_grade only in the
     * passVerification branch.
     */
    private String now_grade;

    private BaseRecyclerAdapter<Home.DocarticleArticleInfo.DataBean> articeleAdapter;//首页文章

    private HomePresenter homePresenter;

    /**
     * Backing list for articeleAdapter. getHomeDataSuccess and first-page type loads clear it,
     * while load-more appends to it, so the adapter must be notified after each change.
     */
    private List<Home.DocarticleArticleInfo.DataBean> articeleList;//首页文章数据源
    private PayInquiryAdapter payInquiryAdapter;


    /**
     * Created eagerly because TypeAdapter receives this same instance. setHomeData clears and
     * refills it instead of reassigning it, so any adapter built on it still sees the new data.
     */
    private List<Home.DocarticleArticletypeInfo.DataBean> articletypeList = new ArrayList<>();//文章类型数据源

    /**
     * img and tv are parallel arrays: entry i becomes icon i in initIcon, and positions 0 to 3
     * select the click branches there. Reordering them changes which action each icon runs, and tv
     * must be at least as long as img.
     */
    private int[] img = {R.drawable.icon_dzcf, R.drawable.icon_hzyf, R.mipmap.icon_tzsd, R.drawable.icon_mbgl};
    private String[] tv = {"电子处方", "合作药店", "停诊设定", "慢病管理"};


    /**
     * The last home index payload. setNum and setXxmz read it, so they work only after setHomeData
     * has assigned it.
     */
    private Home.HomeIndexBean.DataBean data;
    /**
     * dname through picture are copied from the data center on each home load. They feed the
     * header in passVerification and the bundle sent to the business-card screen.
     */
    private String dname;
    private String gname;
    private String depname;
    private String qrcode;
    private String picture;

    /**
     * Set to true only in passVerification and to false in the unverified and in-review branches.
     * notLogin leaves it unchanged, but the iv_mp click checks login before reading it.
     */
    private boolean erweimaFlag = false;



    /**
     * Creating the presenter also stores it in homePresenter, which the listeners and
     * refreshHomeData use later.
     */
    @Override
    protected BasePresenter providePresenter() {
        return createHomePresenter();
    }

    @Override
    public void initData() {

    }

    /**
     * loadingLayout stays in its loading state until getHomeDataSuccess calls showContent.
     * initAdapter must run before any presenter callback, because setArticle and setPayInquiry
     * notify the adapters it creates.
     */
    @Override
    public void initView() {
        loadingLayout.showLoading();
        initIcon();
        initRefreshListenter();
        initAdapter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {

    }

    /**
     * Replaces the loading view with the network error text. Nothing here retries; a later refresh
     * has to succeed for getHomeDataSuccess to show the content.
     */
    @Override
    public void networkError() {
        loadingLayout.showState(getString(R.string.network_error));
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    private String hname;
    /**
     * Id of the selected article type. Load-more reuses it, so it must change together with
     * currentPage whenever a type is chosen.
     */
    private int type_id;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    private TypeAdapter adapter;
    /**
     * Tells getArticleSuccess whether to clear articeleList first: true for a first page of a
     * newly chosen type, false for load-more appends.
     */
    private boolean flag = true;

    /**
     * time is one of "am", "pm" or "night" from the grid click handler, and days is the date
     * string carried by the clicked XianxiamenzhenBean.
     */
    private void toDateQueryActivity(String time, String days) {
        Bundle bundle = new Bundle();
        bundle.putString("days", days);
        bundle.putString("time", time);
        startActWithBundle(DateQueryActivity.class, bundle);
    }

    /**
     * 点击文章类型，重新加载该类型的第一页文章
     */
    private void setListener() {
        // The lambda's adapter parameter shadows the field, so the field is reached through
        // HomeFragment.this to move the selection highlight.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HomeFragment.this.adapter.selectOne(position);
            // The page is reset and flag set to true so that the reply replaces the old type's
            // articles instead of appending to them.
            currentPage = 1;
            type_id = articletypeList.get(position).getId();
            // A new type may have more pages even if the previous one was exhausted, so the end
            // marker is hidden and load-more re-enabled.
            rl_db.setVisibility(View.GONE);
            smart_refresh_layout.setEnableLoadMore(true);
            flag = true;
            homePresenter.getArticle(articletypeList.get(position).getId(), currentPage);
        });
    }

    /**
     * setHomeData calls this on every home load, so each refresh builds a new TypeAdapter over the
     * shared list. setListener must follow, or the new adapter has no click handler.
     */
    private void setAdapter() {
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        adapter = new TypeAdapter(getActivity(), R.layout.item_type, articletypeList);
        rv_type.setAdapter(adapter);

    }

    /**
     * Banner autoplay runs between onStart and onStop, so it stops while the fragment is not
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    /**
     * 1-based page index for articles. refreshHomeData and type clicks reset it to 1, and
     * load-more increments it before each request.
     */
    private int currentPage = 1;

    /**
     * Reloads the whole home payload on every resume, so returning from any launched screen shows
     * fresh counts and lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshHomeData();
    }

    /**
     * Shared entry point for resume, unhide and pull-to-refresh. It resets paging and sends the
     * home index request with a fixed type parameter of 25.
     */
    private void refreshHomeData() {
        currentPage = 1;
        Map<String, String> map = MapUtils.getMapWithId();
        map.put("type", "25");
        // type is put before getMapWithSign so that this call sees the complete parameter set.
        MapUtils.getMapWithSign(map);
        homePresenter.getHomeIndex(map, currentPage);
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * StatusFactory.getStatusLayout().execute invokes one of the Audit callbacks to match the
     * doctor's state. setHomeData stores the server status and caches the doctor fields before
     * calling this.
     */
    private void setView() {
        StatusFactory.getStatusLayout().execute(getActivity(), new Audit() {
            @Override
            public void unverified() {//未认证
                erweimaFlag = false;
                ll_before.setVisibility(View.VISIBLE);
                ll_later.setVisibility(View.GONE);
                iv_status.setVisibility(View.VISIBLE);
                tv_login.setVisibility(View.GONE);
                iv_status.setImageResource(R.mipmap.icon_qwzr);
                tv_patient_num.setText("—");
                tv_drugstore_num.setText("—");
                tv_shop_num.setText("—");
                ll_xswz_before.setVisibility(View.VISIBLE);
                ll_xswz_after.setVisibility(View.GONE);
                ll_xxmz_before.setVisibility(View.VISIBLE);
                ll_xxmz_after.setVisibility(View.GONE);
                ll_xswz_before.setClickable(true);
                ll_xxmz_before.setClickable(true);
            }

            @Override
            public void inReview() {//认证审核中
                erweimaFlag = false;
                ll_before.setVisibility(View.VISIBLE);
                ll_later.setVisibility(View.GONE);
                iv_status.setVisibility(View.VISIBLE);
                tv_login.setVisibility(View.GONE);
                iv_status.setImageResource(R.mipmap.icon_rzshz);
                tv_patient_num.setText("—");
                tv_drugstore_num.setText("—");
                tv_shop_num.setText("—");
                ll_xswz_before.setVisibility(View.VISIBLE);
                ll_xswz_after.setVisibility(View.GONE);
                iv_before.setImageResource(R.drawable.img_xswzrzz1);
                ll_xxmz_before.setVisibility(View.VISIBLE);
                ll_xxmz_after.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.img_xswzrzz);
                ll_xswz_before.setClickable(false);
                ll_xxmz_before.setClickable(false);
            }

            @Override
            public void passVerification() {//通过认证
                erweimaFlag = true;
                ll_before.setVisibility(View.GONE);
                ll_later.setVisibility(View.VISIBLE);
                tv_doctor_grade.setBackgroundResource(R.drawable.btn_lv1);
                ll_xswz_before.setVisibility(View.GONE);
                ll_xswz_after.setVisibility(View.VISIBLE);
                ll_xswz_before.setClickable(false);
                ll_later.setClickable(false);
                tv_doctor_name.setText(dname);
                tv_doctor_grade.setText(now_grade);
                GlideUtils.loadCircleImage(getActivity(), "https://www.doctor-portal.example/" + picture, iv_head);
                setNum();
            }

            @Override
            public void notLogin() {//未登录
                ll_before.setVisibility(View.VISIBLE);
                ll_later.setVisibility(View.GONE);
                iv_status.setVisibility(View.GONE);
                tv_login.setVisibility(View.VISIBLE);
                tv_patient_num.setText("—");
                tv_drugstore_num.setText("—");
                tv_shop_num.setText("—");
                ll_xswz_before.setVisibility(View.VISIBLE);
                ll_xswz_after.setVisibility(View.GONE);
                ll_xxmz_before.setVisibility(View.VISIBLE);
                ll_xxmz_after.setVisibility(View.GONE);
                ll_xswz_before.setClickable(true);
                ll_xxmz_before.setClickable(true);
            }
        });
    }

    /**
     * Fills the three counters with %d and then chooses the offline-clinic panel from the
     * comma-delimited business string. For example, ",1,3," contains ",1," and opens the grid,
     * while ",2,3," falls to the "not opened" placeholder.
     */
    private void setNum() {
        Home.HomeIndexBean.DataBean.DataCenterBean data_center = data.getData_center();
        tv_patient_num.setText(String.format("%d", data_center.getBusCount()));
        tv_drugstore_num.setText(String.format("%d", data_center.getRoomCount()));
        tv_shop_num.setText(String.format("%d", data_center.getGoodsCount()));
        String business = data_center.getBusiness();
        if (business.contains(",1,")) {
            //开通固定门诊
            ll_xxmz_before.setVisibility(View.GONE);
            ll_xxmz_after.setVisibility(View.VISIBLE);
            setXxmz();
        } else {
            ll_xxmz_before.setVisibility(View.VISIBLE);
            ll_xxmz_before.setClickable(true);
            ll_xxmz_after.setVisibility(View.GONE);
            tv_label.setText("您所在的机构尚未开通线下门诊服务");
            iv.setImageResource(R.drawable.img_xxmz_zwkt);

        }

    }

    /**
     * Builds a 14-day grid from DateUtils.getWeekDay. Each open or closed timestamp is formatted
     * as MM.dd and matched against WeekDay.day, and matching slots are overwritten. Open slots are
     * applied first and closures second, so a day whose morning appears in both lists ends up
     * showing "已停诊" (stopped).
     */
    private void setXxmz() {
        tv_hospital.setText("出诊医院：" + data.getReg().getAddress());
        List<Home.HomeIndexBean.DataBean.RegBean.TimeBean> time = data.getReg().getTime();//开通的门诊
        List<WeekDay> weekDay = DateUtils.getWeekDay();//用该变量来设置列表数据
        for (int i = 0; i < time.size(); i++) {
            // The numeric days value is turned into a string for timeStamp2Date. Timestamps that
            // fall outside the 14 generated days match no entry and are dropped.
            String days = time.get(i).getDays() + "";
            String s = TimeUtil.timeStamp2Date(days, "MM.dd");
            //for循环，谁相等谁就赋值
            for (int j = 0; j < weekDay.size(); j++) {
                if (s.equals(weekDay.get(j).day)) {
                    if (time.get(i).getReg_time1() == 1) {
                        // Every enabled slot of the day gets the same recount. For example,
                        // recount 3 with reg_time1 and reg_time3 both set to 1 writes "3人" to the
                        // morning and night cells.
                        weekDay.get(j).setSw(time.get(i).getRecount() + "人");
                    }
                    if (time.get(i).getReg_time2() == 1) {
                        weekDay.get(j).setXw(time.get(i).getRecount() + "人");
                    }
                    if (time.get(i).getReg_time3() == 1) {
                        weekDay.get(j).setWs(time.get(i).getRecount() + "人");
                    }

                }

            }

        }
        List<Home.HomeIndexBean.DataBean.RegBean.TimeCloseBean> time_close = data.getReg().getTime_close();
        for (int i = 0; i < time_close.size(); i++) {
            String days = time_close.get(i).getClose_days() + "";
            String s = TimeUtil.timeStamp2Date(days, "MM.dd");
            //for循环，谁相等谁就赋值
            for (int j = 0; j < weekDay.size(); j++) {
                if (s.equals(weekDay.get(j).day)) {
                    if (time_close.get(i).getClose_reg_time1() == 1) {
                        weekDay.get(j).setSw("已停诊");
                    }
                    if (time_close.get(i).getClose_reg_time2() == 1) {
                        weekDay.get(j).setXw("已停诊");
                    }
                    if (time_close.get(i).getClose_reg_time3() == 1) {
                        weekDay.get(j).setWs("已停诊");
                    }

                }

            }

        }

        final List<XianxiamenzhenBean> offlineList = new ArrayList<>();//两周的线下门诊数据
        // Reads exactly 14 entries, so getWeekDay must return at least 14 days or get(i) throws.
        // Each label is the weekday, a newline, then the MM.dd day.
        for (int i = 0; i < 14; i++) {
            offlineList.add(new XianxiamenzhenBean(weekDay.get(i).getWeek() + "\n" + weekDay.get(i).getDay(), weekDay.get(i).getSw(), weekDay.get(i).getXw(), weekDay.get(i).getWs(), weekDay.get(i).getDate()));
        }
        final OfflineOutpatientAdapter adapter = new OfflineOutpatientAdapter(getActivity(), R.layout.adapter_item_xxmz, offlineList);

        rvHomeXxmz.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvHomeXxmz.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv1, tv3 and tv4 children map to morning, afternoon and night queries.
                // Other child ids are ignored.
                switch (view.getId()) {
                    case R.id.tv1:
                        toDateQueryActivity("am", offlineList.get(position).getDate());
                        break;
                    case R.id.tv3:
                        toDateQueryActivity("pm", offlineList.get(position).getDate());
                        break;
                    case R.id.tv4:
                        toDateQueryActivity("night", offlineList.get(position).getDate());
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Sets up the article list and the paid-inquiry list. Both adapters are bound to field lists
     * that later code mutates in place and then notifies.
     */
    private void initAdapter() {
        articeleList = new ArrayList<>();
        articeleAdapter = new BaseRecyclerAdapter<Home.DocarticleArticleInfo.DataBean>(getActivity(), articeleList, R.layout.fragment_home_myms) {
            @Override
            public void convert(BaseRecyclerHolder holder, Home.DocarticleArticleInfo.DataBean data, int pos, boolean isScrolling) {
                holder.setText(R.id.tv, data.getTitle());
                holder.setText(R.id.tv2, TimeUtil.getInstance().getYyyyMmDdHhMmSs(data.getCreated_at()));
                holder.setImageByUrl(R.id.iv, "https://www.doctor-portal.example/" + data.getImg());

            }
        };
        rvHomeMyms.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHomeXxmz.addItemDecoration(
                new CustomDecoration(getActivity(), LinearLayout.VERTICAL, R.drawable.divider_ef, 0));
        rvHomeMyms.setAdapter(articeleAdapter);
        rvHomeMyms.setNestedScrollingEnabled(false);
        articeleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The fast-click guard drops rapid repeat taps, so one tap opens only one detail
                // screen.
                if (OnclickUtil.isFastClick()) {
                    return;
                }
                int id = articeleList.get(position).getId();
                toArticleDetail(id);
            }
        });

        rvHomeXswz.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHomeXswz.setNestedScrollingEnabled(false);
        // payInquiryLists is initialized where it is declared, so it is non-null here.
        // setPayInquiry refills that same instance later.
        payInquiryAdapter = new PayInquiryAdapter(R.layout.item_pay_inquiry, payInquiryLists, getActivity(), 1);
        rvHomeXswz.setAdapter(payInquiryAdapter);

        payInquiryAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Maps the patient uid to a chat id. The user profile is cached only when it is
            // missing or expired, before the chat screen opens. If the cache throws SQLException,
            // the trace is printed and no chat screen opens.
            String eId = EaseIdUtil.getEaseId(payInquiryLists.get(position).getUid() + "");
            try {
                if (UserCacheManager.notExistedOrExpired(eId)) {
                    Home.OnLine.DataBean.ChatBean chat = payInquiryLists.get(position).getChat();
                    UserCacheManager.save(eId, chat.getUname(), chat.getPic());
                }
                startActWithIntent(SendMessageUtils.toMessageActivity(eId, payInquiryLists.get(position).getReal_name()), SendAMessageActivity.class, null);
            } catch (SQLException e) {
                e.printStackTrace();
            }

        });
        // The adapter's refresh request goes through the presenter, which replies via
        // refreshPayInquirySuccess and setPayInquiry without reloading the rest of the page.
        payInquiryAdapter.setRefreshListener(() -> {
            homePresenter.refreshPayInquiry();
        });
    }






    /**
     * Builds the fixed icon row from img and tv and dispatches taps by position. Most actions run
     * inside a GoToActivity callback, and StatusFactory.getStatus().execute decides whether that
     * callback runs.
     */
    private void initIcon() {
        List<HomeIconInfo> list = new ArrayList<HomeIconInfo>();
        for (int i = 0; i < img.length; i++) {
            HomeIconInfo info = new HomeIconInfo();
            info.setImg(img[i]);
            info.setTv(tv[i]);
            list.add(info);
        }

        BaseRecyclerAdapter<HomeIconInfo> adapter = new BaseRecyclerAdapter<HomeIconInfo>(getActivity(), list, R.layout.adpater_item_homeicon) {
            @Override
            public void convert(BaseRecyclerHolder holder, HomeIconInfo data, int pos, boolean isScrolling) {
                holder.setText(R.id.tv, data.getTv());
                holder.setImageResource(R.id.img, data.getImg());

            }
        };
        gvTopIcon.addItemDecoration(
                new CustomDecoration(getActivity(), LinearLayout.VERTICAL, R.drawable.divider_trnsatle_15, 10));
        // Four columns match the four icons, so they sit in one row.
        gvTopIcon.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        gvTopIcon.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (OnclickUtil.isFastClick()) {
                    return;
                }
                if (position == 0) {
                    StatusFactory.getStatus().execute(getActivity(), new GoToActivity() {
                        @Override
                        public void gotoActivity() {
                            //这里执行实际的代码任务
                            //电子处方
                            Map<String, String> map = new TreeMap<>();
                            // The did is read from Hawk storage. If nothing is stored,
                            // concatenating with "" yields the text "null", which is still sent.
                            map.put("did", Hawk.get("did") + "");
                            // TreeMap keeps the keys sorted for createSign. The sign is computed
                            // before it is put into the map, so it covers only did.
                            map.put("sign", Md5Util2.createSign(map));
                            ApiService.getInstance().api.postIsOpen(map)
                                    .compose(BaseTransformer.transformer(HomeFragment.this.bindToLifecycle()))
                                    .subscribe(new BaseObserver<DocOpenBean>(getActivity()) {
                                        @Override
                                        public void onHandleSuccess(DocOpenBean bean) {
                                            // Code 1 means electronic prescribing is open, and
                                            // code 2 opens the not-open screen marked as coming
                                            // from home. Any other code does nothing.
                                            if (bean.getCode() == 1) {
                                                startAct(ElectronicPrescriptionYesActivity.class);
                                            } else if (bean.getCode() == 2) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("from", "fromHome");
                                                startActWithBundle(ElectronicPrescriptionNoActivity.class, bundle);

                                            }
                                        }
                                    });
                        }
                    });
                } else if (position == 1) {
                    //合作药店
                    StatusFactory.getStatus().execute(getActivity(), new GoToActivity() {
                        @Override
                        public void gotoActivity() {
                            //这里执行实际的代码任务
                            Map<String, String> map = new TreeMap<>();
                            map.put("did", Hawk.get("did") + "");
                            map.put("sign", Md5Util2.createSign(map));
                            ApiService.getInstance().api.postDocMedicine(map)
                                    .compose(BaseTransformer.transformer(HomeFragment.this.bindToLifecycle()))
                                    .subscribe(new BaseObserver<BaseBean>(getActivity()) {
                                        @Override
                                        public void onHandleSuccess(BaseBean baseBean) {
                                            // Codes 1 and 3 both open the partner pharmacy screen,
                                            // and code 2 opens the setup screen with type 0. Any
                                            // other code shows the server message as a toast.
                                            if (baseBean.getCode() == 1) {
                                                startAct(HezuoYaodianActivity.class);
                                            } else if (baseBean.getCode() == 2) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("from", "fromHome");
                                                bundle.putInt("type", 0);
                                                startActWithBundle(HezuoPharmacyActivity.class, bundle);
                                            } else if (baseBean.getCode() == 3) {
                                                startAct(HezuoYaodianActivity.class);
                                            } else {
                                                ToastUtil.showShort(getActivity(), baseBean.getMsg());
                                            }
                                        }
                                    });
                        }
                    });

                } else if (position == 2) {
                    //停诊设定
                    StatusFactory.getStatus().execute(getActivity(), new GoToActivity() {
                        @Override
                        public void gotoActivity() {
                            //这里执行实际的代码任务
                            DocStopModel docStopModel = new DocStopModel();
                            // DocStopModel reports through a plain Observer. onError is empty, so
                            // a failed request produces no visible feedback.
                            docStopModel.getDocStop(MapUtils.getMap(), new Observer<DataBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(DataBean data) {
                                    // Code 1 opens the stop-service setting screen, code 3 opens
                                    // the discontinued screen, and any other code shows the server
                                    // message.
                                    if (data.getCode() == 1) {
                                        //跳转到停诊页面
                                        startAct(StopServiceSetActivity.class);
                                    } else if (data.getCode() == 3) {
                                        startAct(DiscontinuedActivity.class);
                                    } else {
                                        ToastUtil.showShort(getActivity(), data.getMsg());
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
                    });
                } else {
                    //慢病管理
                    startAct(MissingpagesActivity.class);
                }
            }
        });
    }

    /**
     * Builds the detail address from a fixed prefix plus the stored did and the article id. The id
     * is also passed as a string extra named "aid".
     */
    private void toArticleDetail(int id) {
        Intent intent = new Intent();
        intent.putExtra("url", "https://www.doctor-portal.example/doc/#/Details/" + Hawk.get("did") + "/" + id);
        intent.putExtra("aid", "" + id);
        startActWithIntent(intent, MoreArticleWebviewActivity.class, null);
    }

    /**
     * The status check wraps the action, but only "xxmz" starts a screen. Any other value, such as
     * "xswz", passes the check and then does nothing.
     */
    private void toAuthentication(final String str) {
        StatusFactory.getStatus().execute(getActivity(), new GoToActivity() {
            @Override
            public void gotoActivity() {
                //这里执行实际的代码任务
                if (str.equals("xxmz")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "fromHome");
                    bundle.putInt("type", 0);
                    startActWithBundle(StartServiceActivity.class, bundle);
                }
            }
        });
    }

    /**
     * A single handler for all bound buttons, guarded against fast repeat taps. Ids without a case
     * fall through to default.
     */
    @OnClick({R.id.ll_later, R.id.iv_mp, R.id.ll_sdkyysd, R.id.tv_morexxmz, R.id.ll_xswz_before, R.id.ll_xxmz_before, R.id.tv_login, R.id.ll_view_all, R.id.tv_hint, 2131296348})
    public void onViewClicked(View view) {
        if (OnclickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_later:
                //设置个人信息
                startAct(PerfectInformationActivity.class);
                break;
            // Login is checked first. A verified doctor then gets the business card filled with
            // the cached fields, and everyone else gets the generic QR screen.
            case R.id.iv_mp:
                //电子名片
                //未登录时
                if (Constant.isNotLoginStatus()) {
                    DialogUtil.showToLoginDialog(getActivity());
                    return;
                }
                if (erweimaFlag) {
                    //跳转给yiwm 带数据
                    Bundle bundle = new Bundle();
                    bundle.putString("dname", dname);
                    bundle.putString("gname", gname);
                    bundle.putString("hname", hname);
                    bundle.putString("depname", depname);
                    bundle.putString("picture", picture);
                    bundle.putString("qrcode", qrcode);
                    startActWithBundle(TwoDimensioncodeYiActivity.class, bundle);
                } else {
                    startAct(TwoDimensioncodeActivity.class);
                }
                break;
            // Both the "view all" row and the hint text open the same inquiry list. setPayInquiry
            // makes the hint unclickable when the list is empty.
            case R.id.ll_view_all:
            case R.id.tv_hint:
                //跳转到问诊列表页面
                startAct(PayInquiryActivity.class);
                break;
            case R.id.tv_login://未登录
                ToAnotherActivity.toLoginActivity(getActivity());
                break;
            case R.id.ll_sdkyysd:
                /**
                 * 设定可约时间
                 */
                Intent intent = new Intent();
                intent.putExtra("url", "https://www.doctor-portal.example/doc/#/SetTime/" + Hawk.get("did"));
                startActWithIntent(intent, SetTimeWebviewActivity.class, null);
                break;
            case R.id.ll_xswz_before://获取审核
                toAuthentication("xswz");
                break;
            case R.id.ll_xxmz_before://获取审核
                toAuthentication("xxmz");
                break;
            case R.id.tv_morexxmz://查看全部
                // Asks the server whether registration is enabled before opening registration
                // management. Any code other than 1 shows the server message instead.
                Map<String, String> map = new TreeMap<>();
                map.put("did", Hawk.get("did") + "");
                map.put("sign", Md5Util2.createSign(map));
                ApiService.getInstance().api.postDocregisterisregister(map)
                        .compose(BaseTransformer.transformer(this.bindToLifecycle()))
                        .subscribe(new BaseObserver<BaseBean>(getActivity()) {
                            @Override
                            public void onHandleSuccess(BaseBean bean) {
                                if (bean.getCode() == 1) {
                                    startAct(RegistrationManagementActivity.class);
                                } else {
                                    ToastUtil.showShort(getActivity(), bean.getMsg());
                                }
                            }
                        });

                break;
            default:
                break;
        }
    }

    /**
     * Fragments switched with hide and show do not get onResume, so the data is reloaded here when
     * the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        Logger.e("刷新首页数据");
        refreshHomeData();
    }

    private List<Home.OnLine.DataBean> payInquiryLists = new ArrayList<>();

    protected HomePresenter createHomePresenter() {
        homePresenter = new HomePresenter(this);
        return homePresenter;
    }

    /**
     * Order matters: setHomeData must rebuild the type list and payload first. The list is cleared
     * because a home load is always page 1, and only then is the content revealed.
     */
    @Override
    public void getHomeDataSuccess(Home home) {
        setHomeData(home);
        articeleList.clear();
        setArticle(home);
        loadingLayout.showContent();
        smart_refresh_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getArticleSuccess(Home home) {
        if (flag) {
            articeleList.clear();
        }
        setArticle(home);
    }

    @Override
    public void refreshPayInquirySuccess(Home home) {
        setPayInquiry(home);
    }

    /**
     * Replaces the inquiry rows and chooses the hint from the two counts. For example, 2 waiting
     * and 5 in consultation gives both numbers, 0 and 5 gives only the in-consultation count, and
     * 2 and 0 gives only the waiting count. If the list is non-empty but both counts are 0, no
     * branch writes and the hint keeps its previous text.
     */
    private void setPayInquiry(Home home) {
        payInquiryLists.clear();
        payInquiryLists.addAll(home.getOnLine().getData());
        payInquiryAdapter.notifyDataSetChanged();
        if (payInquiryLists.size() == 0) {
            tv_hint.setText("暂无待接诊患者/问诊中患者");
            tv_hint.setClickable(false);
            ll_view_all.setVisibility(View.GONE);
            iv_pay_inquiry.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setClickable(true);
            ll_view_all.setVisibility(View.VISIBLE);
            Home.OnLine.CountBean count = home.getOnLine().getCount();

            if (!(count.getEtc_count() == 0 || count.getAsk_count() == 0)) {
                tv_hint.setText("共有" + count.getEtc_count() + "名待接诊患者 " + count.getAsk_count() + "名问诊中患者");
            }
            if (count.getEtc_count() == 0 && count.getAsk_count() != 0) {
                tv_hint.setText("共有" + count.getAsk_count() + "名问诊中患者");

            }
            if (count.getEtc_count() != 0 && count.getAsk_count() == 0) {
                tv_hint.setText("共有" + count.getEtc_count() + "名待接诊患者");

            }
            iv_pay_inquiry.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the payload, restarts the banner, caches the doctor fields and updates the view
     * state. It then rebuilds the article types with the first one selected and refreshes the
     * inquiry list.
     */
    private void setHomeData(Home home) {
        data = home.getHomeIndexBean().getData();
        List<Home.HomeIndexBean.DataBean.BannerBean> bannerList = home.getHomeIndexBean().getData().getBanner();
        Logger.e("从服务器获取的banner集合" + bannerList.toString());
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            list.add(bannerList.get(i).getPic());
        }
        Logger.e("需要设置到banner上的集合" + list.toString());

        //设置图片集合
        banner.setImages(list);
        banner.setImageLoader(new GlideImageLoader());

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Entries with app 0 open their url in WebActivity titled with the entry name. Any
                // other value opens the inquiry description screen.
                if (bannerList.get(position).getApp() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("url", bannerList.get(position).getUrl());
                    intent.putExtra("title", bannerList.get(position).getName());
                    startActWithIntent(intent, WebActivity.class, null);
                } else {
                    //跳转到app对应的介绍页面
                    startAct(InquiryDescriptionActivity.class);
                }
            }
        });
        banner.start();
        Home.HomeIndexBean.DataBean.DataCenterBean data_center = data.getData_center();
        int status = data_center.getStatus();
        // The server status is saved only when the user is logged in, so a logged-out session
        // keeps its not-logged-in status.
        if (!Constant.isNotLoginStatus()) {
            Constant.saveStatus(status + "");
        }
        dname = data_center.getTrue_name();
        gname = data_center.getGname();
        depname = data_center.getDepartment_name();
        hname = data_center.getHospital_name();
        qrcode = data_center.getQrcode();
        picture = data_center.getPicture();
        now_grade = data_center.getNow_grade();
        // setView runs after all cached fields are set, because passVerification reads them and
        // setNum reads data.
        setView();
        articletypeList.clear();
        articletypeList.addAll(home.getTypeInfo().getData());
        setAdapter();
        setListener();
        // The first type becomes selected and current. An empty type list would make get(0) throw
        // here.
        adapter.selectOne(0);
        type_id = articletypeList.get(0).getId();
        setPayInquiry(home);
    }

    /**
     * Code 1 with rows appends them. Code 0 marks the end by disabling load-more and showing
     * rl_db. Both refresh and load-more are finished on every reply, because either gesture may
     * have triggered it.
     */
    private void setArticle(Home home) {
        if (home.getInfo().getCode() == 1) {
            if (home.getInfo().getData() != null && home.getInfo().getData().size() > 0) {
                articeleList.addAll(home.getInfo().getData());
            }
        }
        if (home.getInfo().getCode() == 0) {
            smart_refresh_layout.setEnableLoadMore(false);
            rl_db.setVisibility(View.VISIBLE);
        }
        articeleAdapter.notifyDataSetChanged();
        smart_refresh_layout.finishRefresh();//传入false表示刷新失败
        smart_refresh_layout.finishLoadMore();
        // Any non-zero code, including failures other than 0, hides the end marker and allows
        // load-more again.
        if (home.getInfo().getCode() != 0) {
            rl_db.setVisibility(View.GONE);
            smart_refresh_layout.setEnableLoadMore(true);
        }

    }

    private void initRefreshListenter() {
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshHomeData();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and flag is cleared, so the reply is
                // appended for the current type_id. A failed page is not rolled back.
                currentPage++;
                rl_db.setVisibility(View.GONE);
                smart_refresh_layout.setEnableLoadMore(true);
                flag = false;
                homePresenter.getArticle(type_id, currentPage);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


}
