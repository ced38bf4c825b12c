/*
 * Checks fixed inputs against the rules the app's screens rely on: the amount field's input
 * filter, the phone and ID-number checks, two-decimal money, half-star scores, turning server
 * seconds into dates, and the request signature. Robolectric supplies the Android classes these
 * helpers use. No backend or screen is started.
 */
package com.ixdarix.doctorend;

import android.text.SpannableStringBuilder;

import com.common.global.Constant;
import com.common.utils.Md5Util2;
import com.ixdarix.doctorend.ui.pay.CashierInputFilter;
import com.ixdarix.doctorend.util.CalculateUtils;
import com.ixdarix.doctorend.util.DecimalUtils;
import com.ixdarix.doctorend.util.TimeUtil;
import com.ixdarix.doctorend.util.ValidUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the money, account and request jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /** Types {@code typed} into an amount field that holds {@code field}; returns the field afterwards. */
    private static String type(String field, CharSequence typed) {
        SpannableStringBuilder dest = new SpannableStringBuilder(field);
        // The filter is called as if the text were typed at the end of the field, with start and
        // end both at its length, so whatever it returns is appended. A refused entry must come
        // back empty and an accepted one as its own text.
        CharSequence out = new CashierInputFilter().filter(typed, 0, typed.length(), dest, field.length(), field.length());
        return field + out;
    }

    @Test
    public void amountFieldTakesAtMostTwoDecimalsOnePointAndNoLeadingZero() {
        // Each line gives the field, what is typed and the expected field. A third decimal, a
        // second point, a pasted "1.5" holding a point, a point on an empty field, a digit after a
        // lone zero and a letter are all dropped. A lone "0" may still take a point.
        assertEquals("12.3", type("12.", "3"));
        assertEquals("12.34", type("12.3", "4"));
        assertEquals("12.34", type("12.34", "5"));
        assertEquals("12.3", type("12.3", "."));
        assertEquals("12.3", type("12.3", new SpannableStringBuilder(".")));
        assertEquals("12.3", type("12.3", "1.5"));
        assertEquals("", type("", "."));
        assertEquals("0", type("0", "5"));
        assertEquals("0.", type("0", "."));
        assertEquals("12", type("12", "a"));
    }

    @Test
    public void phoneAndIdNumbersAreChecked() {
        ValidUtils v = ValidUtils.getInstance();
        assertTrue(v.isValidPhoneNumber("13912345678"));
        assertFalse(v.isValidPhoneNumber("12912345678"));
        assertFalse(v.isValidPhoneNumber("1391234567"));
        // The 18-character number ending in its check character X passes. The same number with its
        // last character changed to 1 fails, and so does one whose birth date has month 13.
        assertTrue(v.isIDCard("11010519491231002X"));
        assertFalse(v.isIDCard("110105194912310021"));
        assertFalse(v.isIDCard("110105194913310026"));
    }

    @Test
    public void moneyKeepsTwoDecimalsAndScoresBecomeHalfStars() {
        assertEquals("2.35", DecimalUtils.keepTwoDecimals(2.345));
        assertEquals("10.00", DecimalUtils.keepTwoDecimals(10));
        // 4.3 gives 4.5 stars, anything above 5 is capped at 5, and an empty score gives 0.
        assertEquals(4.5f, CalculateUtils.getStarNum("4.3"), 0f);
        assertEquals(5f, CalculateUtils.getStarNum("7"), 0f);
        assertEquals(0f, CalculateUtils.getStarNum(""), 0f);
    }

    @Test
    public void serverSecondsAreFormattedAsDates() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // 1577836800 seconds is 2020-01-01 00:00 UTC, which is 08:00 at UTC+8. A null pattern
            // gives the full date and time with seconds, and an empty timestamp gives an empty
            // string rather than an error.
            assertEquals("2020-01-01 08:00", TimeUtil.timeStamp2Date("1577836800", "yyyy-MM-dd HH:mm"));
            assertEquals("2020-01-01 08:00:00", TimeUtil.timeStamp2Date("1577836800", null));
            assertEquals("", TimeUtil.timeStamp2Date("", "MM.dd"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void requestSignIsTheMd5OfTheSortedParametersAndTheSecret() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13912345678");
        params.put("did", "101");
        // The expected sign is built here: keys in ascending order (did before phone) as key=value
        // joined by &, then Constant.SECRET, hashed with MD5 over UTF-8. %032X writes the positive
        // BigInteger as 32 uppercase hex digits, keeping leading zeros.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("did=101&phone=13912345678" + Constant.SECRET).getBytes("UTF-8"));
        String expected = String.format("%032X", new BigInteger(1, md5));
        // A HashMap and a TreeMap with the same pairs must sign alike, so the sign does not depend
        // on the map's iteration order.
        assertEquals(expected, Md5Util2.createSign(params));
        assertEquals(expected, Md5Util2.createSign(new TreeMap<>(params)));
    }
}
