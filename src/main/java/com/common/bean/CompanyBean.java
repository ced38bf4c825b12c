/*
 * Response whose data is a list of entries that each carry only a name string.
 */
package com.common.bean;

import java.util.List;

public class CompanyBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
