/*
 * Robolectric tests that drive the doctor app through Phone, a screen-level helper, and each test
 * starts after TestBackend.fresh(). Expected dates come from day(), which adds an offset to
 * today's date, so the assertions follow the calendar of the run rather than fixed days. The
 * helpers return the Phone, so taps, typing and back presses chain into one flow. mine() and
 * pastSignIn() close the sign-in dialog that comes back whenever the Mine tab shows. The tests
 * check screens, toasts, list counts and the URL that a web view loaded.
 */
package com.ixdarix.doctorend;

import android.view.View;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.doctorend.mvp.function.appointment.AppointmentTimeActivity;
import com.ixdarix.doctorend.mvp.function.home.StartServiceActivity;
import com.ixdarix.doctorend.mvp.function.home.StopServiceSetActivity;
import com.ixdarix.doctorend.mvp.function.mz.MZDetailActivity;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.home.activity.AppointmentRegistrationActivity;
import com.ixdarix.doctorend.ui.home.activity.DateQueryActivity;
import com.ixdarix.doctorend.ui.home.activity.RegistrationManagementActivity;
import com.ixdarix.doctorend.ui.home.activity.SetTimeWebviewActivity;
import com.ixdarix.doctorend.ui.mine.fragment.MyRegistrationActivity;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offline clinic, its registrations and the stop notice, as the seeded doctor reaches them from Home, Mine and the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ClinicJobsTest {

    @Before
    public void setUp() {
        // Each test begins from what TestBackend.fresh() sets up, so the seeded figures asserted
        // below are every test's starting point: one booking tomorrow and three booked patients
        // for the stop notice.
        TestBackend.fresh();
    }

    /**
     * Formats today plus offset days with Locale.CHINA. For example, day(1, "MM/dd") is tomorrow
     * with a two-digit month and day, while "yyyy年M月d日" drops the leading zeros.
     */
    private static String day(int offset, String pattern) {
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern(pattern, Locale.CHINA));
    }

    /**
     * Finds only rows the RecyclerView has already laid out, because a position off screen has no
     * view holder. Callers therefore use positions near the top of a list.
     */
    private static View item(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Looks the list up by id on the top activity, so it reads whichever screen is in front.
     */
    private static View item(Phone phone, int rv, int position) {
        return item((RecyclerView) phone.top().findViewById(rv), position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Pulls Home down to reload it. */
    private static Phone refresh(Phone phone) {
        ((SmartRefreshLayout) phone.top().findViewById(R.id.smart_refresh_layout)).autoRefresh();
        return phone.settle();
    }

    /** Closes the daily sign-in offer, which the Mine tab shows whenever it shows again. */
    private static Phone pastSignIn(Phone phone) {
        // The dialog may come up only after the tab has loaded, hence the wait; back then
        // dismisses it.
        TestBackend.await(() -> phone.dialog() != null);
        return phone.back();
    }

    /** The Mine tab, its daily sign-in offer closed. */
    private static Phone mine(Phone phone) {
        // Every later return to Mine must also go through pastSignIn, as the tests do when they
        // come back to the tabs.
        return pastSignIn(phone.tap(R.id.mMain_rb4));
    }

    /** Sets the date picker that the view with this id opens to the day so many days ahead. */
    private static Phone pickDay(Phone phone, int id, int offset) {
        phone.tap(id);
        // Takes the dialog's NumberPickers in view order and sets them as year, month and day, so
        // it relies on the picker laying out its columns in that order.
        List<NumberPicker> w = Phone.views(phone.dialog().getWindow().getDecorView(), NumberPicker.class);
        LocalDate d = LocalDate.now().plusDays(offset);
        w.get(0).setValue(d.getYear());
        w.get(1).setValue(d.getMonthValue());
        w.get(2).setValue(d.getDayOfMonth());
        return phone.tap("确定");
    }

    /** From Home's 停诊设定: a stop notice of the offline clinic from tomorrow to the given day, published. */
    private static Phone publishStop(Phone phone, int lastDay) {
        phone.tap("停诊设定").type(R.id.et_remark, "外出参加学术会议，门诊暂停，敬请谅解");
        // The start is left at the screen's default, tomorrow, which the stop-notice test asserts.
        // With lastDay 8, the stop covers 1 to 8 days ahead, and the notice page later shows that
        // span.
        return pickDay(phone, R.id.tv_stop_date, lastDay).tap("线下门诊").tap("发布");
    }

    /** The list of the page the tab pager shows. */
    private static RecyclerView page(Phone phone) {
        // Returns the list of the first visible fragment that has a view. A tab tap changes which
        // fragment is visible, so page() must be called again after each tap.
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView().findViewById(R.id.rv);
        }
        // Fails with the screen's description, so a missing page shows what was on screen.
        throw new AssertionError("no page on " + phone.describe());
    }

    @Test
    public void clinicDayListsItsPatientsAndOnlyAnEmptySlotCanBeCancelled() {
        Phone phone = Phone.loggedIn();
        phone.click(item(phone, R.id.rv_home_xxmz, 1).findViewById(R.id.tv1));
        phone.assertOn(DateQueryActivity.class);
        phone.assertShows(day(1, "yyyy年M月d日"), "普通", "1/10人", "仁和医院门诊楼2层内科", "赵磊", "未到诊");
        // Deleting a slot that already has a booking is refused with a dialog, not a toast.
        phone.tap(R.id.iv_delete_laji);
        phone.assertShows("当前时段已有人预约，不可取消此时段的预约挂号");
        phone.tap("好的");

        phone.click(item(phone, R.id.rv_yuyuenumber, 0));
        phone.assertOn(AppointmentRegistrationActivity.class);
        // The detail screen shows the date with a two-digit month and day, followed by a space and
        // 上午, so a second pattern is needed.
        phone.assertShows("赵磊", "胃部不适，饭后胀气", "内科", "李明", day(1, "yyyy年MM月dd日") + " 上午", "普通门诊", "15.00元", "未到诊", "仁和医院门诊楼2层内科");

        // a morning without bookings, on a day that keeps its afternoon
        int d = 4;
        while (!Arrays.asList(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.THURSDAY).contains(LocalDate.now().plusDays(d).getDayOfWeek())) d++;
        // Two backs return to Home, where tv_morexxmz opens the full clinic schedule.
        phone.back().back().tap(R.id.tv_morexxmz);
        phone.assertOn(RegistrationManagementActivity.class);
        phone.assertShows(day(1, "MM/dd"), "预约人数：1人");
        // d is at least 4 days ahead and falls on a Monday, Tuesday or Thursday. If today plus 4
        // is a Wednesday, the loop moves d to 5, a Thursday.
        phone.tap(day(d, "MM/dd"));
        phone.assertShows("0/10人");
        // Only a slot showing 0/10人 can be cancelled, which the refusal earlier in this test
        // showed.
        phone.tap(R.id.iv_delete_laji).tap("确认取消");
        assertEquals("取消成功", phone.toast());
        // After the morning is cancelled, the day still opens but lists no bookings.
        phone.back().tap(day(d, "MM/dd")).assertShows("暂无预约");
    }

    @Test
    public void stopNoticeRefundsTheBookedPatientsAndShowsAsSet() {
        Phone phone = Phone.loggedIn().tap("停诊设定");
        phone.assertShows("停诊期间有3位已预约的患者，停诊后将通知他们", "在线问诊", "线下门诊", day(1, "yyyy年MM月dd日"));
        // Each call changes one input, so each toast checks one rule: the remark length first,
        // then the chosen service, then the dates.
        assertEquals("请输入不少于10字的停诊通知", phone.type(R.id.et_remark, "临时出差").tap("发布").toast());
        assertEquals("请选择停诊服务", phone.type(R.id.et_remark, "外出参加学术会议，门诊暂停，敬请谅解").tap("发布").toast());
        // Moving the start to 5 days ahead while the end keeps its default makes the end no later
        // than the start.
        assertEquals("结束时间需晚于开始时间", pickDay(phone.tap("线下门诊"), R.id.tv_start_date, 5).tap("发布").toast());
        // Back leaves the unsaved form, and publishStop opens it afresh.
        phone.back();

        publishStop(phone, 8);
        phone.assertShows("停诊信息已保存，是否统一通知患者");
        phone.tap("是，需要通知");
        phone.assertOn(MainActivity.class);
        refresh(phone);
        // Tomorrow's row, at position 1, now shows the stop, while today's row at position 0 has
        // nothing.
        assertEquals("已停诊", text(item(phone, R.id.rv_home_xxmz, 1), R.id.tv1));
        assertEquals("暂无", text(item(phone, R.id.rv_home_xxmz, 0), R.id.tv1));
        mine(phone).tap("挂号记录").tap("已退诊");
        phone.assertShows("赵磊", "张伟", "刘秀英");
        // The 已退诊 page held 1 record before the stop, as the record-count test shows. The 3 booked
        // patients of the stop notice bring it to 4.
        assertEquals(4, page(phone).getAdapter().getItemCount());

        // Back from the records returns to Mine, whose sign-in offer must be closed before Home
        // can be reached.
        pastSignIn(phone.back()).tap(R.id.mMain_rb).tap("停诊设定");
        phone.assertOn(StopServiceSetActivity.class);
        // The notice page lists the dates as yyyy-MM-dd, from tomorrow to 8 days ahead, as
        // publishStop set them.
        phone.assertShows("您已发布停诊通知", day(1, "yyyy-MM-dd"), day(8, "yyyy-MM-dd"), "线下门诊");
    }

    @Test
    public void clinicClosesOnlyWithoutBookedPatientsAndReopensFromHome() {
        Phone phone = mine(Phone.loggedIn()).tap("线下门诊");
        phone.assertOn(StartServiceActivity.class);
        phone.tap("查看门诊详情");
        phone.assertOn(RegistrationManagementActivity.class);
        phone.assertShows(day(1, "MM/dd"), "预约人数：1人");
        phone.back().tap("关闭服务");
        phone.assertShows("已有患者预约了您的门诊时间，不可关闭服务");
        // 确定 closes the refusal dialog and back leaves the service page. The sign-in offer that
        // Mine shows again is then closed before Home is chosen.
        pastSignIn(phone.tap("确定").back()).tap(R.id.mMain_rb);

        // After this stop notice, sent without telling patients, the later close request no longer
        // meets the booked-patient refusal.
        pastSignIn(publishStop(phone, 8).tap("否，不需通知"));
        mine(phone).tap("线下门诊").tap("关闭服务");
        phone.assertShows("关闭服务后患者将不能预约您的线下门诊时间，是否确认关闭");
        phone.tap("确认关闭");
        phone.assertOn(MainActivity.class);

        // Closing the service ends on MainActivity with the Mine sign-in offer up, so it is closed
        // before Home is chosen.
        pastSignIn(phone).tap(R.id.mMain_rb);
        phone.assertShows("您所在的机构尚未开通线下门诊服务");
        phone.tap(R.id.ll_xxmz_before);
        phone.assertShows("开通线下门诊服务");
        phone.tap("开通线下门诊服务");
        phone.assertShows("您将在仁和医院开通线下门诊服务，是否确认开通？");
        phone.tap("确认");
        phone.assertOn(SetTimeWebviewActivity.class);
        String url = shadowOf((WebView) phone.top().findViewById(R.id.simple_webview)).getLastLoadedUrl();
        // Only the end of the URL is checked, so the page's host does not affect the test.
        assertTrue(url, url.endsWith("/SetTime/101"));
        // Back from the web page, a reloaded Home shows the clinic's hospital again.
        refresh(pastSignIn(phone.back())).assertShows("出诊医院：仁和医院门诊楼2层内科");
    }

    @Test
    public void registrationRecordsFilterByStateAndOpenTheDetail() {
        Phone phone = mine(Phone.loggedIn()).tap("挂号记录");
        phone.assertOn(MyRegistrationActivity.class);
        phone.assertShows("刘秀英", "赵磊", "已退诊", "未到诊", "已到诊");
        // Six rows in all, which the three tabs below split as 3, 1 and 2.
        assertEquals(6, page(phone).getAdapter().getItemCount());
        int[] counts = {3, 1, 2};
        String[] tabs = {"未到诊", "已退诊", "已到诊"};
        for (int i = 0; i < tabs.length; i++) {
            phone.tap(tabs[i]);
            // The tab name doubles as the assertion message, so a wrong count names its tab.
            assertEquals(tabs[i], counts[i], page(phone).getAdapter().getItemCount());
        }
        phone.assertShows("张伟", "王芳", "患者已评价", "患者未评价");
        // Opens the second row of the 已到诊 page, the last tab tapped.
        phone.click(item(page(phone), 1));
        phone.assertOn(MZDetailActivity.class);
        phone.assertShows("GH20240501901", "张伟", "血压控制不稳，头晕一周", "已到诊", "15.00元", "李明", "内科", "仁和医院门诊楼2层内科", "医生很耐心，讲解清楚");
    }

    @Test
    public void clinicTimesSentInTheChatBookTheChosenSlotAndOpenTheRegistration() {
        Phone phone = Phone.loggedIn();
        phone.click(item(phone, R.id.rv_home_xswz, 0)).tap("预约排班");
        phone.assertOn(AppointmentTimeActivity.class);
        // two weeks of the template: a morning every day, afternoons Monday, Tuesday, Thursday, a Friday night
        assertEquals(22, ((RecyclerView) phone.top().findViewById(R.id.rv)).getAdapter().getItemCount());
        View first = item(phone, R.id.rv, 0);
        assertTrue(text(first, R.id.tv_time), text(first, R.id.tv_time).startsWith(day(0, "yyyy-MM-dd")));
        assertTrue(text(first, R.id.tv_time), text(first, R.id.tv_time).endsWith("上午"));

        // Choosing a slot sends a card into the chat rather than opening a booking screen.
        phone.click(first);
        phone.assertOn(SendAMessageActivity.class);
        String card = "已为您预约" + day(0, "M月d日") + "上午的门诊";
        phone.assertShows(card);
        phone.tap(card);
        phone.assertOn(AppointmentRegistrationActivity.class);
        phone.assertShows("王芳", "李明", day(0, "yyyy年MM月dd日") + " 上午", "未到诊", "15.00元", "仁和医院门诊楼2层内科");

        phone.back().back().tap(R.id.mMain_rb4);
        pastSignIn(phone).tap("挂号记录");
        // The record list puts two spaces between the date and 上午, where the detail screen has
        // one.
        phone.assertShows("王芳", day(0, "yyyy年MM月dd日") + "  上午");
    }
}
