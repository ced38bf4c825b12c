/*
 * Calls LoginModel's password login, SMS-code login and registration check against the stub
 * server, and checks the code and message each reply carries. Each call answers through a
 * callback: a helper stores the reply or the error in a field, waits with TestBackend.await until
 * one of them is set, then asserts that no error came. The SMS test reads the code the server
 * issued through StubServer.lastCode, so sendSMS must have answered before the login that uses
 * that code.
 */
package com.ixdarix.doctorend;

import android.app.Activity;

import com.common.bean.AlidayuSendsmsInfo;
import com.common.bean.DocloginIssetpInfo;
import com.common.bean.DocloginLogin;
import com.common.model.CallBackUtil;
import com.common.model.LoginModel;
import com.ixdarix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixdarix.doctorend.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** LoginModel against the stand-in backend over loopback, called as the login screen calls it. */
@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    private static final String PHONE = "13912345678"; // the seeded doctor, password doctor123

    private StubServer server;
    private Activity activity;
    private DocloginLogin login;
    /**
     * Shared by every callback and never reset; each helper asserts it is null right after
     * waiting, so a failure stops the test at the call that caused it.
     */
    private String error;

    @Before
    public void setUp() {
        // Kept for lastCode, which reads back the SMS code the server sent to a phone.
        server = TestBackend.server();
        // A started activity to hand to LoginModel, whose login and sendSMS take one.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void passwordLogin() {
        login(PHONE, "doctor123", true);
        assertEquals(1, login.getCode());
        assertEquals(PHONE, login.getData().getPhone());

        login(PHONE, "doctor124", true);
        // Code 2 marks the rejected reply; this password differs from the seeded one only in its
        // last digit.
        assertEquals(2, login.getCode());
        assertEquals("密码错误", login.getMsg());
    }

    @Test
    public void smsCodeLogin() {
        // A one-slot array, because the anonymous callback can only write into an effectively
        // final local.
        final AlidayuSendsmsInfo[] sms = new AlidayuSendsmsInfo[1];
        new LoginModel().sendSMS(activity, PHONE, new CallBackUtil.GetSMSInfo() {
            @Override
            public void getInfo(AlidayuSendsmsInfo info) {
                sms[0] = info;
            }

            @Override
            public void onError(String str) {
                error = str;
            }
        });
        // Waits on either outcome, so a failed send also ends the wait and the next assert reports
        // it.
        await(() -> sms[0] != null || error != null);
        assertNull(error);
        String code = server.lastCode(PHONE);
        assertNotNull(code);

        login(PHONE, code, false);
        assertEquals(1, login.getCode());
        assertEquals(PHONE, login.getData().getPhone());

        // Picks a code sure to differ from the real one: if the server sent 1234 the test sends
        // 4321, otherwise it sends 1234.
        login(PHONE, code.equals("1234") ? "4321" : "1234", false);
        assertEquals(2, login.getCode());
        assertEquals("验证码不正确", login.getMsg());
    }

    @Test
    public void registeredPhoneIsToldFromNewOne() {
        assertEquals(1, isOrNotRegistration(PHONE).getCode());
        // An unregistered number is told apart by code 2, against code 1 for the seeded phone.
        assertEquals(2, isOrNotRegistration("13700000001").getCode());
    }

    private void login(String phone, String pwdOrCode, boolean isPwdLogin) {
        // Cleared first so the wait below sees this call's reply and not the previous login's;
        // smsCodeLogin calls this helper twice.
        login = null;
        new LoginModel().login(activity, phone, pwdOrCode, isPwdLogin, new CallBackUtil.LoginSuccess() {
            @Override
            public void getInfo(DocloginLogin info, boolean isLogin) {
                login = info;
            }

            @Override
            public void onError(String str) {
                error = str;
            }
        });
        await(() -> login != null || error != null);
        assertNull(error);
    }

    private DocloginIssetpInfo isOrNotRegistration(String phone) {
        final DocloginIssetpInfo[] info = new DocloginIssetpInfo[1];
        new LoginModel().isOrNotRegistration(phone, new CallBackUtil.GetIsOrNotRegistration() {
            @Override
            public void getInfo(DocloginIssetpInfo i) {
                info[0] = i;
            }

            @Override
            public void onError(String str) {
                error = str;
            }
        });
        await(() -> info[0] != null || error != null);
        assertNull(error);
        return info[0];
    }
}
