/*
 * Response bean holding a list of DataBean entries, each with a hospital id, name and address and
 * figures such as recipe_money and recommend_ratio. Only getters exist, so the values are set
 * without them, and an unset list reads as null.
 */
package com.common.bean;

import java.util.List;

public class AddYaoDianBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The money, ratio and distince values stay strings, so callers parse them before any
     * arithmetic.
     */
    public static class DataBean {

        private int hid;
        private String hospital_name;
        private String address;
        private int num;
        private String business;
        private String recipe_money;
        private String recommend_ratio;
        private String distince;
        private int state;

        public int getHid() {
            return hid;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public String getAddress() {
            return address;
        }

        public int getNum() {
            return num;
        }

        public String getBusiness() {
            return business;
        }

        public String getRecipe_money() {
            return recipe_money;
        }

        public String getRecommend_ratio() {
            return recommend_ratio;
        }

        public String getDistince() {
            return distince;
        }

        public int getState() {
            return state;
        }
    }
}
