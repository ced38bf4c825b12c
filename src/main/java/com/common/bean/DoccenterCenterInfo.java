/*
 * Bean wrapping one DataBean of profile and account values: status, several name strings, phone,
 * picture with pic_stae, qrcode, now_grade, the doubles allmoney and ymoney, and the ints gold and
 * today_gold. Only getters exist.
 */
package com.common.bean;

public class DoccenterCenterInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private String dname;
        private String gname;
        private String depname;
        private String hname;
        private String phone;
        private String picture;
        private int pic_stae;
        private String qrcode;
        private String now_grade;
        /**
         * allmoney, ymoney, gold and today_gold all read 0 when never set, so a zero balance and a
         * missing one look alike.
         */
        private double allmoney;
        private double ymoney;
        private int gold;
        private int today_gold;

        public int getStatus() {
            return status;
        }

        public String getDname() {
            return dname;
        }

        public String getGname() {
            return gname;
        }

        public String getDepname() {
            return depname;
        }

        public String getHname() {
            return hname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPicture() {
            return picture;
        }

        public int getPic_stae() {
            return pic_stae;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getNow_grade() {
            return now_grade;
        }

        public double getAllmoney() {
            return allmoney;
        }

        public double getYmoney() {
            return ymoney;
        }

        public int getGold() {
            return gold;
        }

        public int getToday_gold() {
            return today_gold;
        }
    }
}
