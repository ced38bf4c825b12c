/*
 * Adds one int data value to BaseBean, which reads 0 until something outside the class fills it.
 */
package com.common.bean;

public class ServiceTime extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }
}
