/*
 * Maps sex code 1 to 男, 2 to 女, and any other code to a space.
 */
package com.common.utils;

public class SetAttr {

    // 1 男 2 女
    public static String getSex(int sex) {
        return sex == 1 ? "男" : sex == 2 ? "女" : " ";
    }
}
