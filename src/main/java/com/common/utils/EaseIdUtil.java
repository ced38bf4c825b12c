/*
 * Adds or strips the fixed prefix; getId leaves null or unprefixed input unchanged, e.g. "user_42"
 * gives "42".
 */
package com.common.utils;

/**
 * 患者 id 与环信账号的转换：环信账号 = "user_" + id
 */
public class EaseIdUtil {
    private static final String PREFIX = "user_";

    public static String getEaseId(String id) {
        return PREFIX + id;
    }

    public static String getId(String easeId) {
        return easeId != null && easeId.startsWith(PREFIX) ? easeId.substring(PREFIX.length()) : easeId;
    }
}
