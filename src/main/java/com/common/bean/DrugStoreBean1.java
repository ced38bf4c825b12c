/*
 * Holds one DataBean that combines a single DocBean with a list of StoreBean entries. Callers go
 * getData() then getDoc() or getStore(), and each step can return null if that part was never set.
 * References are returned as stored, with no copies, so edits to a returned list or object change
 * this bean.
 */
package com.common.bean;

import java.util.List;

public class DrugStoreBean1 extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * doc is one object while store is a list. A response with no doc leaves doc null even
         * when store is filled, and the reverse also holds.
         */
        private DocBean doc;
        private List<StoreBean> store;

        public DocBean getDoc() {
            return doc;
        }

        public void setDoc(DocBean doc) {
            this.doc = doc;
        }

        public List<StoreBean> getStore() {
            return store;
        }

        public void setStore(List<StoreBean> store) {
            this.store = store;
        }

        /**
         * Four independent values. true_name, picture and express read null when unset, and num
         * reads 0.
         */
        public static class DocBean {

            private String true_name;
            private String picture;
            private String express;
            private int num;

            public String getTrue_name() {
                return true_name;
            }

            public void setTrue_name(String true_name) {
                this.true_name = true_name;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getExpress() {
                return express;
            }

            public void setExpress(String express) {
                this.express = express;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        /**
         * Has the same six fields as DrugstoreBean.DataBean, yet it is a distinct type. An
         * instance of one cannot be used as the other, and no conversion between them exists here.
         */
        public static class StoreBean {

            private int hid;
            private String hospital_name;
            private String business;
            private String address;
            private int num;
            /**
             * An int, not a boolean, so any value is stored. It reads 0 when unset.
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
}
