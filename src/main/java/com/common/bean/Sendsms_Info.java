/*
 * Adds a single int data value to BaseBean; nothing here assigns it, so it reads 0 unless filled
 * from outside.
 */
package com.common.bean;

public class Sendsms_Info extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }
}
