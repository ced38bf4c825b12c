/*
 * Validates mainland phone numbers by pattern alone, and 18-digit ID card numbers by pattern plus
 * the weighted check digit, through one shared instance.
 */
package com.ixdarix.doctorend.util;

import java.util.regex.Pattern;

/**
 * 手机号、身份证号校验
 */
public class ValidUtils {
    private static final ValidUtils instance = new ValidUtils();
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The day part allows 01 to 31 whatever the month, so a date such as 0231 still passes this
     * pattern.
     */
    private static final Pattern ID_CARD = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    private ValidUtils() {
    }

    public static ValidUtils getInstance() {
        return instance;
    }

    /**
     * 大陆手机号：11 位，1 开头，第二位 3-9
     */
    public boolean isValidPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 18 位身份证号，校验出生日期格式和最后一位校验码
     */
    public boolean isIDCard(String id) {
        if (id == null || !ID_CARD.matcher(id).matches()) return false;
        int sum = 0;
        // Each of the first 17 digits is multiplied by its weight, the sum mod 11 indexes
        // CHECK_CODES, and that character must equal the last one, with lowercase x accepted as X.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
