/*
 * Turns a score string into a star count, clamped to 0–5 and rounded to the nearest half. For
 * example, "3.7" gives 3.5, and an empty or non-numeric score gives 0.
 */
package com.ixdarix.doctorend.util;

import com.common.utils.EmptyUtils;

public class CalculateUtils {

    /**
     * 评分转换为星星数（取到半颗星）
     */
    public static float getStarNum(String score) {
        if (EmptyUtils.isEmpty(score)) return 0;
        try {
            float num = Float.parseFloat(score.trim());
            return Math.round(Math.max(0, Math.min(5, num)) * 2) / 2f;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
