/*
 * Bean holding a list of hospital entries, each an int hid and a hospital_name;
 * DocathAddhospitalInfo and DocauthSearchInfo reuse this DataBean type.
 */
package com.common.bean;

import java.util.List;

public class DocaithHospitalInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    //认证机构（检索、默认、添加的结果同此结构）
    public static class DataBean {

        private int hid;
        private String hospital_name;

        public int getHid() {
            return hid;
        }

        public String getHospital_name() {
            return hospital_name;
        }
    }
}
