/*
 * Bean holding a list of DataBean rows, each with int rid, string uname, and int registration_time
 * and registration_timeslot. Getters and setters exist at both levels.
 */
package com.common.bean;

import java.util.List;

public class DocclinicChatInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int rid;
        private String uname;
        /**
         * registration_time is an int here but a String in DocclinicIndexInfo.DataBean, so code
         * that shares values between the two must convert.
         */
        private int registration_time;
        /**
         * registration_timeslot is kept as a separate int from registration_time and reads 0 when
         * absent.
         */
        private int registration_timeslot;

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public int getRegistration_time() {
            return registration_time;
        }

        public void setRegistration_time(int registration_time) {
            this.registration_time = registration_time;
        }

        public int getRegistration_timeslot() {
            return registration_timeslot;
        }

        public void setRegistration_timeslot(int registration_timeslot) {
            this.registration_timeslot = registration_timeslot;
        }
    }
}
