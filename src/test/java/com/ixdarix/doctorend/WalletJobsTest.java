/*
 * Drives the wallet jobs from the Mine tab on a Robolectric phone against the test backend, reset
 * before each test, and checks both the screens and the balances they leave. The helpers open the
 * account screen past the sign-in dialog, read numbers from labels, enter pay passwords on the
 * dialog's number pad and fill in texted codes. Tests read those codes from the backend with
 * lastCode. Balances carry over within a test, so each later amount is traced from the seeded
 * 1286.50 through the steps before it.
 */
package com.ixdarix.doctorend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdarix.doctorend.ui.pay.activity.AddBankcardActivity;
import com.ixdarix.doctorend.ui.pay.activity.DrawCashActivity;
import com.ixdarix.doctorend.ui.pay.activity.DrawCashSuccendActivity;
import com.ixdarix.doctorend.ui.pay.activity.PayMoneySuccendActivity;
import com.ixdarix.doctorend.ui.pay.minepay.AccountActivity;
import com.ixdarix.doctorend.ui.pay.minepay.NewPaypassword2Activity;
import com.ixdarix.doctorend.ui.pay.minepay.NewPaypasswordActivity;
import com.ixdarix.doctorend.ui.pay.minepay.SetForgetPaypwdActivity;
import com.ixdarix.doctorend.ui.pay.minepay.SetInvestPasswordUpadteActivity;
import com.ixdarix.doctorend.ui.pay.minepay.SetPayPasswordActivity;
import com.ixdarix.doctorend.ui.pay.minepay.TieCardSuccendActivity;
import com.ixdarix.doctorend.ui.pay.minepay.UnbindCardSuccendActivity;
import com.ixdarix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet from the Mine tab: balance, recharge, withdrawal, bills, bank cards and the pay password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen: the lists show several rows
public class WalletJobsTest {

    /**
     * The seeded doctor's phone number, under which the backend records the codes it texts.
     */
    private static final String PHONE = "13912345678";
    private StubServer server;

    @Before
    public void setUp() {
        // Kept so that tests can read the codes the backend sent.
        server = TestBackend.fresh();
    }

    /** Mine tab (past the daily sign-in dialog), 账户. */
    private static Phone account(Phone phone) {
        phone.tap(R.id.mMain_rb4);
        // The sign-in dialog may not open, so back is pressed only when a dialog is showing.
        if (phone.dialog() != null) phone.back();
        return phone.tap(R.id.ll_account);
    }

    private static Phone account() {
        return account(Phone.loggedIn());
    }

