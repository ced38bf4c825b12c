package com.ixdarix.doctorend;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.doctorend.mvp.function.inquiry.InquiryDescriptionActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.PayInquiryActivity;
import com.ixdarix.doctorend.ui.MissingpagesActivity;
import com.ixdarix.doctorend.ui.home.activity.DiscontinuedActivity;
import com.ixdarix.doctorend.ui.home.activity.MoreArticleWebviewActivity;
import com.ixdarix.doctorend.ui.home.activity.SetTimeWebviewActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionYesActivity;
import com.ixdarix.doctorend.ui.home.activity.news.HezuoYaodianActivity;
import com.ixdarix.doctorend.ui.mine.activity.TwoDimensioncodeYiActivity;
import com.ixdarix.doctorend.ui.web.WebActivity;
import com.ixdarix.doctorend.util.OnclickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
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
}
