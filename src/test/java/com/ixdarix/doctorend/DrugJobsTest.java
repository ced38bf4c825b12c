/*
 * Drives the app under Robolectric through a doctor's drug work and checks both what the screens
 * show and what the backend stored. The work covered is writing prescriptions and drug advice from
 * a patient chat, the e-prescription service and its settings, pharmacy requests, partner
 * pharmacies and medical records. Each test starts from the fresh backend made in setUp and moves
 * through screens with Phone taps. The static helpers find list rows by position or by shown text,
 * tap views inside those rows, fill fields and pick entries from popups. Tests then read backend
 * tables as JSON through last and find. A few tests change a table row in place before a tap, so
 * the app meets changed server data.
 */
package com.ixdarix.doctorend;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdarix.doctorend.mvp.function.medicalrecord.ElectronicMedicalRecordActivity;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionNoActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionYesActivity;
import com.ixdarix.doctorend.ui.home.activity.news.HezuoPharmacyActivity;
import com.ixdarix.doctorend.ui.home.activity.news.YDCFActivity;
import com.ixdarix.doctorend.ui.patients.activity.KJCFActivity;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.ixdarix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prescriptions, drug advice, pharmacy requests, partner pharmacies and medical records, as a doctor reaches them. */
@RunWith(RobolectricTestRunner.class)
public class DrugJobsTest {

    /**
     * The backend made anew for each test.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // A new backend per test keeps rows that one test adds or alters out of every other test.
        server = TestBackend.fresh();
    }

    /** The chat with the first patient of Home's paid-inquiry list (王芳). */
    private static Phone chat() {
        // Logs in, opens the first row of the rv_home_xswz list and settles, so the top screen the
        // caller sees is that patient's chat with its loads finished.
        Phone phone = Phone.loggedIn();
        row(phone, R.id.rv_home_xswz, 0).performClick();
        return phone.settle();
    }

    /** The Mine tab, past the daily sign-in dialog. */
    private static Phone mine(Phone phone) {
        // tap switches tabs, and main then closes the sign-in dialog if it shows, so callers can
        // tap Mine's views straight away.
        return main(phone.tap(R.id.mMain_rb4));
    }

    /** Back on the tabs: the sign-in dialog shows again once the Mine tab has been opened; the doctor closes it. */
    private static Phone main(Phone phone) {
        // Back is pressed only while a dialog shows, so it closes that dialog rather than acting
        // on the tab screen.
        return phone.dialog() != null ? phone.back() : phone;
    }

    /** The patient's home page, from the task centre's daily task "患者群发" and its patient list. */
    private static Phone patientPage(Phone phone, String name) {
        // Opens the task centre from Mine and taps tv_to_complete in the first daily task, which
        // relies on that task leading to the patient list. Then taps the row with this name in
        // that list.
        mine(phone).tap(R.id.tv_task_center);
        row(phone, R.id.rv_daily, 0).findViewById(R.id.tv_to_complete).performClick();
        return tapRow(phone.settle(), R.id.rv, name);
    }

    /** The row of a list at this position, scrolled into view. */
    private static View row(Phone phone, int list, int position) {
        // Searches the top activity's whole window, so a list anywhere on the screen is found by
        // its id.
        return row((RecyclerView) phone.top().getWindow().getDecorView().findViewById(list), position);
    }

