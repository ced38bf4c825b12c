/*
 * Read-only list result of registration rows. Each row has an int busitype, a real_name, a type
 * string, and three int registration values for time, timeslot and stat. data stays null until it
 * is filled from outside.
 */
package com.common.bean;

import java.util.List;

public class UserRecord extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int busitype;
        private String real_name;
        private String type;
        private int registration_time;
        /**
         * registration_time and registration_timeslot are separate ints, and nothing here combines
         * them into one moment.
         */
        private int registration_timeslot;
        private int registration_stat;

        public int getBusitype() {
            return busitype;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getType() {
            return type;
        }

        public int getRegistration_time() {
            return registration_time;
        }

        public int getRegistration_timeslot() {
            return registration_timeslot;
        }

        public int getRegistration_stat() {
            return registration_stat;
        }
    }
}
