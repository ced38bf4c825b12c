/*
 * Joins the toString values of any list with Constant.SEPARATOR and splits them back, trimming
 * items and dropping blanks; split treats the separator as a regular expression.
 */
package com.common.utils;

import android.text.TextUtils;

import com.common.global.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * List 与逗号分隔字符串的转换
 */
public class ListToStringUtils {

    public static String listToString(List<?> list) {
        return list == null ? "" : TextUtils.join(Constant.SEPARATOR, list);
    }

    public static List<String> stringToList(String s) {
        List<String> list = new ArrayList<>();
        if (s == null) return list;
        for (String item : s.split(Constant.SEPARATOR)) {
            if (!item.trim().isEmpty()) list.add(item.trim());
        }
        return list;
    }
}
