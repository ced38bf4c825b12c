/*
 * Bean wrapping one DataBean with an idnumber, two idcard image strings, and three string lists:
 * practice, qualification and title.
 */
package com.common.bean;

import java.util.List;

public class DoccenterAuthInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String idnumber;
        private String idcard_positive;
        private String idcard_reverse;
        /**
         * The getters return the lists as held, so a caller that changes one changes this bean; an
         * absent list reads as null, not as an empty list.
         */
        private List<String> practice;
        private List<String> qualification;
        private List<String> title;

        public String getIdnumber() {
            return idnumber;
        }

        public String getIdcard_positive() {
            return idcard_positive;
        }

        public String getIdcard_reverse() {
            return idcard_reverse;
        }

        public List<String> getPractice() {
            return practice;
        }

        public List<String> getQualification() {
            return qualification;
        }

        public List<String> getTitle() {
            return title;
        }
    }
}
