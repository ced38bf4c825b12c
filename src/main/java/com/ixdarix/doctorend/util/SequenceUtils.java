/*
 * Hands out increasing numbers from a static counter; the first call returns 2.
 */
package com.ixdarix.doctorend.util;

public class SequenceUtils {
    private static int num = 1;
    public static int getNum(){
        num++;
        return num;
    }
}
