/*
 * Logs in once as the seeded doctor and opens the four main tabs in turn, checking that each shows
 * the backend's seeded data.
 */
package com.ixdarix.doctorend;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** After logging in, each main tab opens and shows what the backend holds for the seeded doctor. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Test
    public void theFourTabsShowTheDoctorsData() {
        TestBackend.fresh();
        Phone phone = Phone.loggedIn();

        List<String> home = phone.texts();
        assertTrue(home.toString(), home.contains("李明"));
        // The home text counts one patient waiting and one in consultation.
        assertTrue(home.toString(), home.contains("共有1名待接诊患者 1名问诊中患者"));

        phone.tap(R.id.mMain_rb2);
        assertEquals("2", ((TextView) phone.top().findViewById(R.id.tv_picask_num)).getText().toString());

        List<String> store = phone.tap(R.id.mMain_rb3).texts();
        assertTrue(store.toString(), store.contains("蒲地蓝消炎片"));

        phone.tap(R.id.mMain_rb4);
        // The Mine tab first opens the daily sign-in dialog. Back closes it, and only then are the
        // tab's own texts read.
        assertTrue(phone.dialog() != null && phone.texts().contains("签到领取3云医币"));
        List<String> mine = phone.back().texts();
        assertTrue(mine.toString(), mine.contains("李明") && mine.contains("仁和医院"));
    }
}
