/*
 * Response whose data is a list of goods types that each carry only a name, with setters on both
 * the list and each entry.
 */
package com.common.bean;

import java.util.List;

public class GoodsTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