    private static String text(Phone phone, int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    /** The number a label of the bill totals shows ("充值: 700.00"). */
    private static double total(Phone phone, int id) {
        // Keeps only digits and points, so "充值: 700.00" becomes "700.00". A label with other
        // digits would merge them into one wrong number.
        return Double.parseDouble(text(phone, id).replaceAll("[^0-9.]", ""));
    }

    /** Enters the pay password on the pay dialog's number pad, after clearing what is there. */
    private static Phone pay(Phone phone, String pwd) {
        // Six presses of the delete key first empty the field, then each character of the password
        // is pressed as a key. split("") gives one string per character.
        List<String> keys = new ArrayList<>(Collections.nCopies(6, "删除"));
        keys.addAll(Arrays.asList(pwd.split("")));
        for (String k : keys) {
            // the last view showing this text: the pad comes after the field
            ArrayList<View> found = new ArrayList<>();
            phone.dialog().getWindow().getDecorView().findViewsWithText(found, k, View.FIND_VIEWS_WITH_TEXT);
            found.get(found.size() - 1).performClick();
        }
        return phone.settle();
    }

    /** On the pay dialog: the wrong password is refused, the right one goes through to the screen of the done job. */
    private static Phone refusedThenPaid(Phone phone, String wrong, String right, Class<?> done) {
        pay(phone, wrong);
        // A wrong password shows an error and leaves the dialog open, so the right one is entered
        // on the same pad.
        phone.assertShows("支付密码错误，请重新输入");
        pay(phone, right);
        phone.assertOn(done);
        return phone;
    }

    private static Phone typeCode(Phone phone, String code) {
        // The code field is the dialog's first EditText. Setting its text alone submits the code,
        // with no button tap.
        EditText field = Phone.views(phone.dialog().getWindow().getDecorView(), EditText.class).get(0);
        field.setText(code);
        return phone.settle();
    }

    private static String other(String code) {
        // Returns a code whose first character differs from the given one: "123456" becomes
        // "223456" and "654321" becomes "154321". An empty code throws.
        return code.startsWith("1") ? code.replace('1', '2') : "1" + code.substring(1);
    }

    @Test
    public void accountShowsBalanceYesterdaysIncomeAndCards() {
        Phone phone = account();
        phone.assertOn(AccountActivity.class);
        // Seeded data: the balance, yesterday's income and two cards ending 4455 and 5678.
        phone.assertShows("1286.50", "昨日收益 92.50", "中国工商银行 储蓄卡 (尾数4455)", "招商银行 信用卡 (尾数5678)");
    }

    @Test
    public void rechargeByCardTakesTheTextedCodeOnly() {
        Phone phone = account().tap(R.id.tv_bill);
        // The recharge total is read from the bills before recharging, so the end of the test can
        // check that it grew by exactly the amount.
        double charged = total(phone, R.id.tv_charge);
        phone.back().tap(R.id.bt_recharge);
        phone.assertShows("中国工商银行(尾数4455)");
        // Next stays disabled while the amount is empty. 0.5 is below the minimum of 1, so the
        // message appears and Next is refused.
        assertFalse("an empty amount", phone.top().findViewById(R.id.bt_next).isEnabled());
        phone.type(R.id.et_money, "0.5");
        assertTrue(text(phone, R.id.tv_moneymessage), text(phone, R.id.tv_moneymessage).startsWith("充值最小金额 1"));
        assertEquals("充值金额有误", phone.tap(R.id.bt_next).toast());

        phone.tap(R.id.ll_xzyh);
        phone.assertShows("中国工商银行 (尾数4455)", "招商银行 (尾数5678)");
        phone.tap("招商银行 (尾数5678)");
        phone.assertShows("招商银行 (尾数5678)");
        phone.type(R.id.et_money, "100").tap(R.id.bt_next);
        String code = server.lastCode(PHONE);
        // A wrong code is refused. The right one completes the recharge, so the balance goes from
        // 1286.50 to 1386.50.
        assertEquals("验证码错误", typeCode(phone, other(code)).toast());
        typeCode(phone, code);
        phone.assertOn(PayMoneySuccendActivity.class);
        phone.tap(R.id.bt_next);
        phone.assertShows("1386.50");
        phone.tap(R.id.tv_bill);
        phone.assertShows("+100.00");
        assertEquals(charged + 100, total(phone, R.id.tv_charge), 0.001);
    }

    @Test
    public void withdrawalRefusesAWrongPayPasswordAndShowsInTheBills() {
        Phone phone = account().tap(R.id.bt_draw_cash).type(R.id.et_money, "123.45").tap(R.id.bt_next);
        refusedThenPaid(phone, "111111", "123456", DrawCashSuccendActivity.class);
        // a free withdrawal: the whole amount arrives, without fee
        assertEquals("123.45 0.0", text(phone, R.id.tv_realittmoeny) + " " + text(phone, R.id.tv_remainmoney));
        // 1286.50 − 123.45 = 1163.05.
        phone.tap(R.id.bt_next).assertShows("1163.05");

        phone.tap(R.id.tv_bill);
        phone.assertShows("-123.45", "单号: SY1008");
        phone.tap(R.id.ll_fenleisx);
        // The category filter opens a popup window, found as Robolectric's latest popup. Its first
        // view showing the withdrawal label is clicked.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ArrayList<View> labels = new ArrayList<>();
        popup.findViewsWithText(labels, "提现", View.FIND_VIEWS_WITH_TEXT);
        labels.get(0).performClick();
        List<String> texts = phone.settle().texts();
        // The filtered list keeps the withdrawal and drops the row numbered SY1008.
        assertTrue(texts.toString(), texts.contains("-123.45") && texts.contains("单号: TX1009") && !texts.contains("单号: SY1008"));
    }

    @Test
    public void withdrawalsKeepToTheLimitsAndChargeTheFeeAfterTheFreeOnes() {
        Phone phone = account().tap(R.id.bt_draw_cash);
        phone.assertShows("提现金额（本次提现可免手续费）");
        // Each limit shows in tv_moneymessage: below 10.00, above 20000.00, and more than the
        // balance.
        assertEquals("最小提现金额为10.00元", text(phone.type(R.id.et_money, "5"), R.id.tv_moneymessage));
        assertEquals("最大提现金额为20000.00元", text(phone.type(R.id.et_money, "30000"), R.id.tv_moneymessage));
        assertEquals("可用余额不足 2000.00元", text(phone.type(R.id.et_money, "2000"), R.id.tv_moneymessage));
        // This 100 is still a free withdrawal: 1286.50 − 100 = 1186.50.
        pay(phone.type(R.id.et_money, "100").tap(R.id.bt_next), "123456").tap(R.id.bt_next);
        phone.assertShows("1186.50");

        // the third withdrawal was the last free one: the fee comes on top of the amount
        phone.tap(R.id.bt_draw_cash).type(R.id.et_money, "123.45");
        assertTrue(text(phone, R.id.tv_user_carry), text(phone, R.id.tv_user_carry).startsWith("提现金额（收取0.6"));
        // 1186.50 − 123.45 − 0.75 = 1062.30, the balance checked after this withdrawal.
        assertEquals("手续费 0.75元", text(phone, R.id.tv_moneymessage));
        phone.tap(R.id.bt_next);
        phone.assertShows("123.45", "0.75");
        pay(phone.tap("确认提现"), "123456").tap(R.id.bt_next);
        phone.assertShows("1062.30");

        // all of it: the most that leaves the fee, which the backend charges to the cent
        phone.tap(R.id.bt_draw_cash).tap("全部提现").tap(R.id.bt_next);
        // Withdrawing everything splits 1062.30 into 1055.96 sent and 6.34 fee, which together
        // leave 0.00.
        phone.assertShows("余额不足以支付手续费，已按可提现的最大金额计算", "1055.96", "6.34");
        pay(phone.tap("确认提现"), "123456").tap(R.id.bt_next);
        phone.assertShows("0.00");
    }

    @Test
    public void aCardOfATakenBankIsBoundWithTheBanksCodeAndUnboundWithThePayPassword() {
        Phone phone = account().tap(R.id.bt_recharge).tap(R.id.ll_xzyh).tap("+ 添加银行卡");
        phone.assertOn(AddBankcardActivity.class);
        // The card number is typed first in part, then in full. A number of a bank the app does
        // not take is refused at Next.
        phone.type(R.id.et_card, "436742001").type(R.id.et_card, "4367420012345678").tap(R.id.bt_next);
        assertEquals("该银行不支持，请查看合作银行", phone.toast());
        phone.type(R.id.et_card, "622848001").type(R.id.et_card, "6228480012345678901").tap(R.id.bt_next);
        // Ten digits fail the phone check before any code is sent.
        assertEquals("请输入正确的手机号", phone.type(R.id.et_phone, "1391234567").tap(R.id.bt_next).toast());
        phone.type(R.id.et_phone, PHONE).tap(R.id.bt_next);
        // The masked form 139****5678 has no code recorded, so the code went to the full number,
        // which is read next.
        assertNull(server.lastCode(PHONE.substring(0, 3) + "****" + PHONE.substring(7)));
        phone.type(R.id.et_sms, server.lastCode(PHONE)).tap(R.id.bt_next);
        phone.assertOn(TieCardSuccendActivity.class);
        phone.tap(R.id.bt_next).tap(R.id.ll_xzyh);
        phone.assertShows("中国农业银行 (尾数8901)");

        // Back twice returns to the account screen. Tapping the new card there leads to unbinding,
        // which asks for confirmation and then the pay password.
        phone.back().back().tap("中国农业银行 储蓄卡 (尾数8901)").tap(R.id.bt_next).tap("确定");
        refusedThenPaid(phone, "654321", "123456", UnbindCardSuccendActivity.class);
        List<String> texts = phone.tap(R.id.bt_next).texts();
        // After unbinding, the account lists the seeded card ending 4455 but not the new card.
        assertTrue(texts.toString(), texts.contains("中国工商银行 储蓄卡 (尾数4455)") && !texts.contains("中国农业银行 储蓄卡 (尾数8901)"));
    }

    @Test
    public void thePayPasswordIsChangedWithTheOldOne() {
        // The wrong old password 111111 makes tv_cuowupwd visible. The same field then takes the
        // right old password, the new one and a confirmation that does not match.
        Phone phone = account().tap(R.id.tv_pay_password).tap(R.id.rl_changepaypwd).type(R.id.pwd_inputview, "111111");
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.tv_cuowupwd).getVisibility());
        phone.type(R.id.pwd_inputview, "123456").type(R.id.pwd_inputview, "654321").type(R.id.pwd_inputview, "654320");
        phone.assertOn(SetInvestPasswordUpadteActivity.class);
        // A mismatch stays on the confirmation screen with a toast. Two matching entries return to
        // the pay-password settings.
        assertEquals("密码不一致", phone.toast());
        phone.type(R.id.pwd_inputview, "654321").type(R.id.pwd_inputview, "654321");
        phone.assertOn(SetPayPasswordActivity.class);

