/*
 * Bean holding a list of DataBean rows, each with a days string, an int num and three int fields,
 * reg_time1 to reg_time3. Every field has a getter and a setter.
 */
package com.common.bean;

import java.util.List;

public class DocclinicReglistInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String days;
        private int num;
        /**
         * The three reg_time fields are separate ints rather than a list, so adding a fourth slot
         * needs a new field plus its getter and setter.
         */
        private int reg_time1;
        private int reg_time2;
        private int reg_time3;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getReg_time1() {
            return reg_time1;
        }

        public void setReg_time1(int reg_time1) {
            this.reg_time1 = reg_time1;
        }

        public int getReg_time2() {
            return reg_time2;
        }

        public void setReg_time2(int reg_time2) {
            this.reg_time2 = reg_time2;
        }

        public int getReg_time3() {
            return reg_time3;
        }

        public void setReg_time3(int reg_time3) {
            this.reg_time3 = reg_time3;
        }
    }
}
