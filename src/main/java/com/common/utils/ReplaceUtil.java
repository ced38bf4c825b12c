package com.common.utils;

/**
 * 把输入的换行符转成 h5 页面可显示的 <br/>
 */
public class ReplaceUtil {

    public static String replace(String s) {
        return s == null ? "" : s.replaceAll("\r\n|\r|\n", "<br/>");
    }
}
