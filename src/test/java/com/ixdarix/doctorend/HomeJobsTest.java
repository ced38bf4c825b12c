package com.ixdarix.doctorend;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.doctorend.mvp.function.home.StartServiceActivity;
import com.ixdarix.doctorend.mvp.function.home.StopServiceSetActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.InquiryDescriptionActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.PayInquiryActivity;
import com.ixdarix.doctorend.mvp.function.mz.MZDetailActivity;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.MissingpagesActivity;
import com.ixdarix.doctorend.ui.home.activity.AppointmentRegistrationActivity;
import com.ixdarix.doctorend.ui.home.activity.DateQueryActivity;
import com.ixdarix.doctorend.ui.home.activity.DiscontinuedActivity;
import com.ixdarix.doctorend.ui.home.activity.MoreArticleWebviewActivity;
import com.ixdarix.doctorend.ui.home.activity.RegistrationManagementActivity;
import com.ixdarix.doctorend.ui.home.activity.SetTimeWebviewActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionYesActivity;
import com.ixdarix.doctorend.ui.home.activity.news.HezuoYaodianActivity;
import com.ixdarix.doctorend.ui.mine.activity.TwoDimensioncodeYiActivity;
import com.ixdarix.doctorend.ui.mine.fragment.MyRegistrationActivity;
import com.ixdarix.doctorend.ui.web.WebActivity;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab and the offline clinic, as the seeded doctor reaches them from Home and Mine. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeJobsTest {

    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    private static String day(int offset, String pattern) {
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern(pattern));
    }

    private static View item(View root, int rv, int position) {
        return ((RecyclerView) root.findViewById(rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static View item(Phone phone, int rv, int position) {
        return item(phone.top().getWindow().getDecorView(), rv, position);
    }

    private static Phone click(Phone phone, View v) {
        v.performClick();
        return phone.settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertShows(Phone phone, String... texts) {
        List<String> shown = phone.texts();
        for (String t : texts) assertTrue(t + " not in " + shown, shown.contains(t));
    }

    private static void assertOn(Phone phone, Class<?> screen) {
        assertEquals(phone.describe(), screen, phone.top().getClass());
    }

    private static String url(Phone phone) {
        return shadowOf((WebView) phone.top().findViewById(R.id.simple_webview)).getLastLoadedUrl();
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** Pulls Home down to reload it. */
    private static Phone refresh(Phone phone) {
        ((SmartRefreshLayout) phone.top().findViewById(R.id.smart_refresh_layout)).autoRefresh();
        return phone.settle();
    }

    /** The Mine tab, its daily sign-in offer closed. */
    private static Phone mine(Phone phone) {
        phone.tap(R.id.mMain_rb4);
        TestBackend.await(() -> phone.dialog() != null);
        return phone.back();
    }

    /** From Home's 停诊设定: a stop notice of the offline clinic from tomorrow to the given day, published. */
    private static Phone publishStop(Phone phone, int lastDay) {
        phone.tap("停诊设定").type(R.id.et_remark, "外出参加学术会议，门诊暂停，敬请谅解").tap(R.id.tv_stop_date);
        List<NumberPicker> w = new ArrayList<>();
        wheels(phone.dialog().getWindow().getDecorView(), w);
        LocalDate end = LocalDate.now().plusDays(lastDay);
        w.get(0).setValue(end.getYear());
        w.get(1).setValue(end.getMonthValue());
        w.get(2).setValue(end.getDayOfMonth());
        return phone.tap("确定").tap("线下门诊").tap("发布");
    }

    @Test
    public void homeShowsTheDoctorsCardInquiriesScheduleAndArticles() {
        Phone phone = Phone.loggedIn();
        View home = phone.top().getWindow().getDecorView();
        assertEquals("3 1 6", text(home, R.id.tv_patient_num) + " " + text(home, R.id.tv_drugstore_num) + " " + text(home, R.id.tv_shop_num));
        assertShows(phone, "李明", "Lv1", "共有1名待接诊患者 1名问诊中患者", "王芳", "张伟", "出诊医院：仁和医院门诊楼2层内科",
                "电子处方", "合作药店", "停诊设定", "慢病管理", "名医名事", "健康科普", "行业资讯",
                "老年人冬季心血管保健", "李明医生：慢病随访的三个要点", "高血压患者的日常用药");
        View tomorrow = item(phone, R.id.rv_home_xxmz, 1);
        assertTrue(text(tomorrow, R.id.tv_name).endsWith("\n" + day(1, "MM.dd")));
        assertEquals("1人", text(tomorrow, R.id.tv1));
        assertEquals("暂无", text(item(phone, R.id.rv_home_xxmz, 3), R.id.tv1));
    }

    @Test
    public void articlesListByTypeOpenAndCollect() {
        Phone phone = Phone.loggedIn().tap("健康科普");
        assertShows(phone, "糖尿病饮食的五个误区", "春季过敏的预防");
        assertFalse(phone.texts().contains("老年人冬季心血管保健"));

        click(phone, item(phone, R.id.rv_home_myms, 0));
        assertOn(phone, MoreArticleWebviewActivity.class);
        assertTrue(url(phone), url(phone).endsWith("/Details/101/704"));
        assertEquals("1", text(phone.tap(R.id.iv_collect).top().getWindow().getDecorView(), R.id.tv_num));
        assertEquals("0", text(phone.tap(R.id.iv_collect).top().getWindow().getDecorView(), R.id.tv_num));
    }

    @Test
    public void eachShortcutOpensItsScreen() {
        Phone phone = Phone.loggedIn();
        Object[][] shortcuts = {{"电子处方", ElectronicPrescriptionYesActivity.class}, {"合作药店", HezuoYaodianActivity.class},
                {"停诊设定", DiscontinuedActivity.class}, {"慢病管理", MissingpagesActivity.class}, {"设定可约时间", SetTimeWebviewActivity.class}};
        for (Object[] s : shortcuts) {
            assertOn(phone.tap((String) s[0]), (Class<?>) s[1]);
            phone.back();
        }
        assertOn(phone.tap(R.id.ll_view_all), PayInquiryActivity.class);
    }

    @Test
    public void bannerPagesOpenTheirWebPageOrTheInquiryIntroduction() {
        Phone phone = Phone.loggedIn();
        Set<Class<?>> opened = new HashSet<>();
        for (int i = 0; i < 10 && opened.size() < 2; i++) {
            click(phone, ((ViewGroup) phone.top().findViewById(R.id.banner)).getChildAt(0));
            opened.add(phone.top().getClass());
            if (phone.top() instanceof WebActivity) {
                assertShows(phone, "平台公告");
                assertEquals("https://www.doctor-portal.example/notice", url(phone));
            }
            phone.back();
        }
        assertTrue(opened.toString(), opened.contains(WebActivity.class) && opened.contains(InquiryDescriptionActivity.class));
    }

    @Test
    public void businessCardShowsTheDoctorAndItsActionsAnswer() {
        Phone phone = Phone.loggedIn().tap(R.id.iv_mp);
        assertOn(phone, TwoDimensioncodeYiActivity.class);
        assertShows(phone, "李明", "主治医师   |   内科", "仁和医院");
        assertEquals("分享失败", phone.tap("微信").toast());
        assertEquals("下载完成", phone.tap("保存名片").toast());
        assertEquals("申请成功，名片将邮寄给您", phone.tap(R.id.iv).toast());
        assertEquals("您已申请过，请耐心等待", phone.tap(R.id.iv).toast());
    }

    @Test
    public void clinicDayListsItsPatientsAndOnlyAnEmptySlotCanBeCancelled() {
        Phone phone = Phone.loggedIn();
        click(phone, item(phone, R.id.rv_home_xxmz, 1).findViewById(R.id.tv1));
        assertOn(phone, DateQueryActivity.class);
        assertShows(phone, "普通", "1/10人", "仁和医院门诊楼2层内科", "赵磊", "未到诊");
        phone.tap(R.id.iv_delete_laji);
        assertShows(phone, "当前时段已有人预约，不可取消此时段的预约挂号");
        phone.tap("好的");

        click(phone, item(phone, R.id.rv_yuyuenumber, 0));
        assertOn(phone, AppointmentRegistrationActivity.class);
        assertShows(phone, "赵磊", "胃部不适，饭后胀气", "内科", "李明", day(1, "yyyy年MM月dd日") + " 上午", "普通门诊", "15.00元", "未到诊", "仁和医院门诊楼2层内科");

        // a morning without bookings, on a day that keeps its afternoon
        int d = 4;
        while (!Arrays.asList(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.THURSDAY).contains(LocalDate.now().plusDays(d).getDayOfWeek())) d++;
        phone.back().back().tap(R.id.tv_morexxmz);
        assertOn(phone, RegistrationManagementActivity.class);
        assertShows(phone, day(1, "MM/dd"), "预约人数：1人");
        phone.tap(day(d, "MM/dd"));
        assertShows(phone, "0/10人");
        phone.tap(R.id.iv_delete_laji).tap("确认取消");
        assertEquals("取消成功", phone.toast());
        assertShows(phone.back().tap(day(d, "MM/dd")), "暂无预约");
    }

    @Test
    public void stopNoticeRefundsTheBookedPatientsAndShowsAsSet() {
        Phone phone = Phone.loggedIn().tap("停诊设定");
        assertShows(phone, "停诊期间有3位已预约的患者，停诊后将通知他们", "在线问诊", "线下门诊", day(1, "yyyy年MM月dd日"));
        assertEquals("请输入不少于10字的停诊通知", phone.type(R.id.et_remark, "临时出差").tap("发布").toast());
        phone.back();

        publishStop(phone, 8);
        assertShows(phone, "停诊信息已保存，是否统一通知患者");
        phone.tap("是，需要通知");
        assertOn(phone, MainActivity.class);
        refresh(phone);
        assertEquals("已停诊", text(item(phone, R.id.rv_home_xxmz, 1), R.id.tv1));
        assertEquals("暂无", text(item(phone, R.id.rv_home_xxmz, 0), R.id.tv1));

        phone.tap("停诊设定");
        assertOn(phone, StopServiceSetActivity.class);
        assertShows(phone, "您已发布停诊通知", day(1, "yyyy-MM-dd"), day(8, "yyyy-MM-dd"), "线下门诊");
    }

    @Test
    public void clinicClosesOnlyWithoutBookedPatientsAndReopensFromHome() {
        Phone phone = mine(Phone.loggedIn()).tap("线下门诊");
        assertOn(phone, StartServiceActivity.class);
        assertShows(phone, "查看门诊详情");
        phone.tap("关闭服务");
        assertShows(phone, "已有患者预约了您的门诊时间，不可关闭服务");
        phone.tap("确定").back().tap(R.id.mMain_rb);

        publishStop(phone, 8).tap("否，不需通知");
        mine(phone).tap("线下门诊").tap("关闭服务");
        assertShows(phone, "关闭服务后患者将不能预约您的线下门诊时间，是否确认关闭");
        phone.tap("确认关闭");
        assertOn(phone, MainActivity.class);

        phone.tap(R.id.mMain_rb);
        assertShows(phone, "您所在的机构尚未开通线下门诊服务");
        phone.tap(R.id.ll_xxmz_before);
        assertShows(phone, "开通线下门诊服务");
        phone.tap("开通线下门诊服务");
        assertShows(phone, "您将在仁和医院开通线下门诊服务，是否确认开通？");
        phone.tap("确认");
        assertOn(phone, SetTimeWebviewActivity.class);
        assertTrue(url(phone), url(phone).endsWith("/SetTime/101"));
        assertShows(refresh(phone.back()), "出诊医院：仁和医院门诊楼2层内科");
    }

    @Test
    public void registrationRecordsFilterByStateAndOpenTheDetail() {
        Phone phone = mine(Phone.loggedIn()).tap("挂号记录");
        assertOn(phone, MyRegistrationActivity.class);
        assertShows(phone, "刘秀英", "赵磊", "已退诊", "未到诊", "已到诊");
        phone.tap("已到诊");
        assertShows(phone, "张伟", "王芳", "患者已评价", "患者未评价");
        View page = null;
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) page = f.getView();
        }
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount());
        click(phone, item(page, R.id.rv, 1));
        assertOn(phone, MZDetailActivity.class);
        assertShows(phone, "GH20240501901", "张伟", "血压控制不稳，头晕一周", "已到诊", "15.00元", "李明", "内科", "仁和医院门诊楼2层内科", "医生很耐心，讲解清楚");
    }
}