    private static View row(RecyclerView rv, int position) {
        // A RecyclerView holds view holders only for rows it has laid out. A position without one
        // is scrolled to, and the main looper is idled so layout runs before the second lookup. A
        // position past the adapter's count still finds no holder there, and reading itemView
        // throws.
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row that shows this text, in the lists with this id (the pages of a pager hold one each). */
    private static View rowWith(Phone phone, int list, String text) {
        // Collects every list with this id, because each page of a pager holds its own list with
        // the same id. Each adapter position of every list is then visited, and row scrolls it
        // into view.
        List<View> lists = new ArrayList<>();
        collect(phone.top().getWindow().getDecorView(), list, lists);
        for (View rv : lists) {
            for (int i = 0; i < ((RecyclerView) rv).getAdapter().getItemCount(); i++) {
                View row = row((RecyclerView) rv, i);
                // Matching on texts output with its trailing "|" means the search text must end
                // the text of some TextView. For example, 王芳 matches a view showing 王芳 or 患者王芳,
                // but not one showing 王芳芳.
                if (texts(row).contains(text + "|")) return row;
            }
        }
        // The same error is thrown when lists exist but no row matches and when no list has this
        // id; the message carries the screen's description.
        throw new AssertionError("no row \"" + text + "\" on " + phone.describe());
    }

    private static Phone tapRow(Phone phone, int list, String text) {
        rowWith(phone, list, text).performClick();
        return phone.settle();
    }

    /** Taps the view with this id in the row that shows this text. */
    private static Phone tapIn(Phone phone, int list, String text, int id) {
        // findViewById runs only inside the matched row, so the same id in other rows is never the
        // one tapped.
        rowWith(phone, list, text).findViewById(id).performClick();
        return phone.settle();
    }

    /**
     * Depth-first, with each parent before its children, so lists come out in layout order and
     * nested views with the same id are all collected.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /**
     * Joins the text of every TextView in the subtree in child order, each followed by "|". A row
     * showing 刘秀英 and then 肌酐偏高 gives "刘秀英|肌酐偏高|". An EditText is a TextView, so its typed text is
     * included too.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Fills a field inside the given row, where the id alone would be ambiguous across rows.
     */
    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /** Taps the row of the popup window (a list the screen pops up) that shows this text. */
    private static Phone popup(Phone phone, String text) {
        // Robolectric records the last PopupWindow shown, and its content view is taken from
        // there.
        View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A popup's list creates its rows only during layout. The content is therefore measured
        // into a box 1080 wide and at most 1920 tall, then laid out before the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the search text, ignoring case,
        // and the first match in tree order is used.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) throw new AssertionError("no \"" + text + "\" in the popup of " + phone.describe());
        View v = found.get(0);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        return phone.settle();
    }

    /** The page the screen's web view loads. */
    private static String url(Phone phone) {
        // Takes the first WebView anywhere in the top window and returns the last URL Robolectric
        // recorded for it, so only pages loaded so far count.
        return shadowOf(Phone.views(phone.top().getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl();
    }


    /** Uploads a signature picture: the example dialog, then "album", and the gallery hands back a picture. */
    private static Phone signature(Phone phone) {
        return phone.tap(R.id.iv_picture).tap(R.id.bt).pickPhoto();
    }


    /**
     * Newest row, since rows are appended to the table's array. An empty table makes get(-1)
     * throw.
     */
    private JsonObject last(String table) {
        JsonArray rows = TestBackend.db().getAsJsonArray(table);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /**
     * Returns the first row whose field, read as a string, equals value, so a numeric did of 101
     * matches "101". Returns null when no row matches, and throws when a row lacks the field.
     * Tests keep the returned row and read it again after the app saves, as with settings in the
     * prescription-days test.
     */
    private JsonObject find(String table, String field, String value) {
        for (JsonElement e : TestBackend.db().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void aPrescriptionForAFamilyMemberReachesTheChatAndTheRecords() {
        // 开处方 in the chat opens the prescription screen for that chat's patient.
        Phone phone = chat().tap("开处方");
        assertEquals(KJCFActivity.class, phone.top().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("王芳"));

        // rl_hzxx then rl_pick_someone pops up a list of people. Picking 刘秀英 shows her name, her
        // 肌酐偏高 note and her 磺胺类 entry, and 保存 keeps her as the prescription's patient.
        phone.tap(R.id.rl_hzxx).tap(R.id.rl_pick_someone);
        popup(phone, "刘秀英");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("刘秀英", "肌酐偏高", "磺胺类")));
        phone.tap("保存");
        assertTrue(phone.texts().toString(), phone.texts().contains("刘秀英"));

        // a drugstore's drug picked first: the drugs written by hand take its place, as a prescription is sent as one kind
        phone.tap(R.id.rl_drugstore);
        // One 阿奇霉素片 from 康宁大药房 is confirmed into the prescription before the hand-written list is
        // opened.
        tapRow(phone, R.id.rv, "康宁大药房");
        tapIn(phone, R.id.rv_list, "阿奇霉素片", R.id.iv_add);
        phone.tap("添加药品").tap("确定");
        // Saving the hand-written list while its first row has no name is refused with a toast.
        phone.tap(R.id.tv_drug_info).tap("保存");
        assertEquals("请完善药品名称", phone.toast());
        View drug = row(phone, R.id.rv, 0);
        type(drug, R.id.et_name, "复方甘草片");
        type(drug, R.id.et_num, "2");
        type(drug, R.id.et_ypgg, "100片");
        type(drug, R.id.et_yfyl, "口服，一次3片，一日3次");
        // a second drug: its row is laid out too, and saved with the first; a row written above it and deleted takes none of its text
        phone.tap(R.id.iv);
        type(row(phone, R.id.rv, 1), R.id.et_name, "维C银翘片");
        phone.tap(R.id.iv);
        View second = row(phone, R.id.rv, 2);
        type(second, R.id.et_name, "板蓝根颗粒");
        type(second, R.id.et_num, "1");
        row(phone, R.id.rv, 1).findViewById(R.id.rl_delete).performClick();
        phone.settle().tap("保存");
        // x2 is the first drug's quantity as the prescription screen shows it.
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("复方甘草片", "x2")));

        phone.tap("生成处方");
        // Generating without a chief complaint is refused. et2 then takes the complaint and et1
        // the diagnosis.
        assertEquals("请填写患者主诉", phone.toast());
        phone.type(R.id.et2, "咳嗽三天，咽痛").type(R.id.et1, "上呼吸道感染").tap("生成处方").tap("确定");
        assertEquals(SendAMessageActivity.class, phone.top().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("医生为刘秀英开具了电子处方"));
        // The saved prescription has cid 2 and the picked person's kidney note. Rebuilt as "name
        // xnum;", its drugs give exactly the two kept hand-written drugs, with no deleted row and
        // no drugstore drug.
        JsonObject saved = last("prescriptions");
        assertEquals(2, saved.get("cid").getAsInt());
        assertEquals("肌酐偏高", saved.get("kidney").getAsString());
        StringBuilder drugs = new StringBuilder();
        // num is appended as a JsonElement, so it must be stored as a number; a stored string "2"
        // would print with quotes and fail the comparison.
        for (JsonElement d : saved.getAsJsonArray("drugs")) drugs.append(d.getAsJsonObject().get("name").getAsString()).append(" x").append(d.getAsJsonObject().get("num")).append(";");
        assertEquals("复方甘草片 x2;板蓝根颗粒 x1;", drugs.toString());

        // From the chat, Back and then Mine's ll_cfjl open the prescription records. The first
        // 患者姓名 entry names the picked person, not the chat's patient, and get throws if no such
        // entry shows.
        mine(phone.back()).tap(R.id.ll_cfjl);
        List<String> records = phone.texts();
        assertEquals(records.toString(), "患者姓名： 刘秀英", records.stream().filter(t -> t.startsWith("患者姓名")).findFirst().get());
    }

    @Test
    public void drugsFromADrugstoreComeBackToTheSamePrescriptionWithinTheStock() {
        // The complaint typed here, before leaving for the drugstore, is checked again after
        // returning.
        Phone phone = chat().tap("开处方").type(R.id.et2, "咳嗽三天，咽痛").tap("手动添加药品");
        // a drug written by hand first: the drugstore's drugs take its place, as a prescription is sent as one kind
        type(row(phone, R.id.rv, 0), R.id.et_name, "复方甘草片");
        type(row(phone, R.id.rv, 0), R.id.et_num, "1");
        phone.tap("保存").tap(R.id.rl_drugstore);
        tapRow(phone, R.id.rv, "康宁大药房");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("抗感染", "阿莫西林胶囊")));
        // Three adds of 阿奇霉素片 end in the understock toast, leaving the count at 2, as the saved
        // drugs show.
        for (int i = 0; i < 3; i++) tapIn(phone, R.id.rv_list, "阿奇霉素片", R.id.iv_add);
        assertEquals(phone.top().getString(R.string.understock), phone.toast());

        // Tapping the row itself, not its add button, opens the drug's web page, whose address
        // carries drug id 505.
        tapRow(phone, R.id.rv_list, "阿奇霉素片");
        assertEquals("https://www.medshop.example/doc/#/newshopdetails/505/1/2", url(phone));
        // iv_fh leaves the web page for the drug list before 添加药品 confirms the choice.
        phone.tap(R.id.iv_fh).tap("添加药品").tap("确定");
        assertEquals(KJCFActivity.class, phone.top().getClass());
        assertEquals("咳嗽三天，咽痛", ((EditText) phone.top().findViewById(R.id.et2)).getText().toString());
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("阿奇霉素片", "x2")) && !phone.texts().contains("复方甘草片"));

        phone.type(R.id.et1, "急性咽炎").tap("生成处方").tap("确定");
        assertEquals(SendAMessageActivity.class, phone.top().getClass());
        JsonObject saved = last("prescriptions");
        // type is 1 here. The drugs are compared as exact JSON text holding only id, num and hid
        // in that order, so the hand-written 复方甘草片 is gone.
        assertEquals(1, saved.get("type").getAsInt());
        assertEquals("[{\"id\":505,\"num\":2,\"hid\":401}]", saved.getAsJsonArray("drugs").toString());
    }

    @Test
    public void drugAdviceFromADrugstoreIsSentToThePatientWithinTheStock() {
        // 开药建议 lists the drugstores, 同心药房 and 康宁大药房 among them. Recommending with no drug chosen
        // is refused with the add_drug string.
        Phone phone = chat().tap("开药建议");
        assertTrue(phone.texts().toString(), phone.texts().contains("李明"));
        rowWith(phone, R.id.rv, "同心药房");
        tapRow(phone, R.id.rv, "康宁大药房").tap("推荐患者");
        assertEquals(phone.top().getString(R.string.add_drug), phone.toast());

        // Searching 阿奇 puts 阿奇霉素片 in the first result row. As with the prescription, a third add
        // hits understock and the count stays 2.
        phone.tap(R.id.rl_search).type(R.id.et, "阿奇");
        assertTrue(texts(row(phone, R.id.rv, 0)), texts(row(phone, R.id.rv, 0)).contains("阿奇霉素片|"));
        for (int i = 0; i < 3; i++) row(phone, R.id.rv, 0).findViewById(R.id.iv_add).performClick();
        assertEquals(phone.top().getString(R.string.understock), phone.toast());

        phone.tap("推荐患者").tap("确定");
        assertEquals(SendAMessageActivity.class, phone.top().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("医生为您推荐了1种药品"));
        // The recommendation is stored for uid 201, with drugs as id and num only and no drugstore
        // id.
        JsonObject saved = last("recommendations");
        assertEquals("201", saved.get("uid").getAsString());
        assertEquals("[{\"id\":505,\"num\":2}]", saved.getAsJsonArray("drug").toString());
        // the chat came back: the drug screens and no second chat lie below it
        phone.back();
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void aDoctorWhoClosedThePrescriptionServiceEnrolsAgainBeforePrescribing() {
        // 关闭服务 then 确认关闭 turns the e-prescription service off before any prescribing.
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_dzcf).tap("关闭服务").tap("确认关闭");
        // Back on Home through mMain_rb, the first paid-inquiry chat is opened just as chat()
        // does, without logging in again.
        main(phone).tap(R.id.mMain_rb);
        row(phone, R.id.rv_home_xswz, 0).performClick();
        phone.settle().tap("开处方");
        assertTrue(phone.texts().toString(), phone.texts().contains("您尚未开通电子处方服务，是否前往开通？"));
        phone.tap("确定");
        assertEquals(ElectronicPrescriptionNoActivity.class, phone.top().getClass());

        phone.tap("开通处方服务");
        // Enrolling without a signature picture is refused. With one, the app returns to the chat
        // and dzcf becomes 1 for doctor 101.
        assertEquals("请上传签名照片", phone.toast());
        signature(phone).tap("开通处方服务");
        assertEquals(SendAMessageActivity.class, phone.top().getClass());
        assertEquals(1, find("services", "did", "101").get("dzcf").getAsInt());

        phone.tap("开处方");
        assertEquals(KJCFActivity.class, phone.top().getClass());
    }

    @Test
    public void changedPrescriptionDaysAreKeptWithOrWithoutANewSignature() {
        // The live services row for doctor 101, read again after each save.
        JsonObject settings = find("services", "did", "101");
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_dzcf);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("08:00", "18:00")));
        // a cancelled change of days is not saved afterwards
        phone.tap("修改设置").tap(R.id.tv_Saturday).tap("取消").tap("修改设置").tap("保存设置").tap("确认");
        // Still Monday to Friday as 1 to 5, so the Saturday tap before 取消 was dropped.
        assertEquals("1,2,3,4,5", settings.get("busdate").getAsString());
        main(phone).tap(R.id.ll_dzcf);
        // the current signature is fetched and sent again with the changed days
        phone.tap("修改设置").tap(R.id.tv_Saturday).tap("保存设置").tap("确认");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("1,2,3,4,5,6", settings.get("busdate").getAsString());
        String sign = settings.get("signpic").getAsString();
        assertNotEquals("uploads/sign_101.png", sign);

        main(phone).tap(R.id.ll_dzcf);
        // A new signature and a new end time: the dialog's first NumberPicker set to 20 moves the
        // end from 18:00 to 20:00.
        signature(phone.tap("修改设置")).tap(R.id.tv_end);
        Phone.views(phone.dialog().getWindow().getDecorView(), NumberPicker.class).get(0).setValue(20);
        phone.tap(R.id.tv_finish).tap("保存设置").tap("确认");
        // signpic changes once more, and the days saved earlier stay 1 to 6 although only the time
        // was edited.
        assertNotEquals(sign, settings.get("signpic").getAsString());
        main(phone).tap(R.id.ll_dzcf);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("08:00", "20:00")));
        assertEquals("1,2,3,4,5,6", settings.get("busdate").getAsString());
    }

    @Test
    public void pharmacyRequestsAreRefusedOrTakenAndIssued() {
        // Home's 电子处方 shortcut opens the request list. Refusing 周强's request needs a reason in
        // et_jjyy, and the request then leaves the list.
        Phone phone = Phone.loggedIn().tap("电子处方");
        assertEquals(ElectronicPrescriptionYesActivity.class, phone.top().getClass());
        tapRow(phone, R.id.rv_ydcfxq, "患者姓名： 周强").tap("拒绝接单");
        phone.type(R.id.et_jjyy, "头孢过敏，建议线下就诊").tap("拒绝接单");
        assertEquals("已拒绝接单", phone.toast());
        assertFalse(phone.texts().toString(), phone.texts().contains("患者姓名： 周强"));

        tapRow(phone, R.id.rv_ydcfxq, "患者姓名： 陈静").tap("接单");
        assertTrue(phone.texts().toString(), phone.texts().contains("患者主诉：咳嗽三天，咽痛，无发热"));
        // 提交 needs a diagnosis result in et_zdjg besides the advice in et_zdyj. Once issued, the
        // row's text begins with its two status labels.
        phone.type(R.id.et_zdyj, "多饮水，按时服药").tap("提交");
        assertEquals("诊断结果不能为空", phone.toast());
        phone.type(R.id.et_zdjg, "急性咽炎").tap("提交");
        assertEquals("处方已开具，等待药店审核", phone.toast());
        assertTrue(texts(rowWith(phone, R.id.rv_ydcfxq, "患者姓名： 陈静")), texts(rowWith(phone, R.id.rv_ydcfxq, "患者姓名： 陈静")).startsWith("已开具|处方未审核|"));

        // one taken before: issued from its own page
        tapRow(phone, R.id.rv_ydcfxq, "患者姓名： 刘强");
        phone.type(R.id.et_zdjg, "原发性高血压").type(R.id.et_zdyj, "低盐饮食，按时服药").tap("开具处方");
        assertEquals("处方已开具，等待药店审核", phone.toast());
        // Request 802 is stored with status 2 once issued.
        assertEquals(2, find("pharmacy_recipes", "id", "802").get("status").getAsInt());

        // An issued request opens YDCFActivity, with a web page addressed by request id 801.
        tapRow(phone, R.id.rv_ydcfxq, "患者姓名： 陈静");
        assertEquals(YDCFActivity.class, phone.top().getClass());
        assertEquals("https://www.rx-portal.example/doc/#/doctordetail/801", url(phone));
    }

    @Test
    public void aRequestAnotherDoctorTookAndAPharmacyWithoutRoomAreExplained() {
        Phone phone = Phone.loggedIn().tap("电子处方");
        tapRow(phone, R.id.rv_ydcfxq, "患者姓名： 陈静");
        // meanwhile another doctor takes it
        JsonObject request = find("pharmacy_recipes", "id", "801");
        // The row is changed after the detail screen is open, so only the 接单 tap meets the taken
        // state.
        request.addProperty("status", 1);
        request.addProperty("did", 102);
        phone.tap("接单");
        // The app explains the clash and, after 确定, returns to the list without that request.
        assertTrue(phone.texts().toString(), phone.texts().contains("已有其他医生接单"));
        phone.tap("确定");
        assertEquals(ElectronicPrescriptionYesActivity.class, phone.top().getClass());
        assertFalse(phone.texts().toString(), phone.texts().contains("患者姓名： 陈静"));

        // max_doctors 0 for pharmacy 402 puts any agreement with it over the limit.
        find("pharmacy_terms", "hid", "402").addProperty("max_doctors", 0);
        phone.back().tap("合作药店").tap("申请记录");
        // Agreeing to 同心药房's application is refused with the limit message, and relevance row 3
        // keeps state 1.
        tapIn(phone, R.id.record_jilu, "同心药房", R.id.tv_tyhz).tap("确定");
        assertTrue(phone.texts().toString(), phone.texts().contains("该药店的合作医生数量已达到上限"));
        assertEquals(1, find("relevance", "id", "3").get("state").getAsInt());
    }

    @Test
    public void aDoctorOpensThePartnerServiceAndAppliesToAPharmacy() {
        // hzyd 0 marks the partner pharmacy service off, so Mine's ll_hzyd leads to the sign-up
        // screen.
        find("services", "did", "101").addProperty("hzyd", 0);
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_hzyd);
        assertEquals(HezuoPharmacyActivity.class, phone.top().getClass());
        // Applying with no pharmacy picked is refused with a toast.
        phone.tap("开通合作药店").tap("申请合作");
        assertEquals("您没有选择药店", phone.toast());

        // Picking 仁心药房 and applying turns hzyd on and appends a relevance row for pharmacy 403 in
        // state 1, the state an unanswered application keeps.
        tapIn(phone, R.id.rv_yaodianlist, "仁心药房", R.id.iv_add).tap("申请合作").tap("确定");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(1, find("services", "did", "101").get("hzyd").getAsInt());
        JsonObject applied = last("relevance");
        assertEquals(403, applied.get("hid").getAsInt());
        assertEquals(1, applied.get("state").getAsInt());
    }

    @Test
    public void aPharmacysApplicationIsAgreedAndAnotherPharmacyIsAskedToCooperate() {
        // Agreeing moves relevance row 3 from state 1 to 2, and 同心药房 is then listed beside 康宁大药房
        // among the partners.
        Phone phone = Phone.loggedIn().tap("合作药店").tap("申请记录");
        tapIn(phone, R.id.record_jilu, "同心药房", R.id.tv_tyhz).tap("确定");
        assertEquals("已同意合作", phone.toast());
        phone.tap("合作中药店");
        rowWith(phone, R.id.rv_list, "康宁大药房");
        rowWith(phone, R.id.rv_list, "同心药房");
        assertEquals(2, find("relevance", "id", "3").get("state").getAsInt());

        // Asking 仁心药房 shows 申请中 in its row and appends a relevance row for hid 403.
        phone.tap("添加合作药店");
        tapIn(phone, R.id.rv_yaodianlist, "仁心药房", R.id.hezuo_shenqing).tap("确定");
        assertEquals("申请成功，等待药店同意", phone.toast());
        assertTrue(texts(rowWith(phone, R.id.rv_yaodianlist, "仁心药房")).contains("申请中|"));
        assertEquals(403, last("relevance").get("hid").getAsInt());
    }

    @Test
    public void aPartnerPharmacysRecordsAndInfoAndEndingTheCooperation() {
        // From a partner's page, a prescription row opens its web page by id 804. A recommendation
        // record shows its order, and 查看处方 opens the download page for id 803.
        Phone phone = Phone.loggedIn().tap("合作药店");
        tapRow(phone, R.id.rv_list, "康宁大药房");
        tapRow(phone, R.id.rv, "患者姓名：王芳");
        assertEquals("https://www.rx-portal.example/doc/#/doctordetail/804", url(phone));
        phone.back().tap("药品推荐记录");
        tapRow(phone, R.id.rv, "YP202404200001");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("处方用药", "订单已完成", "张伟", "硝苯地平缓释片", "x1")));
        phone.tap("查看处方");
        assertEquals("https://www.rx-portal.example/doc/#/doctordownload/803", url(phone));

        // Ending the cooperation needs a reason. The reason is stored as revoke_reason on
        // relevance row 1, and the page shows 终止审核中.
        phone.back().back().tap("药店信息");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("合作中", "0571-88001234", "订单满额返佣")));
        phone.tap("终止合作").tap("提交");
        assertEquals("请填写合作终止原因", phone.toast());
        phone.type(R.id.et, "药店距离太远").tap("提交").tap("确定");
        assertEquals("已提交终止申请，等待药店确认", phone.toast());
        assertTrue(phone.texts().toString(), phone.texts().contains("终止审核中"));
        assertEquals("药店距离太远", find("relevance", "id", "1").get("revoke_reason").getAsString());
    }

    @Test
    public void prescriptionRecordsOfPatientsAndPharmaciesOpenThePrescriptions() {
        // A paid patient prescription shows its review, drugstore and payment labels and opens its
        // detail page by id 1.
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_cfjl);
        String paid = texts(rowWith(phone, R.id.rv_list, "患者姓名： 张伟"));
        assertTrue(paid, paid.contains("药师审核通过|") && paid.contains("药品所属药店：康宁大药房|") && paid.contains("患者已支付|"));
        tapRow(phone, R.id.rv_list, "患者姓名： 张伟");
        assertEquals("https://www.rx-portal.example/doc/#/detail/1", url(phone));

        // 药店处方记录 lists pharmacy prescriptions with their own states, and a row opens its page by
        // id 804.
        phone.back().tap("药店处方记录");
        assertTrue(texts(rowWith(phone, R.id.rv_list, "患者姓名： 孙丽")).contains("处方已拒绝|"));
        tapRow(phone, R.id.rv_list, "患者姓名： 王芳");
        assertEquals("https://www.rx-portal.example/doc/#/doctordetail/804", url(phone));
    }

    @Test
    public void aPatientsRecordsShowWhatThePatientAndTheDoctorWroteForEachFamilyMember() {
        // Records open from the patient page. The patient's own entries and the doctor's diagnosis
        // show first.
        Phone phone = patientPage(Phone.loggedIn(), "张伟").tap(R.id.iv_electronic_medical_record);
        assertEquals(ElectronicMedicalRecordActivity.class, phone.top().getClass());
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("患者本人", "张伟", "头晕，早晨血压160/100", "诊断：原发性高血压2级")));

        phone.tap(R.id.rl_screen);
        // Filtering to 儿子 shows that member with empty-state texts for both sides, and the
        // patient's diagnosis disappears.
        popup(phone, "儿子");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("患者儿子", "张小明", "患者暂未填写病历", "暂无医生添加的病历")));
        assertFalse(phone.texts().contains("诊断：原发性高血压2级"));
    }

    /** Adds a picture through the grid's last cell (the add button) and the album. */
    private static Phone photo(Phone phone) {
        // The grid's last child is the add cell. Each call adds one picture, so
        // photo(photo(phone)) leaves two, which the saved pic list checks.
        GridView gv = phone.top().findViewById(R.id.gv);
        gv.getChildAt(gv.getChildCount() - 1).findViewById(R.id.iv_picture).performClick();
        return phone.settle().pickPhoto();
    }

    @Test
    public void aMedicalRecordWrittenInTheChatReachesThePatientAndTheRecords() {
        // Sending with no complaint is refused. A complaint under 5 characters, such as 胃胀 with 2,
        // is refused on save.
        Phone phone = chat().tap("快速开病历").tap("保存并发送给患者");
        assertEquals("请填写患者主诉", phone.toast());
        phone.tap(R.id.rl_patient_complain).type(R.id.et1, "胃胀").tap("保存");
        assertEquals("请填写不少于5个字的主诉", phone.toast());
        phone.type(R.id.et1, "饭后胃胀、反酸一周").tap("保存");
        phone.tap(R.id.rl_diagnosis).type(R.id.et1, "慢性胃炎急性发作").tap("保存");
        // rl_pick pops up the follow-up choices. popup picks 两周后复诊, and et2 then takes the advice
        // text.
        phone.tap(R.id.rl_doctor_advice_summary).tap(R.id.rl_pick);
        popup(phone, "两周后复诊").type(R.id.et2, "清淡饮食，按时服药").tap("保存");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("饭后胃胀、反酸一周", "慢性胃炎急性发作", "两周后复诊")));
        // the advice opened again keeps its follow-up
        phone.tap(R.id.rl_doctor_advice_summary).tap("保存");
        assertTrue(phone.texts().toString(), phone.texts().contains("两周后复诊"));
        photo(photo(phone)).tap("保存并发送给患者");

        assertEquals(SendAMessageActivity.class, phone.top().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("[电子病历]王芳：慢性胃炎急性发作"));
        // again_type is compared as the string "2", and pic holds both picture names separated by
        // a comma.
        JsonObject saved = last("medical_records");
        assertEquals("2", saved.get("again_type").getAsString());
        assertEquals(2, saved.get("pic").getAsString().split(",").length);
        // Back from the message screen lands on the tabs. The new diagnosis then shows in 王芳's
        // records, reached through the task centre.
        phone.back();
        assertEquals(MainActivity.class, phone.top().getClass());

        patientPage(phone, "王芳").tap(R.id.iv_electronic_medical_record);
        assertTrue(phone.texts().toString(), phone.texts().contains("诊断：慢性胃炎急性发作"));
    }
}
