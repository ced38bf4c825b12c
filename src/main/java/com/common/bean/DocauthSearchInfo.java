/*
 * Bean whose data list reuses the hospital entry type from DocaithHospitalInfo.
 */
package com.common.bean;

import java.util.List;

public class DocauthSearchInfo extends BaseBean {

    private List<DocaithHospitalInfo.DataBean> data;

    public List<DocaithHospitalInfo.DataBean> getData() {
        return data;
    }
}
