/*
 * Holds a list of flat DataBean rows. getData returns the stored list reference, not a copy, and
 * returns null until setData is called.
 */
package com.common.bean;

import java.util.List;

public class DrugstoreBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each field is independent and unchecked. hid and num read 0 when unset, and the three
     * strings read null.
     */
    public static class DataBean {

        private int hid;
        private String hospital_name;
        private String business;
        private String address;
        private int num;
        /**
         * An int value that is stored unchanged, with no range check.
         */
        private int relevance;

        public int getHid() {
            return hid;
        }

        public void setHid(int hid) {
            this.hid = hid;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getRelevance() {
            return relevance;
        }

        public void setRelevance(int relevance) {
            this.relevance = relevance;
        }
    }
}
