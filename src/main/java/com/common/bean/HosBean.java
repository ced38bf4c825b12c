/*
 * Wraps one DocaithHospitalInfo.DataBean, read through getData, with no setter.
 */
package com.common.bean;

public class HosBean extends BaseBean {

    private DocaithHospitalInfo.DataBean data;

    public DocaithHospitalInfo.DataBean getData() {
        return data;
    }
}
