/*
 * Drives the whole app through Phone, from a logged-in launch to the Mine tab, and checks what the
 * doctor sees after each flow: daily sign-in and growth, the task centre's links, exchanging coins
 * for gifts and red packets, the settings pages, changing the password and the phone number, and
 * sending a suggestion. The stub backend is the state all steps share: setUp resets it through
 * TestBackend, and some tests edit its rows before launching so the app reads the changed values.
 * The mine, item and text helpers read the top activity after each Phone step, and each step has
 * already let the app settle.
 */
package com.ixdarix.doctorend;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.doctorend.mvp.function.integral.DoctorTaskActivity;
import com.ixdarix.doctorend.mvp.function.integral.ExchangeActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionNoActivity;
import com.ixdarix.doctorend.ui.store.activity.AddGoodsActivity;
import com.ixdarix.doctorend.ui.store.activity.OrderManageActivity;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.UserAgreementActivity;
import com.ixdarix.doctorend.ui.mine.activity.NewPhototnumberActivity;
import com.ixdarix.doctorend.ui.my.activity.AdviceActivity;
import com.ixdarix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The doctor's own profile, certification, points and settings, reached from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        // Runs before each test because several tests change backend rows and balances, while
        // others assert on seeded amounts such as the 120 coins.
        server = TestBackend.fresh();
    }

    /** The Mine tab of the seeded doctor, past the daily sign-in dialog. */
    private static Phone mine() {
        Phone phone = Phone.loggedIn().tap(R.id.mMain_rb4);
        // Phone.back dismisses a showing dialog instead of leaving the screen, so the Mine tab
        // stays on top either way.
        return phone.dialog() != null ? phone.back() : phone;
    }

    private static View item(Phone phone, int list, int position) {
        // Position counts adapter rows from 0; the row must already be laid out, since the holder
        // lookup gives null for a row that is not bound.
        return ((RecyclerView) phone.top().findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Phone phone, int id) {
        // Reads from the activity even while a dialog shows, unlike Phone.tap and Phone.type,
        // which look in the dialog first.
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    @Test
    public void theDailySignInPaysCoinsOnceADayAndShowsInTheTaskCentre() {
        Phone phone = Phone.loggedIn().tap(R.id.mMain_rb4);
        // Before signing in, the tab offers day 4 of the cycle for 3 coins; this test skips mine()
        // so that it can tap the sign-in itself.
        assertTrue(phone.texts().containsAll(Arrays.asList("签到第4天", "签到领取3云医币")));
        phone.tap(R.id.tv_sign_in);
        assertEquals("签到成功，云医币+3", phone.toast());
        // Leaving for the first tab and coming back opens no sign-in dialog, so the day's sign-in
        // is taken only once.
        assertNull(phone.tap(R.id.mMain_rb).tap(R.id.mMain_rb4).dialog());

        List<String> tasks = phone.tap(R.id.tv_task_center).texts();
        // Passing tasks.toString() as the message lists every shown text when an entry is missing.
        assertTrue(tasks.toString(), tasks.containsAll(Arrays.asList("Lv.1 认证医师", "已签到", "350", "123.0", "3/7", "完成医师认证", "开通电子处方", "患者群发")));
        phone.tap(R.id.ll_coin_num).tap("云医币明细");
        // The coin history records the new sign-in as day 4 with +3.
        assertTrue(phone.texts().containsAll(Arrays.asList("签到第4天", "+3")));
    }

    @Test
    public void theSeventhDayAddsGrowthAndTheUpgradeShowsOnce() {
        // the seventh day of the cycle (growth +10), 5 short of Lv2
        TestBackend.row("integral", "did", "101").addProperty("sign_days", 6);
        // Both rows are edited before login, so the Mine tab reads the changed values on its first
        // load.
        TestBackend.row("doctors", "did", "101").addProperty("grow", 495);
        Phone phone = Phone.loggedIn().tap(R.id.mMain_rb4);
        // Day 7 pays 6 coins instead of 3 and also adds growth.
        assertTrue(phone.texts().containsAll(Arrays.asList("签到第7天", "签到领取6云医币", "+10成长值")));
        phone.tap(R.id.tv_sign_in);
        assertEquals("签到成功，云医币+6", phone.toast());

        phone.tap(R.id.tv_task_center);
        // The first visit after crossing a level shows the upgrade dialog, which must be accepted
        // before the page behind it can be read.
        assertNotNull(phone.dialog());
        assertTrue(phone.texts().containsAll(Arrays.asList("李明", "Lv2", "1.2", "50")));
        phone.tap(R.id.tv_accept);
        assertNull(phone.dialog());
        // Growth now reads 505: the seeded 495 plus the day-7 bonus of 10, past the Lv2 mark.
        assertTrue(phone.texts().containsAll(Arrays.asList("Lv.2 天使医师", "505", "176.0")));
        // Leaving and reopening the task centre shows no dialog, so the upgrade is announced once.
        assertNull(phone.back().tap(R.id.tv_task_center).dialog());
        assertTrue(phone.tap(R.id.ll_growth_value).tap(R.id.cl_growth_detail).texts().containsAll(Arrays.asList("签到第7天", "+10")));
    }

    @Test
    public void theTaskRowsOpenTheScreensOfTheirTasks() {
        // a doctor with four daily tasks
        TestBackend.db().getAsJsonArray("tasks").remove(TestBackend.row("tasks", "name", "添加药店"));
        Phone phone = mine().tap(R.id.tv_task_center);
        // the grade tag's text shows on its background
        TextView grade = phone.top().findViewById(R.id.tv_grade);
        assertNotEquals(grade.getCurrentTextColor(), Phone.backgroundColour(grade));
        StoreJobsTest.onItem(phone, "完成医师认证", R.id.tv_to_complete);
        assertEquals(DoctorTaskActivity.class, phone.top().getClass());
        StoreJobsTest.onItem(phone, "开通电子处方", R.id.tv_to_complete);
        assertEquals(ElectronicPrescriptionNoActivity.class, phone.top().getClass());
        // Back returns to the task centre, where the new-task section is expanded so that its
        // goods row can be reached.
        phone.back().tap(R.id.expand_new_task);
        StoreJobsTest.onItem(phone, "上架商品", R.id.tv_to_complete);
        assertEquals(AddGoodsActivity.class, phone.top().getClass());
        phone.back();
        phone.tap(R.id.expand_daily_task).tap(R.id.expand_daily_task);
        StoreJobsTest.onItem(phone, "订单发货", R.id.tv_to_complete);
        assertEquals(OrderManageActivity.class, phone.top().getClass());
    }

    @Test
    public void aGiftIsExchangedForCoinsAndSentToTheGivenAddress() {
        Phone phone = mine().tap(R.id.ll_coin);
        assertEquals("120", text(phone, R.id.tv_coin_num));
        item(phone, R.id.rv_goods, 0).performClick();
        // settle lets the goods detail open before its exchange button is tapped; submitting with
        // empty address fields is refused with a toast.
        phone.settle().tap(R.id.tv_exchange).tap(R.id.bt_submit);
        assertEquals("请填写完整的收货地址", phone.toast());
        // Both address parts are filled, then the confirmation dialog is accepted through its
        // button text.
        phone.type(R.id.et_site, "北京市东城区").type(R.id.et_address, "东四十条1号").tap(R.id.bt_submit).tap("确认兑换");
        assertEquals("兑换成功", phone.toast());

        phone.back();
        assertEquals(ExchangeActivity.class, phone.top().getClass());
        // The balance falls from 120 to 60, matching the -60 entry in the coin history.
        assertEquals("60", text(phone, R.id.tv_coin_num));
        assertTrue(phone.texts().contains("剩余79个"));
        assertTrue(phone.tap("云医币明细").texts().containsAll(Arrays.asList("兑换医用口罩（50只装）", "-60")));
        List<String> history = phone.tap("历史明细").texts();
        // The history tab also lists an earlier red-packet exchange of -100 that comes from the
        // seeded data.
        assertTrue(history.toString(), history.containsAll(Arrays.asList("兑换医用口罩（50只装）", "兑换1元现金红包", "-100")));
    }

    @Test
    public void aRedPacketIsPaidIntoTheWalletOnceAWeekAndOnlyForTheCoinsHeld() {
        Phone phone = mine().tap(R.id.ll_coin);
        item(phone, R.id.rv_pac, 1).performClick();
        // The packet at position 1 is shown as unaffordable: its label says the coins are
        // insufficient, and the next line finds its button disabled.
        assertEquals("云医币不足", text(phone.settle(), R.id.tv_exchange));
        assertFalse(phone.top().findViewById(R.id.tv_exchange).isEnabled());
        phone.back();
        item(phone, R.id.rv_pac, 0).performClick();
        phone.settle().tap("立即兑换").tap("确认兑换");
        // The result dialog shows the amount paid, 1.0.
        assertEquals("1.0", ((TextView) phone.dialog().findViewById(R.id.tv_money)).getText().toString());
        phone.tap(R.id.iv_close);
        // Once exchanged, the same packet stays locked for the rest of the week.
        assertEquals("本周已兑换", text(phone, R.id.tv_exchange));
        assertFalse(phone.top().findViewById(R.id.tv_exchange).isEnabled());
        phone.back();
        // The balance drops from the 120 shown on entry to 20.
        assertEquals("20", text(phone, R.id.tv_coin_num));
        phone.back();
        // Returning to the Mine tab may bring up a dialog again; it is closed first so the tap
        // reaches the wallet entry.
        if (phone.dialog() != null) phone.back();
        assertTrue(phone.tap(R.id.ll_account).texts().contains("1287.50"));
    }

    @Test
    public void settingsClearTheCacheAndShowTheVersionAndAgreements() throws IOException {
        // Marked as mounted before the file is written into the external cache dir that the
        // settings page measures.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "img.bin"))) {
            out.write(new byte[2048]);
        }
        Phone phone = mine().tap(R.id.iv_set);
        // The 2048 bytes written above show as 2.00KB, that is 2048 / 1024 = 2.00 with two
        // decimals.
        assertEquals("2.00KB", text(phone, R.id.tv_cache));
        assertEquals("2.0.0", text(phone, R.id.tv_version_nubmer));
        // rl_four clears the cache; its confirmation is accepted through its button text, after
        // which the size reads 0B.
        phone.tap(R.id.rl_four).tap("确定");
        assertEquals("本地缓存清除成功", phone.toast());
        assertEquals("0B", text(phone, R.id.tv_cache));

        // rl_six opens the about page, which shows the version and offers the update check.
        assertTrue(phone.tap(R.id.rl_six).texts().contains("版本号 V2.0.0"));
        phone.tap(R.id.tv_check_update);
        assertEquals("发现新版本V2.1.0：优化问诊体验，修复已知问题", phone.toast());
        phone.back().tap(R.id.rl_user_agreement);
        assertEquals(UserAgreementActivity.class, phone.top().getClass());
        // The agreement page shows the app's own string resource, compared as one whole text.
        assertTrue(phone.texts().contains(phone.top().getString(R.string.user_agreement1)));
        phone.back().tap(R.id.rl_privacy_policy);
        assertTrue(phone.texts().contains(phone.top().getString(R.string.privacy_policy1)));
    }

    @Test
    public void theLoginPasswordIsChangedOnlyWithTheRightOldOne() {
        Phone phone = mine().tap(R.id.iv_set).tap(R.id.rl_one);
        assertEquals("139****5678", text(phone, R.id.tv_phonenumber));
        // The confirmation differs from the new password and the old password is wrong too, yet
        // only the mismatch is reported, so that check comes first.
        phone.tap(R.id.rl_changepassword).type(R.id.et_old_pwd, "doctor000").type(R.id.et_new_pwd, "newpass88")
                .type(R.id.et_confirm_pwd, "newpass89").tap(R.id.bt_sure);
        assertEquals("两次输入的新密码不一致", phone.toast());
        phone.type(R.id.et_confirm_pwd, "newpass88").tap(R.id.bt_sure);
        assertEquals("原密码不正确", phone.toast());
        // With both new fields matching, only the old password is corrected here.
        phone.type(R.id.et_old_pwd, "doctor123").tap(R.id.bt_sure);
        assertEquals("密码修改成功", phone.toast());

        phone.back().tap(R.id.bt_quitlogin).tap("确定").type(R.id.et_phone, "13912345678").type(R.id.et_password, "doctor123").tap(R.id.bt_login);
        // After logging out, the old password is refused and the new one logs in.
        assertEquals("密码错误", phone.toast());
        phone.type(R.id.et_password, "newpass88").tap(R.id.bt_login);
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void thePhoneNumberIsChangedAfterBothNumbersAreVerified() {
        Phone phone = mine().tap(R.id.iv_set).tap(R.id.rl_one).tap(R.id.rl_changephoton).tap(R.id.tv_sendsms);
        // The old number is verified with the code the server sent to it.
        phone.type(R.id.et_sms, server.lastCode("13912345678")).tap(R.id.bt_next);
        assertEquals(NewPhototnumberActivity.class, phone.top().getClass());
        phone.type(R.id.et_phone, "13912345678");
        // Typing a number that is already registered is answered at once, and the send button
        // stays disabled.
        assertEquals("账号已注册", phone.toast());
        assertFalse(phone.top().findViewById(R.id.tv_sendsms).isEnabled());
        phone.type(R.id.et_phone, "13600009999").tap(R.id.tv_sendsms);
        phone.type(R.id.et_sms, server.lastCode("13600009999")).tap(R.id.bt_next);
        assertEquals("手机号修改成功", phone.toast());
        // The account page shows the new number masked.
        assertEquals("136****9999", text(phone, R.id.tv_phonenumber));
        // The changed number logs in with the unchanged password.
        phone.back().tap(R.id.bt_quitlogin).tap("确定").type(R.id.et_phone, "13600009999").type(R.id.et_password, "doctor123").tap(R.id.bt_login);
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void aSuggestionNeedsTextAndIsThenSent() {
        Phone phone = mine().tap(R.id.ll_advice).tap(R.id.tv_submit);
        // An empty suggestion is refused and the page stays open.
        assertEquals("请输入您的建议", phone.toast());
        assertEquals(AdviceActivity.class, phone.top().getClass());
        phone.type(R.id.et_text, "希望增加常用处方模板").tap(R.id.tv_submit);
        assertEquals("提交成功，感谢您的建议", phone.toast());
        assertEquals(MainActivity.class, phone.top().getClass());
        // The stored row carries did 101, the same did the growth test edits in the doctors table.
        assertEquals("101", TestBackend.row("suggestions", "text", "希望增加常用处方模板").get("did").getAsString());
    }
}
