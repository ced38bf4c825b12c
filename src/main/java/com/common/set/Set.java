/*
 * Static pass-through that turns an integer sex code into display text via SetAttr.
 */
package com.common.set;

import com.common.utils.SetAttr;

public class Set {

    public static String setSex(int sex) {
        return SetAttr.getSex(sex);
    }
}
