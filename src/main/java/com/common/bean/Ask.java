/*
 * Response bean wrapping one DataBean for a single order: a patient name, sex and age, type and
 * money, status codes, several times, and evaluation details. Only getters are present.
 */
package com.common.bean;

public class Ask extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Unset int fields stay 0 and unset strings stay null, so a status, time or is_evaluate of 0
     * cannot be told apart from a missing value.
     */
    public static class DataBean {

        private String order_code;
        private String number;
        private String real_name;
        private int sex;
        private int age;
        private String type;
        private String money;
        private int status;
        private int retreat_type;
        /**
         * pay_time, inquiry_time and sure_time are plain ints, while hour, money and score are
         * strings that callers must parse before doing math.
         */
        private int pay_time;
        private int inquiry_time;
        private int sure_time;
        private String hour;
        private int is_evaluate;
        private String score;
        private String remark;

        public String getOrder_code() {
            return order_code;
        }

        public String getNumber() {
            return number;
        }

        public String getReal_name() {
            return real_name;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public int getRetreat_type() {
            return retreat_type;
        }

        public int getPay_time() {
            return pay_time;
        }

        public int getInquiry_time() {
            return inquiry_time;
        }

        public int getSure_time() {
            return sure_time;
        }

        public String getHour() {
            return hour;
        }

        public int getIs_evaluate() {
            return is_evaluate;
        }

        public String getScore() {
            return score;
        }

        public String getRemark() {
            return remark;
        }
    }
}
