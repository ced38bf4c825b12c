package com.ixdarix.doctorend;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixdarix.doctorend.mvp.function.appointment.AppointmentTimeActivity;
import com.ixdarix.doctorend.mvp.function.drugstore.SelectDrugstoreActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.InquiryLookActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.PicDetailActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.InquirySetActivity;
import com.ixdarix.doctorend.mvp.function.medicalrecord.AddMedicalRecordActivity;
import com.ixdarix.doctorend.mvp.function.medicalrecord.ElectronicMedicalRecordActivity;
import com.ixdarix.doctorend.ui.home.activity.AppointmentRegistrationActivity;
import com.ixdarix.doctorend.ui.patient.activity.MessageInformationActivity;
import com.ixdarix.doctorend.ui.patient.activity.GerenxinxiActivity;
import com.ixdarix.doctorend.ui.patients.activity.KJCFActivity;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.ixdarix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Studio tab, the chat with patients, patients and groups, as a doctor does them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen: the Studio tab shows its registrations and conversations
public class StudioJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        // EMClient is a single instance for the whole JVM, so conversations left by an earlier
        // test would otherwise change the counts and positions.
        server = TestBackend.fresh();
        // a fresh start of the app: no click remembered from an earlier test, no conversations on the IM stand-in
        EMChatManager chats = EMClient.getInstance().chatManager();
        // The keys are copied first, because deleting conversations changes the map being
        // iterated.
        for (String id : new ArrayList<>(chats.getAllConversations().keySet())) chats.deleteConversation(id, true);
    }

    /**
     * Only laid-out rows have a view holder; a position off the screen gives null and fails.
     */
    private static void item(Phone phone, int list, int position) {
        ((RecyclerView) phone.top().getWindow().getDecorView().findViewById(list))
                .findViewHolderForAdapterPosition(position).itemView.performClick();
        phone.settle();
    }

    private static String text(Phone phone, int id) {
        return ((TextView) phone.top().getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    private static Phone say(Phone phone, String text) {
        // The chat input is the first text field in the window.
        Phone.views(phone.top().getWindow().getDecorView(), EditText.class).get(0).setText(text);
        return phone.tap("发送");
    }

    /** The patient's app sends a message (stype 101: the inquiry form, ext its order code); the IM server delivers it. */
    private static void patientSends(String uid, String name, String text, String stype, String ext) {
        // The sender is the patient's IM name "user_" plus the uid; yykName, stype and ext travel
        // as message attributes.
        EMMessage m = EMMessage.createTxtReceiveMessage(text, "user_" + uid);
        m.setAttribute("yykName", name);
        m.setAttribute("stype", stype);
        m.setAttribute("ext", ext);
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(m));
    }

    /** The Studio tab's conversation at this position. */
    private static void conversation(Phone phone, int position) {
        // Several list views exist across the tabs; only the shown one is used.
        ListView list = Phone.views(phone.top().getWindow().getDecorView(), ListView.class).stream().filter(View::isShown).findFirst().get();
        // getChildAt counts laid-out rows, so the position must be on screen; it is passed as the
        // row id too.
        list.performItemClick(list.getChildAt(position), position, position);
        phone.settle();
    }

    private static Phone mine(Phone phone) {
        phone.tap(R.id.mMain_rb4);
        // the daily sign-in offer comes once the backend answers
        TestBackend.await(() -> phone.dialog() != null);
        // Back closes the sign-in offer, so later taps reach the tab instead of the dialog.
        return phone.back();
    }

    /** The rows of a table of the stand-in's state whose field equals the value. */
    private List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = TestBackend.db().getAsJsonArray(table);
        for (JsonElement e : all) {
            // Rows without the field are skipped; values are compared as strings, so a numeric uid
            // matches "201".
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && value.equals(v.getAsString())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The row of a list whose text at this id is the given one. */
    private static View row(Phone phone, int list, int id, String text) {
        RecyclerView rv = phone.top().getWindow().getDecorView().findViewById(list);
        // Only laid-out rows are searched.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(id);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " on " + phone.describe());
    }

    /** The patient list of the daily task "患者群发". */
    private static Phone patientGroup(Phone phone) {
        // The first daily task's button opens the patient list.
        mine(phone).tap(R.id.tv_task_center);
        ((RecyclerView) phone.top().findViewById(R.id.rv_daily)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_to_complete).performClick();
        return phone.settle();
    }

    @Test
    public void aMessageSentFromTheHomeQueueShowsInTheStudioConversations() {
        Phone phone = Phone.loggedIn();
        item(phone, R.id.rv_home_xswz, 0);
        say(phone, "  ");
        // A message of blanks is not sent and stores nothing.
        assertEquals(0, rows("chat_messages", "uid", "201").size());
        say(phone, "请问饭后多久服药");
        assertTrue(phone.describe(), phone.texts().contains("请问饭后多久服药"));
        // the first reply accepts the inquiry
        assertTrue(phone.describe(), text(phone, R.id.tv_hint).startsWith("付费问诊中"));
        // Inquiry 1 moves to status "4" on the first reply.
        assertEquals("4", rows("inquiries", "id", "1").get(0).get("status").getAsString());
        assertEquals("请问饭后多久服药", rows("chat_messages", "uid", "201").get(0).get("con").getAsString());

        phone.back().tap(R.id.mMain_rb2);
        // A conversation row shows the name, a line break, then the last message.
        assertTrue(phone.describe(), phone.texts().contains("王芳\n请问饭后多久服药"));
        conversation(phone, 0);
        assertEquals("王芳", text(phone, R.id.common_title_tv));
        assertTrue(phone.describe(), phone.texts().contains("请问饭后多久服药"));
    }

    @Test
    public void theStudioTabShowsTheClinicAndAPatientsMessageOpensTheChat() {
        Phone phone = Phone.loggedIn();
        patientSends("202", "张伟", "医生您好", "", "");
        patientSends("202", "张伟", "血压还是偏高", "", "");
        phone.settle();
        // The two incoming messages show as 2 unread on the tab.
        assertEquals("2", text(phone, R.id.unread_msg_number));

        phone.tap(R.id.mMain_rb2);
        // These counts come from the seeded registrations and inquiries.
        assertEquals("3", text(phone, R.id.tv_reg_num));
        assertEquals("2", text(phone, R.id.tv_picask_num));
        List<String> studio = phone.texts();
        // A conversation with unread messages shows their count after the name.
        assertTrue(studio.toString(), studio.containsAll(Arrays.asList("赵磊", "王芳", "张伟", "张伟 (2)\n血压还是偏高")));
        conversation(phone, 0);
        assertEquals("张伟", text(phone, R.id.common_title_tv));
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("医生您好", "血压还是偏高")));

        phone.back();
        // Opening the chat reads both messages; the badge is hidden but keeps its place.
        assertEquals(View.INVISIBLE, phone.top().findViewById(R.id.unread_msg_number).getVisibility());
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @Test
    public void endedAndReturnedInquiriesLeaveTheQueueForTheRecords() {
        Phone phone = Phone.loggedIn().tap(R.id.ll_view_all);
        List<String> queue = phone.texts();
        assertTrue(queue.toString(), queue.containsAll(Arrays.asList("王芳", "待接诊", "张伟", "问诊中")));
        item(phone, R.id.rv, 0);
        // button1 is the dialog's positive button, which confirms ending the inquiry.
        say(phone, "您好，我看一下").tap(R.id.tv_end).tap(android.R.id.button1);
        // the service tells the chat, which shows the change at once
        assertTrue(phone.describe(), phone.texts().contains("本次问诊已结束"));
        assertEquals("当前为付费问诊，患者可免费发送5条消息", text(phone, R.id.tv_hint));
        assertFalse(phone.top().findViewById(R.id.tv_end).isShown());
        phone.back();
        item(phone, R.id.rv, 1);
        phone.tap(R.id.tv_apply).tap(android.R.id.button1);
        assertTrue(phone.describe(), phone.texts().contains("医生已退诊，费用将原路退回"));
        assertEquals("当前为免费问诊，患者发送消息无限制", text(phone, R.id.tv_hint));
        phone.back().back().tap(R.id.mMain_rb2);
        // Both inquiries have left the queue, so its count drops to 0.
        assertEquals("0", text(phone, R.id.tv_picask_num));

        mine(phone).tap(R.id.ll_wzjl);
        List<String> records = phone.texts();
        assertTrue(records.toString(), records.containsAll(Arrays.asList("王芳", "问诊结束", "张伟", "已退诊", "医生主动退诊")));
        item(phone, R.id.rv, 0);
        assertEquals("问诊结束", text(phone, R.id.tv_state));
        // The record shows the inquiry's order code and the amount paid.
        assertEquals("20240506091000201", text(phone, R.id.tv_numbers));
        assertEquals("30.00元", text(phone, R.id.tv_payment_amount));
    }

    @Test
    public void theChatMenuOpensItsScreensAndSendsClinicTimes() {
        Phone phone = Phone.loggedIn();
        item(phone, R.id.rv_home_xswz, 0);
        phone.tap("开处方");
        assertEquals(KJCFActivity.class, phone.top().getClass());
        phone.back().tap("快速开病历");
        assertEquals(AddMedicalRecordActivity.class, phone.top().getClass());
        phone.back().tap("开药建议");
        assertEquals(SelectDrugstoreActivity.class, phone.top().getClass());
        phone.back().tap("问诊设定");
        assertEquals(InquirySetActivity.class, phone.top().getClass());
        phone.back().tap("预约排班");
        assertEquals(AppointmentTimeActivity.class, phone.top().getClass());
        // Choosing a clinic time sends it to the patient and returns to the chat.
        item(phone, R.id.rv, 0);
        assertEquals(SendAMessageActivity.class, phone.top().getClass());
        phone.back().tap(R.id.mMain_rb2);
        // Only the start and end are checked, because the date in the message changes from day to
        // day.
        assertTrue(phone.describe(), phone.texts().stream().anyMatch(t -> t.startsWith("王芳\n已为您预约") && t.endsWith("的门诊")));
    }

    @Test
    public void thePatientsInquiryFormAndHomePageOpenFromTheChat() {
        Phone phone = Phone.loggedIn();
        // Type 101 with the order code in ext makes the message an inquiry form.
        patientSends("201", "王芳", "[问诊单]", "101", "20240506091000201");
        phone.tap(R.id.mMain_rb2);
        conversation(phone, 0);
        phone.tap("[问诊单]");
        assertEquals(InquiryLookActivity.class, phone.top().getClass());
        List<String> form = phone.texts();
        assertTrue(form.toString(), form.containsAll(Arrays.asList("仁和医院", "消化内科", "慢性胃炎", "饭后胃胀、反酸一周，想咨询用药")));
        // Row 1 of the form is a picture, which opens full size.
        item(phone, R.id.rv, 1);
        assertEquals(PicDetailActivity.class, phone.top().getClass());

        // The name label on the patient's message opens the patient's page.
        phone.back().back().tap("王芳：");
        assertEquals(GerenxinxiActivity.class, phone.top().getClass());
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("王芳", "胃病老患者，饭后复查", "患者分组：复诊", "问诊价格：30元", "付费问诊服务", "未接诊")));
        // opened from the chat, its message button goes back to that chat
        phone.tap(R.id.tv_send_message);
        assertEquals(SendAMessageActivity.class, phone.top().getClass());
        assertTrue(phone.describe(), phone.texts().contains("[问诊单]"));
    }

    @Test
    public void aShopItemIsRecommendedToAPatientInTheChat() {
        Phone phone = Phone.loggedIn().tap(R.id.mMain_rb3);
        item(phone, R.id.rv, 0);
        phone.tap(R.id.iv_tj);
        assertEquals("选择患者", text(phone, R.id.common_title_tv));
        item(phone, R.id.rv, 0);
        assertEquals("赵磊", text(phone, R.id.common_title_tv));
        assertTrue(phone.describe(), phone.texts().contains("[商品推荐]蒲地蓝消炎片"));
        JsonObject card = rows("chat_messages", "uid", "203").get(0);
        // A recommendation is stored with type 2 and the goods id 803 in ext.
        assertEquals("[商品推荐]蒲地蓝消炎片 2 803", card.get("con").getAsString() + " " + card.get("stype").getAsString() + " " + card.get("ext").getAsString());

        // the same goods again, straight through the search
        phone.back().back().tap(R.id.iv_tj).tap("搜索患者").type(R.id.et, "张");
        // The search for "张" leaves only 张伟 at row 0.
        item(phone, R.id.rv, 0);
        assertEquals("张伟", text(phone, R.id.common_title_tv));
        assertTrue(phone.describe(), phone.texts().contains("[商品推荐]蒲地蓝消炎片"));
        List<JsonObject> sent = rows("chat_messages", "uid", "202");
        // The newest message to that patient is the recommendation.
        assertEquals("[商品推荐]蒲地蓝消炎片 803", sent.get(sent.size() - 1).get("con").getAsString() + " " + sent.get(sent.size() - 1).get("ext").getAsString());
    }

    @Test
    public void thePatientListIsSearchedAndOpensThePatientHome() {
        Phone phone = patientGroup(Phone.loggedIn());
        assertEquals("患者群", text(phone, R.id.common_title_tv));
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("赵磊", "张伟", "王芳", "问诊价格：30元")));
        phone.tap(R.id.ll_search).type(R.id.et, "李");
        // A name with no match shows the empty-result text.
        assertTrue(phone.describe(), phone.texts().contains("暂无搜索结果"));
        phone.type(R.id.et, "张");
        assertTrue(phone.describe(), phone.texts().contains("张伟") && !phone.texts().contains("王芳"));
        item(phone, R.id.rv, 0);
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("患者主页", "张伟", "患者分组：高血压")));
    }

    @Test
    public void thePatientPageShowsTheProfileAndRecordsAndOpensItsActions() {
        Phone phone = patientGroup(Phone.loggedIn());
        // Row 2 of the patient list is 王芳.
        item(phone, R.id.rv, 2);
        assertEquals(GerenxinxiActivity.class, phone.top().getClass());
        List<String> page = phone.texts();
        assertTrue(page.toString(), page.containsAll(Arrays.asList("王芳", "女", "34岁", "来源：二维码名片", "胃病老患者，饭后复查",
                "问诊价格：30元", "患者分组：复诊", "付费问诊服务", "未接诊", "预约了您的线下门诊服务", "已到诊", "刘秀英", "母亲")));

        Object[][] actions = {{R.id.tv_electronic_prescribing, KJCFActivity.class}, {R.id.tv_schedule, AppointmentTimeActivity.class},
                {R.id.tv_drug_advice, SelectDrugstoreActivity.class}, {R.id.iv_electronic_medical_record, ElectronicMedicalRecordActivity.class},
                {R.id.tv_price, InquirySetActivity.class}, {R.id.tv_send_message, SendAMessageActivity.class}};
        // Each action opens its screen, and back returns to the patient's page.
        for (Object[] a : actions) {
            phone.tap((Integer) a[0]);
            assertEquals(a[1], phone.top().getClass());
            phone.back();
        }
        assertEquals(GerenxinxiActivity.class, phone.top().getClass());
    }

    @Test
    public void aRegistrationOpensItsClinicMessagesWhichAreMarkedRead() {
        Phone phone = Phone.loggedIn().tap(R.id.mMain_rb2);
        View zhao = row(phone, R.id.rv_studio, R.id.tv_uname, "赵磊");
        // The dot marks unread clinic messages.
        assertEquals(View.VISIBLE, zhao.findViewById(R.id.yuandian).getVisibility());
        zhao.performClick();
        phone.settle();
        assertEquals(MessageInformationActivity.class, phone.top().getClass());
        assertEquals("赵磊", text(phone, R.id.common_title_tv));
        // The seeded registration is for tomorrow in the local zone.
        String day = java.time.LocalDate.now().plusDays(1).toString();
        assertTrue(phone.describe(), phone.texts().contains("患者赵磊预约了您的" + day + "上午的挂号时间"));
        // Opening the messages stores one read record for registration 903.
        assertEquals(1, rows("clinic_reads", "rid", "903").size());

        // Row 1 of the reminders opens the registration itself.
        item(phone, R.id.rv_remind, 1);
        assertEquals(AppointmentRegistrationActivity.class, phone.top().getClass());
        assertTrue(phone.describe(), phone.texts().contains("胃部不适，饭后胀气"));
        phone.back().back();
        assertEquals(View.GONE, row(phone, R.id.rv_studio, R.id.tv_uname, "赵磊").findViewById(R.id.yuandian).getVisibility());
        // only that patient's messages were read
        assertEquals(View.VISIBLE, row(phone, R.id.rv_studio, R.id.tv_uname, "王芳").findViewById(R.id.yuandian).getVisibility());
    }

    @Test
    public void aStopNoticeInForceBlocksTheChatActions() {
        // a stop notice the doctor published from Home's 停诊设定, in force this week
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        // The notice starts at midnight today in seconds; 6 × 86400 = 518400 seconds later, so it
        // covers seven days counting today.
        JsonObject stop = new JsonObject();
        stop.addProperty("id", 1);
        stop.addProperty("did", 101);
        stop.addProperty("start_time", today);
        stop.addProperty("end_time", today + 6 * 86400);
        stop.addProperty("remark", "外出参加学术会议，门诊暂停，敬请谅解");
        stop.addProperty("ids", "1,2");
        TestBackend.db().getAsJsonArray("stops").add(stop);

        Phone phone = Phone.loggedIn();
        item(phone, R.id.rv_home_xswz, 0);
        for (String action : new String[]{"开处方", "开药建议", "相册"}) {
            phone.tap(action);
            assertEquals(SendAMessageActivity.class, phone.top().getClass());
            assertTrue(phone.describe(), phone.texts().contains("您当前处于停诊状态，暂不能使用此功能"));
            // The notice must be closed before the next action can be tapped.
            phone.tap("确定");
        }
    }

    @Test
    public void aPatientsGroupsAreSetAndShownOnThePage() {
        Phone phone = patientPage(Phone.loggedIn()).tap(R.id.tv_group);
        // 王芳 is already in 复诊, the second group in the list.
        assertEquals(Arrays.asList(false, true), checks(phone));
        phone.tap(R.id.cl_add_group).tap(R.id.tv_save);
        assertEquals("请填写分组名称", phone.toast());
        phone.tap(R.id.cl_add_group).type(R.id.et, "复诊").tap(R.id.tv_save);
        // An empty name and a name already in use are both refused.
        assertEquals("分组名称已存在", phone.toast());
        phone.tap(R.id.cl_add_group).type(R.id.et, "慢性胃炎").tap(R.id.tv_save);
        // The new group is added last and left unticked.
        assertEquals(Arrays.asList(false, true, false), checks(phone));
        // Ticking the new group and unticking 复诊 moves 王芳 from one group to the other.
        item(phone, R.id.rv, 2);
        item(phone, R.id.rv, 1);
        phone.tap(R.id.tv_save);
        assertTrue(phone.describe(), phone.texts().contains("患者分组：慢性胃炎"));
        // Saving removes 201 from 复诊's members, and she is the only member of the new group.
        assertFalse(rows("groups", "group_name", "复诊").get(0).getAsJsonArray("uids").toString().contains("201"));
        assertEquals("[\"201\"]", rows("groups", "group_name", "慢性胃炎").get(0).getAsJsonArray("uids").toString());
        phone.tap(R.id.tv_group);
        assertEquals(Arrays.asList(false, false, true), checks(phone));
    }

    /** 王芳's page, from her message in the Studio tab's conversations. */
    private static Phone patientPage(Phone phone) {
        patientSends("201", "王芳", "医生您好", "", "");
        phone.tap(R.id.mMain_rb2);
        conversation(phone, 0);
        return phone.tap("王芳：");
    }

    /** The ticks of the group list. */
    private static List<Boolean> checks(Phone phone) {
        RecyclerView rv = phone.top().findViewById(R.id.rv);
        List<Boolean> out = new ArrayList<>();
        // Only laid-out rows are read, so the list must fit on the screen.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((android.widget.CheckBox) rv.getChildAt(i).findViewById(R.id.cb)).isChecked());
        return out;
    }

    @Test
    public void aPatientRemarkIsSavedAndShownOnThePage() {
        Phone phone = patientPage(Phone.loggedIn()).tap(R.id.cl_remark);
        assertEquals("患者备注", text(phone, R.id.common_title_tv));
        // An empty remark is refused.
        phone.tap(R.id.tv_save);
        assertEquals("请填写患者备注信息", phone.toast());
        phone.type(R.id.et, "对青霉素过敏").tap(R.id.tv_save);
        assertEquals(GerenxinxiActivity.class, phone.top().getClass());
        assertEquals("对青霉素过敏", text(phone, R.id.tv_remark));
        assertEquals("对青霉素过敏", rows("patients", "uid", "201").get(0).get("remark").getAsString());
    }
}
