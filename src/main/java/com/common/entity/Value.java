/*
 * Wraps a list of ValueDetail rows, each with title, time, coinNum and growthValue kept as text.
 * Every getter replaces null: the list getter with a new ArrayList that is not stored, and the
 * String getters with an empty string.
 */
package com.common.entity;

import java.util.ArrayList;
import java.util.List;

public class Value {
    private List<ValueDetail> list;

    public List<ValueDetail> getList() {
        return list==null?new ArrayList<>():list;
    }

    public void setList(List<ValueDetail> list) {
        this.list = list;
    }

    public static class ValueDetail {
        private String title;
        private String time;
        /**
         * coinNum and growthValue are Strings here, unlike the numeric fields of the same names in
         * DoctorTask, so they must be parsed before arithmetic, and an empty string from the
         * getter will not parse as a number.
         */
        private String coinNum;
        private String  growthValue;

        public String getCoinNum() {
            return coinNum==null?"":coinNum;
        }

        public void setCoinNum(String coinNum) {
            this.coinNum = coinNum;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time==null?"":time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getGrowthValue() {
            return growthValue==null?"":growthValue;
        }

        public void setGrowthValue(String growthValue) {
            this.growthValue = growthValue;
        }
    }
}
