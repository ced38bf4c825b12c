/*
 * Bean with one String data field that, unlike most beans here, also has a setter.
 */
package com.common.bean;

public class DoccenterPhotoInfo extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
