/*
 * Robolectric tests that drive the doctor app's inquiry screens through the Phone helper against
 * the test backend, which setUp resets to seed data before each test. Each test taps through a
 * screen and then checks two things: what the screen shows (texts, toasts, activity classes) and
 * what the backend saved, read from its JSON tables. The static helpers find views from the top
 * activity's window and click RecyclerView rows by adapter position, settling the phone after each
 * click. They also dismiss the sign-in dialog that reappears on the main screen and inject
 * received IM messages into an open chat. Load failures are simulated with TestBackend.down, and
 * up() restores the endpoint before the retry.
 */
package com.ixdarix.doctorend;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixdarix.doctorend.mvp.function.inquiry.InquiryDescriptionActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.InquiryLookActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.InquiryRecordDetailActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.PicDetailActivity;
import com.ixdarix.doctorend.ui.patient.activity.GerenxinxiActivity;
import com.ixdarix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inquiry settings, the reading service price, the paid inquiry queue, inquiry records and forms, as a doctor does them. */
@RunWith(RobolectricTestRunner.class)
public class InquiryJobsTest {

    /**
     * Set to the backend that TestBackend.fresh() returns; the tests read its state through
     * TestBackend.db().
     */
    private StubServer server;

    @Before
    public void setUp() {
        // fresh() empties the IM accounts, chats and listeners, puts back any endpoint left down,
        // and reloads the seed data, so no test sees rows saved by another.
        server = TestBackend.fresh();
    }

    private static View root(Phone phone) {
        // Ids are looked up from the decor view of the activity now in front, so they resolve in
        // whichever screen the last tap opened.
        return phone.top().getWindow().getDecorView();
    }

    private static void item(Phone phone, View root, int list, int position) {
        ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        phone.settle();
    }

    private static void item(Phone phone, int list, int position) {
        // Same as the overload above, searching the front activity's window.
        item(phone, root(phone), list, position);
    }

    private static String text(Phone phone, int id) {
        // EditText extends TextView, so this also reads the custom price field, as in text(phone,
        // R.id.et).
        return ((TextView) root(phone).findViewById(id)).getText().toString();
    }

    /** Closes the sign-in dialog that the Mine tab shows again each time the main screen comes back. */
    private static Phone signInClosed(Phone phone) {
        // Only a dialog that is up is closed by back; returning the phone lets calls chain.
        if (phone.dialog() != null) phone.back();
        return phone;
    }

    private static Phone mine(Phone phone) {
        // Taps the tab button, then clears the sign-in dialog that the tap brings back.
        return signInClosed(phone.tap(R.id.mMain_rb4));
    }

    /** Picks the price at this place in the price list that drops down from the price row. */
    private static void priceFromList(Phone phone, int position) {
        phone.tap(R.id.ll_price);
        // The list shows in a PopupWindow outside the activity window, so its rows are searched
        // from Robolectric's latest popup content view instead of root(phone).
        item(phone, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.rv_select_price, position);
    }

