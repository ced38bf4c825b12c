package com.ixdarix.doctorend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixdarix.doctorend.mvp.function.appointment.AppointmentTimeActivity;
import com.ixdarix.doctorend.mvp.function.drugstore.SelectDrugstoreActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.InquiryLookActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.PicDetailActivity;
import com.ixdarix.doctorend.mvp.function.medicalrecord.AddMedicalRecordActivity;
import com.ixdarix.doctorend.ui.patient.activity.GerenxinxiActivity;
import com.ixdarix.doctorend.ui.patients.activity.KJCFActivity;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Studio tab, the chat with patients, patients and groups, inquiry settings and records, as a doctor does them. */
@RunWith(RobolectricTestRunner.class)
public class StudioJobsTest {

    @Before
    public void setUp() {
        TestBackend.fresh();
        // a fresh start of the app: no click remembered from an earlier test, no conversations on the IM stand-in
        EMChatManager chats = EMClient.getInstance().chatManager();
        for (String id : new ArrayList<>(chats.getAllConversations().keySet())) chats.deleteConversation(id, true);
    }

    private static void item(Phone phone, int list, int position) {
        ((RecyclerView) phone.top().getWindow().getDecorView().findViewById(list))
                .findViewHolderForAdapterPosition(position).itemView.performClick();
        phone.settle();
    }

    private static String text(Phone phone, int id) {
        return ((TextView) phone.top().getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    private static Phone say(Phone phone, String text) {
        input(phone.top().getWindow().getDecorView()).setText(text);
        return phone.tap("发送");
    }

    private static EditText input(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = input(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** The patient's app sends a message (stype 101: the inquiry form, ext its order code); the IM server delivers it. */
    private static void patientSends(String uid, String name, String text, String stype, String ext) {
        EMMessage m = EMMessage.createTxtReceiveMessage(text, "user_" + uid);
        m.setAttribute("yykName", name);
        m.setAttribute("stype", stype);
        m.setAttribute("ext", ext);
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(m));
    }

    /** The Studio tab's conversation at this position. */
    private static void conversation(Phone phone, int position) {
        ListView list = find(phone.top().getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(position), position, position);
        phone.settle();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    private static Phone mine(Phone phone) {
        phone.tap(R.id.mMain_rb4);
        if (phone.dialog() != null) phone.back();
        return phone;
    }

    @Test
    public void aMessageSentFromTheHomeQueueShowsInTheStudioConversations() {
        Phone phone = Phone.loggedIn();
        item(phone, R.id.rv_home_xswz, 0);
        say(phone, "请问饭后多久服药");
        assertTrue(phone.describe(), phone.texts().contains("请问饭后多久服药"));
        assertTrue(phone.describe(), text(phone, R.id.tv_hint).startsWith("付费问诊中"));

        phone.back().tap(R.id.mMain_rb2);
        assertEquals("3", text(phone, R.id.tv_reg_num));
        assertEquals("2", text(phone, R.id.tv_picask_num));
        assertTrue(phone.describe(), phone.texts().contains("王芳\n请问饭后多久服药"));
        conversation(phone, 0);
        assertEquals("王芳", text(phone, R.id.common_title_tv));
        assertTrue(phone.describe(), phone.texts().contains("请问饭后多久服药"));
    }

    @Test
    public void endedAndReturnedInquiriesLeaveTheQueueForTheRecords() {
        Phone phone = Phone.loggedIn().tap(R.id.ll_view_all);
        List<String> queue = phone.texts();
        assertTrue(queue.toString(), queue.containsAll(Arrays.asList("王芳", "待接诊", "张伟", "问诊中")));
        item(phone, R.id.rv, 0);
        say(phone, "您好，我看一下").tap(R.id.tv_end).tap(android.R.id.button1).back();
        item(phone, R.id.rv, 1);
        phone.tap(R.id.tv_apply).tap(android.R.id.button1).back().back().tap(R.id.mMain_rb2);
        assertEquals("0", text(phone, R.id.tv_picask_num));

        mine(phone).tap(R.id.ll_wzjl);
        List<String> records = phone.texts();
        assertTrue(records.toString(), records.containsAll(Arrays.asList("王芳", "问诊结束", "张伟", "已退诊", "医生主动退诊")));
        item(phone, R.id.rv, 0);
        assertEquals("问诊结束", text(phone, R.id.tv_state));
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
        phone.back().tap("预约排班");
        assertEquals(AppointmentTimeActivity.class, phone.top().getClass());
        item(phone, R.id.rv, 0);
        assertEquals(SendAMessageActivity.class, phone.top().getClass());
        phone.back().tap(R.id.mMain_rb2);
        assertTrue(phone.describe(), phone.texts().stream().anyMatch(t -> t.startsWith("王芳\n已为您预约") && t.endsWith("的门诊")));
    }

    @Test
    public void thePatientsInquiryFormAndHomePageOpenFromTheChat() {
        Phone phone = Phone.loggedIn();
        patientSends("201", "王芳", "[问诊单]", "101", "20240506091000201");
        phone.tap(R.id.mMain_rb2);
        conversation(phone, 0);
        phone.tap("[问诊单]");
        assertEquals(InquiryLookActivity.class, phone.top().getClass());
        List<String> form = phone.texts();
        assertTrue(form.toString(), form.containsAll(Arrays.asList("仁和医院", "消化内科", "慢性胃炎", "饭后胃胀、反酸一周，想咨询用药")));
        item(phone, R.id.rv, 1);
        assertEquals(PicDetailActivity.class, phone.top().getClass());

        phone.back().back().tap("王芳：");
        assertEquals(GerenxinxiActivity.class, phone.top().getClass());
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("王芳", "胃病老患者，饭后复查", "患者分组：复诊", "问诊价格：30元", "付费问诊服务", "未接诊")));
        phone.tap(R.id.tv_group).tap(R.id.cl_add_group).type(R.id.et, "复诊").tap(R.id.tv_save);
        assertEquals("分组名称已存在", phone.toast());
        phone.tap(R.id.cl_add_group).type(R.id.et, "慢性胃炎").tap(R.id.tv_save);
        item(phone, R.id.rv, 2);
        phone.tap(R.id.tv_save).tap(R.id.cl_remark).tap(R.id.tv_save);
        assertEquals("请填写患者备注信息", phone.toast());
        phone.type(R.id.et, "对青霉素过敏").tap(R.id.tv_save);
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("对青霉素过敏", "患者分组：复诊,慢性胃炎")));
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
    }

    @Test
    public void thePatientListIsSearchedAndOpensThePatientHome() {
        Phone phone = mine(Phone.loggedIn()).tap(R.id.tv_task_center);
        // the daily task "患者群发"
        ((RecyclerView) phone.top().findViewById(R.id.rv_daily)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_to_complete).performClick();
        phone.settle();
        assertEquals("患者群", text(phone, R.id.common_title_tv));
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("赵磊", "张伟", "王芳")));
        phone.tap(R.id.ll_search).type(R.id.et, "张");
        assertTrue(phone.describe(), phone.texts().contains("张伟") && !phone.texts().contains("王芳"));
        item(phone, R.id.rv, 0);
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("患者主页", "张伟", "患者分组：高血压")));
    }
}
