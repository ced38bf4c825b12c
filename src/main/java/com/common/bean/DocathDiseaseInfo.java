/*
 * Bean holding a list of disease entries, each a disease_name with an add flag.
 */
package com.common.bean;

import java.util.List;

public class DocathDiseaseInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String disease_name;
        /**
         * add is the only field with a setter, so callers can mark entries after loading; it
         * starts false.
         */
        private boolean add;

        public String getDisease_name() {
            return disease_name;
        }

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }
    }
}
