/*
 * Bean with a single String data field, read through getData.
 */
package com.common.bean;

public class DataBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
