/*
 * Bean returning one hospital entry of the DocaithHospitalInfo.DataBean type.
 */
package com.common.bean;

public class DocathAddhospitalInfo extends BaseBean {

    private DocaithHospitalInfo.DataBean data;

    public DocaithHospitalInfo.DataBean getData() {
        return data;
    }
}
