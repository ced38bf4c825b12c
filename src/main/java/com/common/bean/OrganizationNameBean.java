/*
 * Carries a single String as data, read through getData, with no setter.
 */
package com.common.bean;

public class OrganizationNameBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
