/*
 * Drives the Home tab and the screens it leads to under Robolectric, on a fixed 411×891 dp screen.
 * It covers figures, the inquiry and clinic lists, articles and collecting, shortcuts, banners,
 * the business card, a new doctor's certification, personal edits and the grade page. Each test
 * gets a fresh backend in setUp and acts through Phone. Checks look at shown texts, toasts, intent
 * extras, web view URLs and backend rows. Several tests change backend tables in place, take
 * endpoints down, and then refresh or reopen a screen so the app meets the changed data.
 */
package com.ixdarix.doctorend;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.mvp.function.grade.MyGradeActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.InquiryDescriptionActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.PayInquiryActivity;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.MissingpagesActivity;
import com.ixdarix.doctorend.ui.authentication.activity.PerfectInformationActivity;
import com.ixdarix.doctorend.ui.home.activity.DateQueryActivity;
import com.ixdarix.doctorend.ui.home.activity.DiscontinuedActivity;
import com.ixdarix.doctorend.ui.home.activity.MoreArticleWebviewActivity;
import com.ixdarix.doctorend.ui.home.activity.RegistrationManagementActivity;
import com.ixdarix.doctorend.ui.home.activity.SetTimeWebviewActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionNoActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionYesActivity;
import com.ixdarix.doctorend.ui.home.activity.news.HezuoPharmacyActivity;
import com.ixdarix.doctorend.ui.home.activity.news.HezuoYaodianActivity;
import com.ixdarix.doctorend.ui.mine.activity.PersonalMessageActivity;
import com.ixdarix.doctorend.ui.mine.activity.TwoDimensioncodeActivity;
import com.ixdarix.doctorend.ui.mine.activity.TwoDimensioncodeYiActivity;
import com.ixdarix.doctorend.ui.web.WebActivity;
import com.ixdarix.stubserver.StubServer;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab, its articles, card and web pages, the offline clinic, certification, personal information and grade. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeJobsTest {

    /**
     * The certification test reads the SMS code sent to a number through this field.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // A fresh backend per test keeps rows that a test adds or changes from reaching other
        // tests.
        server = TestBackend.fresh();
    }

    private JsonObject row(String table, int index) {
        // A live row by position; tests change its properties so the app's next request sees them.
        return TestBackend.db().getAsJsonArray(table).get(index).getAsJsonObject();
    }

    private static String day(int offset, String pattern) {
        // Today plus offset days in the pattern, so day(1, "MM.dd") is tomorrow's month and day.
        // Expectations follow the clock the same way the app's lists do.
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern(pattern));
    }

    private static View item(View root, int rv, int position) {
        // Does not scroll, so it works only for positions already laid out; otherwise the holder
        // is null and reading itemView throws.
        return ((RecyclerView) root.findViewById(rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static View item(Phone phone, int rv, int position) {
        return item(phone.top().getWindow().getDecorView(), rv, position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Object image(Phone phone, int id) {
        // Drawables are compared through their ConstantState, since two loads of one resource give
        // different objects that share a state.
        return ((ImageView) phone.top().findViewById(id)).getDrawable().getConstantState();
    }

    private static String extra(Phone phone, String key) {
        // Reads a string from the Bundle stored under BaseActivity.BUNDLE in the top activity's
        // intent.
        return phone.top().getIntent().getBundleExtra(BaseActivity.BUNDLE).getString(key);
    }

    /** The first day from today (0) that falls on one of these weekdays. */
    private static int next(DayOfWeek... days) {
        // Counts days from today: on a Friday, next(FRIDAY) is 0, and on a Saturday it is 6.
        int d = 0;
        while (!Arrays.asList(days).contains(LocalDate.now().plusDays(d).getDayOfWeek())) d++;
        return d;
    }

    private static String url(Phone phone) {
        // Only the web view with id simple_webview in the top activity is read.
        return shadowOf((WebView) phone.top().findViewById(R.id.simple_webview)).getLastLoadedUrl();
    }

    /** Pulls Home down to reload it. */
    private static Phone refresh(Phone phone) {
        ((SmartRefreshLayout) phone.top().findViewById(R.id.smart_refresh_layout)).autoRefresh();
        // autoRefresh starts the pull-to-refresh, and settle lets the reload finish before checks.
        return phone.settle();
    }

    /** The Mine tab, its daily sign-in offer closed. */
    private static Phone mine(Phone phone) {
        phone.tap(R.id.mMain_rb4);
        // The sign-in dialog can appear after the tab opens, so the test waits for it before Back
        // closes it.
        TestBackend.await(() -> phone.dialog() != null);
        return phone.back();
    }

    @Test
    public void homeShowsTheDoctorsCardInquiriesScheduleAndArticles() {
        Phone phone = Phone.loggedIn();
        View home = phone.top().getWindow().getDecorView();
        // Patient, drugstore and shop counts joined by spaces.
        assertEquals("3 1 6", text(home, R.id.tv_patient_num) + " " + text(home, R.id.tv_drugstore_num) + " " + text(home, R.id.tv_shop_num));
        phone.assertShows("李明", "Lv1", "共有1名待接诊患者 1名问诊中患者", "王芳", "张伟", "出诊医院：仁和医院门诊楼2层内科",
                "电子处方", "合作药店", "停诊设定", "慢病管理", "名医名事", "健康科普", "行业资讯",
                "老年人冬季心血管保健", "李明医生：慢病随访的三个要点", "高血压患者的日常用药");
        // Row 1 of rv_home_xxmz is tomorrow: its name ends with a line break and tomorrow's MM.dd.
        // Row 3's tv1 shows 暂无 where row 1 shows 1人.
        View tomorrow = item(phone, R.id.rv_home_xxmz, 1);
        assertTrue(text(tomorrow, R.id.tv_name).endsWith("\n" + day(1, "MM.dd")));
        assertEquals("1人", text(tomorrow, R.id.tv1));
        assertEquals("暂无", text(item(phone, R.id.rv_home_xxmz, 3), R.id.tv1));

        // a patient joins meanwhile: pulling Home down shows the new count
        JsonObject patient = row("patients", 0).deepCopy();
        patient.addProperty("uid", "204");
        TestBackend.db().getAsJsonArray("patients").add(patient);
        assertEquals("4", text(refresh(phone).top().getWindow().getDecorView(), R.id.tv_patient_num));

        // Home says so when it cannot load: the backend failing, or no article types to list
        TestBackend.down("mobile/docindex/index");
        refresh(phone).assertShows(phone.top().getString(R.string.network_error));
        TestBackend.up();
        phone.tap(R.id.img_protruding).back().assertShows("李明", "老年人冬季心血管保健");
        // An empty article_types table makes the next reload show the same network error.
        TestBackend.db().add("article_types", new JsonArray());
        refresh(phone).assertShows(phone.top().getString(R.string.network_error));
    }

    @Test
    public void articlesListByTypeOpenAndCollect() {
        // 健康科普 lists only its own type's articles.
        Phone phone = Phone.loggedIn().tap("健康科普");
        phone.assertShows("糖尿病饮食的五个误区", "春季过敏的预防");
        assertFalse(phone.texts().contains("老年人冬季心血管保健"));

        // The first row opens the article page for doctor 101 and article 704. The first collect
        // tap stores a collection and shows 1, and the second removes it and shows 0.
        phone.click(item(phone, R.id.rv_home_myms, 0));
        phone.assertOn(MoreArticleWebviewActivity.class);
        assertTrue(url(phone), url(phone).endsWith("/Details/101/704"));
        assertEquals("1", text(phone.tap(R.id.iv_collect).top().getWindow().getDecorView(), R.id.tv_num));
        assertTrue(collected(704));
        int collectedColour = Phone.backgroundColour(phone.top().findViewById(R.id.iv_collect));
        assertEquals("0", text(phone.tap(R.id.iv_collect).top().getWindow().getDecorView(), R.id.tv_num));
        assertFalse(collected(704));
        // the control shows with its word, in another colour for each state
        int notCollectedColour = Phone.backgroundColour(phone.top().findViewById(R.id.iv_collect));
        assertTrue(phone.texts().contains("收藏"));
        assertTrue(Color.alpha(collectedColour) == 255 && Color.alpha(notCollectedColour) == 255 && collectedColour != notCollectedColour);
    }

    /**
     * True when doctor 101 has a collection row for this article id; both ids are compared as
     * ints.
     */
    private boolean collected(int aid) {
        for (JsonElement e : TestBackend.db().getAsJsonArray("article_collections")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("did").getAsInt() == 101 && c.get("aid").getAsInt() == aid) return true;
        }
        return false;
    }

    @Test
    public void eachShortcutOpensItsScreen() {
        Phone phone = Phone.loggedIn();
        // Each shortcut label is paired with the screen it opens, and Back returns to Home before
        // the next.
        Object[][] shortcuts = {{"电子处方", ElectronicPrescriptionYesActivity.class}, {"合作药店", HezuoYaodianActivity.class},
                {"停诊设定", DiscontinuedActivity.class}, {"慢病管理", MissingpagesActivity.class}, {"设定可约时间", SetTimeWebviewActivity.class}};
        for (Object[] s : shortcuts) {
            phone.tap((String) s[0]).assertOn((Class<?>) s[1]);
            phone.back();
        }
        phone.tap(R.id.ll_view_all).assertOn(PayInquiryActivity.class);
        phone.back().tap(R.id.tv_morexxmz).assertOn(RegistrationManagementActivity.class);

        // the afternoon and night cells open the clinic of their day at that time
        int pm = next(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.THURSDAY), night = next(DayOfWeek.FRIDAY);
        phone.back().click(item(phone, R.id.rv_home_xxmz, pm).findViewById(R.id.tv3));
        phone.assertOn(DateQueryActivity.class);
        // The clinic screen gets time and days extras, for example pm and the date in yyyy/MM/dd.
        assertEquals("pm " + day(pm, "yyyy/MM/dd"), extra(phone, "time") + " " + extra(phone, "days"));
        phone.back().click(item(phone, R.id.rv_home_xxmz, night).findViewById(R.id.tv4));
        assertEquals("night " + day(night, "yyyy/MM/dd"), extra(phone, "time") + " " + extra(phone, "days"));

        // without the e-prescription and partner pharmacy services their shortcuts lead to signing up
        row("services", 0).addProperty("dzcf", 0);
        row("services", 0).addProperty("hzyd", 0);
        phone.back().tap("电子处方").assertOn(ElectronicPrescriptionNoActivity.class);
        phone.back().tap("合作药店").assertOn(HezuoPharmacyActivity.class);
    }

    @Test
    public void bannerPagesOpenTheirWebPageOrTheInquiryIntroduction() {
        // the service runs one banner at a time here, so the page shown is the one tapped
        Phone phone = Phone.loggedIn();
        // The removed banner is kept as notice for later. Refresh reloads the banners, so child 0
        // is the inquiry banner.
        JsonElement notice = TestBackend.db().getAsJsonArray("banners").remove(1);
        refresh(phone).click(((ViewGroup) phone.top().findViewById(R.id.banner)).getChildAt(0));
        phone.assertOn(InquiryDescriptionActivity.class);

        // notice replaces banner 0, and the test expects Home to show it after Back, with no pull.
        TestBackend.db().getAsJsonArray("banners").set(0, notice);
        phone.back().click(((ViewGroup) phone.top().findViewById(R.id.banner)).getChildAt(0));
        phone.assertOn(WebActivity.class);
        phone.assertShows("平台公告");
        assertEquals("https://www.doctor-portal.example/notice", url(phone));

        // a web banner without an address is refused
        notice.getAsJsonObject().addProperty("url", "");
        phone.back().click(((ViewGroup) phone.top().findViewById(R.id.banner)).getChildAt(0));
        assertEquals("请求地址有误", phone.toast());
        phone.assertOn(MainActivity.class);
    }

    @Test
    public void businessCardShowsTheDoctorAndItsActionsAnswer() {
        // iv_mp opens the card. Sharing fails and saving succeeds. Asking for the mailed card
        // twice gives a different toast the second time.
        Phone phone = Phone.loggedIn().tap(R.id.iv_mp);
        phone.assertOn(TwoDimensioncodeYiActivity.class);
        phone.assertShows("李明", "主治医师   |   内科", "仁和医院");
        assertEquals("分享失败", phone.tap("微信").toast());
        assertEquals("下载完成", phone.tap("保存名片").toast());
        assertEquals("申请成功，名片将邮寄给您", phone.tap(R.id.iv).toast());
        assertEquals("您已申请过，请耐心等待", phone.tap(R.id.iv).toast());
    }

    @Test
    public void aNewDoctorCertifiesInThreeStepsFromTheCardAndIsThenInReview() {
        String number = "13700002233";
        // Agreement, then registration, then the terms page, which is checked before registering.
        Phone phone = Phone.launch().tap(R.id.tv_agree).tap(R.id.bt_register).tap(R.id.tv_yhxy);
        phone.assertOn(WebActivity.class);
        phone.assertShows("用户协议");
        assertEquals("https://www.clinic-app.example/doc/#/Agreement", url(phone));
        phone.back().type(R.id.et_phone, number).tap(R.id.tv_sendsms);
        // The SMS code is read from the server's last code for this number.
        phone.type(R.id.et_sms, server.lastCode(number)).type(R.id.et_password, "newdoc123").tap(R.id.bt_register);

        // not certified yet: Home shows no figures, and the business card leads to the certification
        assertEquals(phone.top().getDrawable(R.mipmap.icon_qwzr).getConstantState(), image(phone, R.id.iv_status));
        // A doctor not yet certified sees a dash in place of the patient count.
        assertEquals("—", text(phone.top().getWindow().getDecorView(), R.id.tv_patient_num));
        phone.tap(R.id.iv_mp).assertOn(TwoDimensioncodeActivity.class);
        phone.tap(R.id.iv_next).assertOn(PerfectInformationActivity.class);

        // step 1: name, institution type and name (searched), department, title
        phone.type(R.id.et_realname, "张伟").tap(R.id.et_jglx).tap("综合医院").tap(R.id.et_jgmc).type(R.id.et_search, "第一").tap("市第一人民医院");
        assertEquals("市第一人民医院", text(phone.top().getWindow().getDecorView(), R.id.et_jgmc));
        phone.tap(R.id.et_ks).tap("儿科").tap(R.id.et_zc).tap("主治医师").tap("下一步");

        // step 2: avatar, introduction, a disease label
        phone.tap(R.id.iv_upate_tx).pickPhoto();
        assertEquals("上传成功", phone.toast());
        phone.type(R.id.tv_introduction, "从事儿科临床工作八年，擅长小儿呼吸道疾病的诊治。");
        phone.tap(R.id.ll_scjb).type(R.id.et_search, "感冒").tap("小儿感冒").tap("完成");
        phone.assertShows("小儿感冒");
        phone.tap("下一步");

        // step 3: ID number (checked), both sides of the ID card, a practice certificate
        phone.type(R.id.et_number, "110101199003076510").tap("提交");
        assertEquals("请输入正确的身份证号码", phone.toast());
        phone.type(R.id.et_number, "11010119900307651X").tap(R.id.iv_upate_identity).pickPhoto();
        phone.tap(R.id.iv_upate_identityf).pickPhoto();
        GridView practice = phone.top().findViewById(R.id.gridView);
        // The certificate grid's first cell is clicked as an item, through performItemClick,
        // before the album is used.
        practice.performItemClick(practice.getChildAt(0), 0, 0);
        phone.settle().pickPhoto();
        phone.assertShows("执业证");
        phone.tap("提交").tap("我知道了");

        // Home shows the review, and its services wait for it; Mine shows the submitted profile
        phone.assertOn(MainActivity.class);
        assertEquals(phone.top().getDrawable(R.mipmap.icon_rzshz).getConstantState(), image(phone, R.id.iv_status));
        phone.tap("电子处方").assertShows("您的认证信息正在审核中，审核通过后即可使用此功能");
        phone.back().tap(R.id.mMain_rb4).assertShows("张伟", "主治医师   |   儿科", "市第一人民医院");
        // The new doctor's row is looked up by phone number and holds status 3 after submitting.
        assertEquals(3, TestBackend.row("doctors", "phone", number).get("status").getAsInt());
    }

    @Test
    public void theDoctorEditsPersonalInfoAndSeesItOnReopening() {
        String intro = "从事消化内科临床工作十五年，擅长胃肠疾病的内镜诊治。";
        Phone phone = mine(Phone.loggedIn()).tap(R.id.iv_picture);
        phone.assertOn(PersonalMessageActivity.class);
        phone.assertShows("李明", "已认证", "综合医院", "仁和医院", "内科", "主治医师");

        // Saving an empty name is refused with a toast, and 李明华 is then saved.
        phone.tap(R.id.rl_name).type(R.id.et_name, "").tap(R.id.bt_save);
        assertEquals("请输入姓名", phone.toast());
        phone.type(R.id.et_name, "李明华").tap(R.id.bt_save);

        // introduction and good-at diseases go to review
        phone.tap(R.id.ll_see_grjs).type(R.id.et_introduction, intro).tap(R.id.iv_save);
        assertEquals("您的修改已提交，系统将在24h内完成审核", phone.toast());
        phone.tap(R.id.ll_see_scjb).assertShows("慢性胃炎", "胃溃疡", "高血压", "糖尿病");
        // A label found by searching 失 adds 失眠 after the four listed diseases.
        phone.tap(R.id.bt_change).type(R.id.et_search, "失").tap("失眠").tap("完成");
        phone.assertOn(PersonalMessageActivity.class);

        // The ID number shows masked.
        phone.tap(R.id.rl_see_zzrz).assertShows("身份证号：110101********1234");
        // A new avatar through the example dialog and the album.
        phone.back().tap(R.id.iv_picture).tap(R.id.bt).pickPhoto();

        // reopened from Mine: every edit shows, the reviewed ones closed until then
        phone.back();
        // The sign-in dialog can show again on returning to Mine, so Back is pressed once more
        // only when it does.
        if (phone.dialog() != null) phone.back();
        phone.tap(R.id.iv_picture);
        phone.assertShows("李明华", "头像审核中", "审核中");
        // While in review, the introduction and disease rows are disabled. The backend already
        // holds both new values.
        assertFalse(phone.top().findViewById(R.id.ll_see_grjs).isEnabled() || phone.top().findViewById(R.id.ll_see_scjb).isEnabled());
        assertEquals(intro, row("doctors", 0).get("introduction").getAsString());
        assertEquals("慢性胃炎,胃溃疡,高血压,糖尿病,失眠", row("doctors", 0).get("disease").getAsString());
    }

    @Test
    public void theGradePageShowsGrowthItsLogsAndRules() {
        // growth the service recorded today
        JsonObject today = row("integral_logs", 0).deepCopy();
        today.addProperty("id", 8);
        today.addProperty("tid", 911);
        today.addProperty("name", "患者群发");
        today.addProperty("create_time", System.currentTimeMillis() / 1000);
        today.addProperty("grow", 5);
        TestBackend.db().getAsJsonArray("integral_logs").add(today);

        Phone phone = mine(Phone.loggedIn()).tap(R.id.tv_task_center).tap(R.id.ll_growth_value);
        phone.assertOn(MyGradeActivity.class);
        // 350 growth with 150 short of Lv2 matches a bar of 70, which is 350 of 500.
        phone.assertShows("350", "还差150升为Lv2");
        assertEquals(70, ((ProgressBar) phone.top().findViewById(R.id.pb)).getProgress());
        // Today's log lists only the new entry, while the history also lists older ones with their
        // time and growth.
        List<String> logs = phone.tap("成长值明细").texts();
        assertTrue(logs.toString(), logs.containsAll(Arrays.asList("患者群发", "+5")) && !logs.contains("开具处方"));
        phone.tap("历史明细").assertShows("患者群发", "开具处方", "2024-04-20 08:00", "+10");

        phone.back().back().tap("等级规则介绍");
        phone.assertOn(WebActivity.class);
        phone.assertShows("等级规则介绍");
        assertEquals("https://www.docs.example/doc/#/ruleIntroduction/1", url(phone));
    }
}
