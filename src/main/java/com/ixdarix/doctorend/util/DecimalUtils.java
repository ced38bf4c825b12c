/*
 * Formats a double to exactly two decimals, rounding half up from its shortest decimal string; for
 * example, 2.675 gives "2.68".
 */
package com.ixdarix.doctorend.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtils {

    /**
     * 保留两位小数（四舍五入）
     */
    public static String keepTwoDecimals(double num) {
        return new BigDecimal(String.valueOf(num)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