        phone.tap(R.id.rl_changepaypwd).type(R.id.pwd_inputview, "123456");
        // The old 123456 is now refused and 654321 accepted, so the change was saved.
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.tv_cuowupwd).getVisibility());
        phone.type(R.id.pwd_inputview, "654321");
        phone.assertOn(SetInvestPasswordUpadteActivity.class);
    }

    @Test
    public void aForgottenPayPasswordIsReplacedAfterTheSmsCodeAndThenWithdraws() {
        // The forgotten-password link is reached from the withdrawal's pay dialog.
        Phone phone = account().tap(R.id.bt_draw_cash).type(R.id.et_money, "100").tap(R.id.bt_next).tap("忘记密码？");
        phone.assertOn(SetForgetPaypwdActivity.class);
        phone.tap(R.id.tv_sendsms);
        String code = server.lastCode(PHONE);
        assertEquals("验证码不正确", phone.type(R.id.et_sms, other(code)).tap(R.id.bt_next).toast());
        // After the right code, the new password is entered twice and the app returns to the
        // withdrawal screen.
        phone.type(R.id.et_sms, code).tap(R.id.bt_next).type(R.id.pwd_inputview, "654321").type(R.id.pwd_inputview, "654321");
        phone.assertOn(DrawCashActivity.class);

        // The replaced 123456 is refused, and 654321 pays.
        refusedThenPaid(phone.tap(R.id.bt_next), "123456", "654321", DrawCashSuccendActivity.class);
    }

    @Test
    public void aFirstPayPasswordIsSetAfterTheSmsCodeAndThenWithdraws() {
        // A second seeded doctor, who has no pay password yet, logs in through the agreement and
        // login screens.
        Phone phone = Phone.launch().tap(R.id.tv_agree).tap(R.id.bt_login)
                .type(R.id.et_phone, "13900000002").type(R.id.et_password, "doctor123").tap(R.id.bt_login);
        account(phone).tap(R.id.bt_draw_cash);
        // A first withdrawal asks for a trade password to be set before going on.
        phone.assertShows("提现前请先设置交易密码");
        phone.tap("去设置");
        phone.assertOn(NewPaypasswordActivity.class);
        phone.tap(R.id.tv_sendsms).type(R.id.et_sms, server.lastCode("13900000002")).tap(R.id.bt_next);
        phone.type(R.id.pwd_inputview, "246810").type(R.id.pwd_inputview, "246801");
        phone.assertOn(NewPaypassword2Activity.class);
        // A confirmation that does not match stays on the second password screen.
        assertEquals("密码不一致", phone.toast());
        phone.type(R.id.pwd_inputview, "246810").type(R.id.pwd_inputview, "246810");
        phone.assertOn(AccountActivity.class);

        phone.tap(R.id.bt_draw_cash).type(R.id.et_money, "20").tap(R.id.bt_next);
        refusedThenPaid(phone, "123456", "246810", DrawCashSuccendActivity.class).tap(R.id.bt_next);
        // This first withdrawal is free, so 30.00 left means 20 came off a balance of 50.00.
        phone.assertShows("30.00");
    }
}
