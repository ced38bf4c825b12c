/*
 * Response whose data is a list of entries, each an int id with a name string, exposed through
 * getters only.
 */
package com.common.bean;

import java.util.List;

public class DocauthStructuretypeInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