    /** Opens the chat of the Home queue's row at this place; the patient's app then sends a message (stype 101: the inquiry form, ext its order code). */
    private static Phone chatWherePatientSends(int row, String uid, String name, String text, String stype, String ext) {
        // Each call starts a new login on the seeded queue.
        Phone phone = Phone.loggedIn();
        item(phone, R.id.rv_home_xswz, row);
        // The sender id is "user_" followed by the patient's uid.
        EMMessage m = EMMessage.createTxtReceiveMessage(text, "user_" + uid);
        m.setAttribute("yykName", name);
        m.setAttribute("stype", stype);
        m.setAttribute("ext", ext);
        // Hands the message to the chat manager's listeners as the IM service would; settle
        // afterwards lets the chat screen draw it.
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(m));
        return phone.settle();
    }

    /** A table of the stand-in's state. */
    private JsonArray table(String name) {
        // Reads the backend's table at call time, so a lookup after a save sees the saved rows.
        return TestBackend.db().getAsJsonArray(name);
    }

    private JsonObject setting(String uid) {
        // Linear scan by uid string; the first match wins.
        for (JsonElement e : table("inquiry_settings")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) return e.getAsJsonObject();
        }
        // Null when the patient has no setting; the free-inquiry test relies on this to show that
        // making a patient free removes the row.
        return null;
    }

    /** The records page of the tab chosen (the pager's scrolling is not drawn here, so the page is found by its place). */
    private static View recordsPage(Phone phone) {
        ViewPager vp = root(phone).findViewById(R.id.vp);
        // Neighbouring pages are kept as children too, and child order is not page order. Each
        // child's ViewPager.LayoutParams carries its page index in the non-public field position,
        // read by reflection and matched against getCurrentItem.
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (ReflectionHelpers.<Integer>getField(vp.getChildAt(i).getLayoutParams(), "position") == vp.getCurrentItem()) return vp.getChildAt(i);
        }
        throw new AssertionError("no records page on show");
    }

    /** What the list's rows on show tell in these views. */
    private static List<String> rows(RecyclerView rv, int... ids) {
        List<String> out = new ArrayList<>();
        // Goes only over laid-out children, row by row, then the ids in the order given.
        for (int i = 0; i < rv.getChildCount(); i++) {
            for (int id : ids) {
                TextView t = rv.getChildAt(i).findViewById(id);
                // Hidden views are skipped, so rows without a reason or evaluation add fewer
                // entries, which is why the expected lists vary in length per row.
                if (t.isShown()) out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** How many records the tab chosen holds, and what its rows on show tell (all but the time). */
    private static List<String> recordsShown(Phone phone) {
        RecyclerView rv = recordsPage(phone).findViewById(R.id.rv);
        // The adapter count covers rows not laid out: the all tab reports 6 records while only
        // five rows appear below it.
        List<String> out = new ArrayList<>(Collections.singletonList(rv.getAdapter().getItemCount() + " records"));
        out.addAll(rows(rv, R.id.tv_name, R.id.tv_read_service, R.id.tv_status, R.id.tv_reason, R.id.tv_evaluate));
        return out;
    }

    @Test
    public void inquirySettingsApplyToTheChosenPatients() {
        // Opens the explanation page, then goes back and saves with no patient chosen, which gives
        // the first toast.
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_twwz).tap("图文问诊收费说明");
        assertEquals(InquiryDescriptionActivity.class, phone.top().getClass());
        phone.back().tap(R.id.tv_save);
        assertEquals("未选择患者", phone.toast());

        // A custom price saved with an empty field is refused before any request is sent.
        phone.tap("问诊方式").tap("付费问诊").tap("自定义价格").tap("保存");
        assertEquals("需填写自定义价格", phone.toast());
        phone.tap("推荐价格");
        // Position 1 of the recommended list gives 50 per the assertion below.
        priceFromList(phone, 1);
        assertEquals("50元/次", text(phone, R.id.tv_price));
        // Position 2 of the day list and position 2 of the message list give 7 days and 10
        // messages, combined in the summary line.
        item(phone, R.id.rv_free_day_num, 2);
        item(phone, R.id.rv_free_msg_num, 2);
        assertEquals("患者可在7天内免费发送10条消息", text(phone, R.id.tv_segment));
        // button1 is the confirmation dialog's positive button.
        phone.tap("保存").tap(android.R.id.button1);
        assertEquals("付费问诊", text(phone, R.id.tv_inquiry));

        // the patients: 张伟 found by the search, then the choice confirmed on the list
        phone.tap(R.id.rl2).tap("搜索患者").type(R.id.et, "张");
        // Picks the first search result for the query.
        item(phone, R.id.rv, 0);
        phone.tap("完成").tap("确定");
        assertEquals("已选择1位患者", text(phone, R.id.tv_select));
        phone.tap("保存");
        assertEquals("问诊设定已完成", phone.toast());
        // Uid 202 is 张伟, as in the chat tests.
        JsonObject saved = setting("202");
        // The four saved values are compared as one list so a failure shows all of them;
        // price_type is 1 here, while the reading-service test saves 2 for a custom price.
        assertEquals("[50, 1, 7, 10]", Arrays.asList(saved.get("ask_money").getAsInt(), saved.get("price_type").getAsInt(),
                saved.get("ask_sky").getAsInt(), saved.get("ask_num").getAsInt()).toString());

        // Saving returns to the main screen, whose Mine tab shows the sign-in dialog again; the
        // reopened list also shows the seeded 王芳 at 30.
        signInClosed(phone).tap(R.id.ll_twwz).tap(R.id.rl2);
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("张伟", "问诊价格：50元", "王芳", "问诊价格：30元")));
    }

    @Test
    public void aPatientsInquirySettingShowsOnThePatientPageUntilMadeFree() {
        // Row 1 of the queue is patient 202; stype "1" with an empty ext sends an ordinary
        // message, not a form.
        Phone phone = chatWherePatientSends(1, "202", "张伟", "医生您好，片子看了吗", "1", "");
        // the setting that cannot be loaded says so
        TestBackend.down("mobile/Docask/ask_user");
        phone.tap("问诊设定").assertShows(phone.top().getString(R.string.error_text));
        // Restored before going back, so the second open loads normally.
        TestBackend.up();
        phone.back().tap("问诊设定");
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("患者张伟当前为免费问诊", "患者发送消息无限制")));
        // A custom price of 60 and day row 1, which gives 3 days per the assertion below.
        phone.tap("修改问诊设定").tap("付费问诊").tap("自定义价格").type(R.id.et, "60");
        item(phone, R.id.rv_free_day_num, 1);
        phone.tap("保存").tap(android.R.id.button1);
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("患者张伟当前为付费问诊", "问诊价格:60元", "患者可在3天内免费发送消息")));

        // Tapping the patient's name label in the chat opens the personal info page.
        phone.back().tap("张伟：");
        assertEquals(GerenxinxiActivity.class, phone.top().getClass());
        assertTrue(phone.describe(), phone.texts().contains("问诊价格：60元"));
        phone.tap("问诊价格：60元").tap("修改问诊设定").tap("免费问诊").tap("保存").tap(android.R.id.button1);
        assertTrue(phone.describe(), phone.texts().contains("患者张伟当前为免费问诊"));
        phone.back();
        assertTrue(phone.describe(), phone.texts().contains("问诊价格：免费"));
        // Making the patient free deletes the setting row rather than zeroing it.
        assertNull(setting("202"));

        // a recommended price past the first stays when the setting is saved again
        phone.tap("问诊价格：免费").tap("修改问诊设定").tap("付费问诊").tap("推荐价格");
        priceFromList(phone, 1);
        // The second save leaves the price untouched, so the reopened form must still hold the
        // recommended price at position 1, not the first one.
        phone.tap("保存").tap(android.R.id.button1).tap("修改问诊设定").tap("保存").tap(android.R.id.button1);
        assertEquals(50, setting("202").get("ask_money").getAsInt());
    }

    @Test
    public void theReadingServicePriceIsSavedAndShownAgain() {
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_ypfw);
        // The seeded reading price; position 1 of the list then saves 100.
        assertEquals("50元/次", text(phone, R.id.tv_price));
        priceFromList(phone, 1);
        phone.tap("保存");
        assertEquals("阅片服务设定已完成", phone.toast());
        signInClosed(phone).tap(R.id.ll_ypfw);
        assertEquals("100元/次", text(phone, R.id.tv_price));

        phone.tap("自定义价格").tap("保存");
        assertEquals("需填写自定义价格", phone.toast());
        phone.type(R.id.et, "80").tap("保存");
        assertEquals("阅片服务设定已完成", phone.toast());
        // The backend keeps the reading price as the first row of its table.
        JsonObject saved = table("reading_prices").get(0).getAsJsonObject();
        assertEquals(80, saved.get("money").getAsInt());
        assertEquals(2, saved.get("price_type").getAsInt());
        signInClosed(phone).tap(R.id.ll_ypfw);
        // Reopening restores the custom radio button and the typed amount.
        assertTrue(((RadioButton) root(phone).findViewById(R.id.rb_custom)).isChecked());
        assertEquals("80", text(phone, R.id.et));
    }

    @Test
    public void aReplyAcceptsAWaitingInquiryOfTheQueue() {
        Phone phone = Phone.loggedIn();
        // the queue that cannot be loaded says so
        TestBackend.down("mobile/Docindex/online");
        // Opens the full queue while its endpoint is down, so the error text shows instead.
        phone.tap(R.id.ll_view_all).assertShows(phone.top().getString(R.string.error_text));
        TestBackend.up();
        phone.back().tap(R.id.ll_view_all);
        // The seeded queue puts the waiting inquiry first and the one in progress second.
        assertEquals(Arrays.asList("王芳", "待接诊", "张伟", "问诊中"), rows(root(phone).findViewById(R.id.rv), R.id.tv_name, R.id.tv_status));

        item(phone, R.id.rv, 0);
        // The reply box is found among the focusable views rather than by id, and every EditText
        // on screen gets the text.
        for (View v : root(phone).getFocusables(View.FOCUS_DOWN)) {
            if (v instanceof EditText) ((EditText) v).setText("您好，请问胃胀多久了");
        }
        // Back twice to the main screen, then reopening the queue reloads its statuses from the
        // backend.
        phone.tap("发送").back().back().tap(R.id.ll_view_all);
        assertEquals(Arrays.asList("王芳", "问诊中", "张伟", "问诊中"), rows(root(phone).findViewById(R.id.rv), R.id.tv_name, R.id.tv_status));
        // The replied inquiry's row now holds status 4.
        assertEquals(4, table("inquiries").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void eachRecordsTabFiltersAndARecordOpensItsDetails() {
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_wzjl);
        // The all tab holds 6 records; only five rows are laid out, so the second 赵磊 record
        // appears only in the finished tab.
        assertEquals(Arrays.asList("6 records", "王芳", "未接诊", "张伟", "阅片服务", "问诊中", "赵磊", "问诊结束", "患者已评价",
                "刘秀英", "已退诊", "医生主动退诊", "张伟", "已退诊", "医生回复超时"), recordsShown(phone));
        phone.tap("问诊中");
        assertEquals(Arrays.asList("2 records", "王芳", "未接诊", "张伟", "阅片服务", "问诊中"), recordsShown(phone));
        phone.tap("已退诊");
        assertEquals(Arrays.asList("2 records", "刘秀英", "已退诊", "医生主动退诊", "张伟", "已退诊", "医生回复超时"), recordsShown(phone));
        phone.tap("问诊结束");
        assertEquals(Arrays.asList("2 records", "赵磊", "问诊结束", "患者已评价", "赵磊", "阅片服务", "问诊结束", "患者未评价"), recordsShown(phone));

        // Opens the first finished record in the current page's list.
        item(phone, recordsPage(phone), R.id.rv, 0);
        assertEquals(InquiryRecordDetailActivity.class, phone.top().getClass());
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("问诊结束", "20240502100000203", "22.4h", "45.00元",
                "赵磊", "赵磊 | 男 | 27", "本人", "患者评价", "回复及时，讲解清楚")));
        // Rating compared with delta 0, so only an exact 5 passes.
        assertEquals(5f, ((RatingBar) root(phone).findViewById(R.id.ratingBar)).getRating(), 0f);
        phone.tap("查看问诊记录");
        // The record button loads a web page whose URL carries the order number; ShadowWebView
        // reports the last URL loaded.
        assertEquals("https://www.clinic-app.example/wechat/userPayHistoryInfo?number=WZ202405020001",
                shadowOf((WebView) root(phone).findViewById(R.id.simple_webview)).getLastLoadedUrl());
    }

    @Test
    public void recordDetailsShowOnlyWhatHappened() {
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_wzjl).tap("已退诊");
        item(phone, recordsPage(phone), R.id.rv, 0);
        List<String> byDoctor = phone.texts();
        // A doctor-withdrawn record shows its acceptance and withdrawal times but no duration or
        // evaluation.
        assertTrue(byDoctor.toString(), byDoctor.containsAll(Arrays.asList("已退诊 医生主动退诊", "接诊时间", "医生退诊时间", "查看问诊记录", "母亲")));
        assertFalse(byDoctor.toString(), byDoctor.contains("问诊时长") || byDoctor.contains("患者评价"));
        phone.back();
        item(phone, recordsPage(phone), R.id.rv, 1);
        List<String> timedOut = phone.texts();
        assertTrue(timedOut.toString(), timedOut.containsAll(Arrays.asList("已退诊 医生回复超时", "问诊单号", "支付金额", "30.00元")));
        // A timed-out record never had an acceptance, so its time fields and the record button are
        // absent.
        assertFalse(timedOut.toString(), timedOut.contains("接诊时间") || timedOut.contains("结束时间") || timedOut.contains("查看问诊记录"));
        phone.back().tap("问诊中");
        item(phone, recordsPage(phone), R.id.rv, 0);
        List<String> waiting = phone.texts();
        // A waiting record shows its payment time but nothing from acceptance onward.
        assertTrue(waiting.toString(), waiting.containsAll(Arrays.asList("未接诊", "20240506091000201", "支付时间")));
        assertFalse(waiting.toString(), waiting.contains("接诊时间") || waiting.contains("查看问诊记录"));
    }

    @Test
    public void thePatientsInquiryFormShowsWithItsPhotos() {
        // Row 0 is patient 201; stype 101 marks the form and ext carries its order code, and
        // tapping the message opens the form.
        Phone phone = chatWherePatientSends(0, "201", "王芳", "[问诊单]", "101", "20240506091000201").tap("[问诊单]");
        assertEquals(InquiryLookActivity.class, phone.top().getClass());
        // The expected day is formatted with the JVM's default time zone, so it follows the zone
        // the tests run in; texts are compared from the form heading to the end of the screen.
        assertEquals(Arrays.asList("患者问诊信息", "就诊人", "王芳", "就诊时间", new SimpleDateFormat("yyyy-MM-dd").format(new Date(1713574800000L)),
                "就诊医院", "仁和医院", "就诊科室", "消化内科", "确诊疾病", "慢性胃炎", "病情描述", "饭后胃胀、反酸一周，想咨询用药", "病情照片"),
                phone.texts().subList(phone.texts().indexOf("患者问诊信息"), phone.texts().size()));
        RecyclerView photos = root(phone).findViewById(R.id.rv);
        assertEquals(2, photos.getAdapter().getItemCount());
        // The second photo must be laid out with a nonzero height, not just counted by the
        // adapter.
        assertTrue(photos.getChildAt(1).isShown() && photos.getChildAt(1).getHeight() > 0);

        item(phone, R.id.rv, 1);
        assertEquals(PicDetailActivity.class, phone.top().getClass());
        assertTrue(phone.describe(), phone.texts().contains("照片详情"));
        // Tapping the second photo passes its address to the detail screen as the pic extra.
        assertEquals("https://www.medapp.example/uploads/ask/1_2.jpg", phone.top().getIntent().getStringExtra("pic"));
    }

    @Test
    public void unsetChoicesAreToldAndNothingIsSaved() {
        // Confirming the chooser with nobody selected gives the toast below.
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_twwz).tap(R.id.rl2).tap("确定");
        assertEquals("请选择患者", phone.toast());
        phone.tap("搜索患者").type(R.id.et, "李");
        // A query with no matching patient shows the empty-result text.
        assertTrue(phone.describe(), phone.texts().contains("暂无搜索结果"));
        phone.tap("完成").back().tap("问诊方式").tap("付费问诊");
        item(phone, R.id.rv_free_msg_num, 0);
        assertEquals("患者可免费发送3条消息", text(phone, R.id.tv_segment));
        // Tapping the selected row 0 again clears it, so the summary falls back to the unset text.
        item(phone, R.id.rv_free_msg_num, 0);
        assertEquals("未设置免费次数", text(phone, R.id.tv_segment));
        phone.tap("保存");
        // the confirmation warns of it too
        assertTrue(phone.describe(), phone.texts().contains("是否确认保存修改？") && Collections.frequency(phone.texts(), "未设置免费次数") == 2);
        // button2 cancels the dialog; the table keeps its two seeded rows, so nothing was saved.
        phone.tap(android.R.id.button2).back().back();
        assertEquals(2, table("inquiry_settings").size());
    }
}
