/*
 * Drives the app under Robolectric. Before each test it takes a StubServer from
 * TestBackend.fresh() and later reads the issued SMS codes from it. Steps chain through a Phone
 * helper that launches, taps, types and reads back the top activity, dialog and toast. The tests
 * cover the first-launch privacy dialog, password and SMS-code login, registration and password
 * reset, each checked by the activity left on top.
 */
package com.ixdarix.doctorend;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ixdarix.doctorend.ui.FirstActivity;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.UserAgreementActivity;
import com.ixdarix.doctorend.ui.login.LoginActivity;
import com.ixdarix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start and the account jobs, from the launch, as a doctor does them on the phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The stub backend accepts this account with the password doctor123, as the login test shows.
     */
    private static final String PHONE = "13912345678";
    private StubServer server;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
    }

    /** Launches a fresh install, agrees to the privacy terms and opens the login screen. */
    private static Phone loginScreen() {
        // tv_agree answers the privacy dialog shown on first launch, then bt_login opens the login
        // screen.
        return Phone.launch().tap(R.id.tv_agree).tap(R.id.bt_login);
    }

    private static Phone logIn(Phone phone, String user, String pwd) {
        return phone.type(R.id.et_phone, user).type(R.id.et_password, pwd).tap(R.id.bt_login);
    }

    @Test
    public void firstLaunchAsksForPrivacyConsentOnce() {
        Phone declined = Phone.launch();
        // Declining leaves no activity on top, and the next launch shows the dialog again.
        assertNotNull(declined.dialog());
        declined.tap(R.id.tv_cancel);
        assertNull(declined.top());

        Phone phone = Phone.launch();
        TextView terms = phone.dialog().findViewById(R.id.tv_hint);
        // The hint text holds clickable spans: the first opens the user agreement and the second
        // the privacy policy, each checked by its text and closed before agreeing.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        links[0].onClick(terms);
        phone.settle();
        assertEquals(UserAgreementActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains(phone.top().getString(R.string.user_agreement1)));
        phone.top().finish();
        links[1].onClick(terms);
        phone.settle();
        assertTrue(phone.texts().contains(phone.top().getString(R.string.privacy_policy1)));
        phone.top().finish();
        phone.settle().tap(R.id.tv_agree);
        assertEquals(FirstActivity.class, phone.top().getClass());

        // After consent, a new launch skips the dialog and lands straight on FirstActivity.
        Phone again = Phone.launch();
        assertNull(again.dialog());
        assertEquals(FirstActivity.class, again.top().getClass());
    }

    @Test
    public void passwordLoginReachesMainAndTheNextLaunchGoesStraightThere() {
        Phone phone = logIn(loginScreen(), PHONE, "wrong123");
        // A wrong password, and then a ten-digit number, each keep the login screen with a toast
        // before the right pair succeeds.
        assertEquals("密码错误", phone.toast());
        assertEquals(LoginActivity.class, phone.top().getClass());

        logIn(phone, "1391234567", "doctor123");
        assertEquals("手机号码格式不正确", phone.toast());
        assertEquals(LoginActivity.class, phone.top().getClass());

        logIn(phone, PHONE, "doctor123");
        assertEquals(MainActivity.class, phone.top().getClass());
        // Relaunching goes straight to MainActivity, so the login lasts across launches.
        assertEquals(MainActivity.class, Phone.launch().top().getClass());
    }

    @Test
    public void smsCodeLoginTakesTheIssuedCodeOnly() {
        Phone phone = loginScreen().tap(R.id.tv_switch).type(R.id.et_phone, PHONE).tap(R.id.tv_sendsms);
        String code = server.lastCode(PHONE);
        assertNotNull(code);
        // Types a code sure to differ from the issued one: 2222 if that was 1111, else 1111.
        phone.type(R.id.et_sms, code.equals("1111") ? "2222" : "1111").tap(R.id.bt_login);
        assertEquals("验证码不正确", phone.toast());
        phone.type(R.id.et_sms, code).tap(R.id.bt_login);
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void aNewDoctorRegistersAndThenLogsInAfterLoggingOut() {
        String phoneNumber = "13700001111";
        Phone phone = Phone.launch().tap(R.id.tv_agree).tap(R.id.bt_register)
                .type(R.id.et_phone, phoneNumber).tap(R.id.tv_sendsms);
        // Registration uses the code the stub server recorded for this number.
        phone.type(R.id.et_sms, server.lastCode(phoneNumber)).type(R.id.et_password, "newdoc123").tap(R.id.bt_register);
        assertEquals(MainActivity.class, phone.top().getClass());

        logOut(phone);
        assertEquals(LoginActivity.class, phone.top().getClass());
        logIn(phone, phoneNumber, "newdoc123");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void aForgottenPasswordIsReplacedAndTheNewOneLogsIn() {
        Phone phone = loginScreen().tap(R.id.tv_forget).type(R.id.et_phone, PHONE).tap(R.id.tv_sendsms);
        phone.type(R.id.et_sms, server.lastCode(PHONE)).type(R.id.et_password, "changed456").tap(R.id.bt_login);
        assertEquals(MainActivity.class, phone.top().getClass());

        logOut(phone);
        // The old password now fails and the new one succeeds, so the reset replaced the stored
        // password.
        logIn(phone, PHONE, "doctor123");
        assertEquals(LoginActivity.class, phone.top().getClass());
        logIn(phone, PHONE, "changed456");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    /** Mine tab (past the daily sign-in dialog), settings, log out, confirm. */
    static void logOut(Phone phone) {
        phone.tap(R.id.mMain_rb4);
        // A dialog may or may not appear on the Mine tab, so back runs only when one is present;
        // the confirm tap finds its button by the text 确定.
        if (phone.dialog() != null) phone.back();
        phone.tap(R.id.iv_set).tap(R.id.bt_quitlogin).tap("确定");
    }
}
