/*
 * Holds a list of DataBean rows, each a flat record of ids, a name, a picture and several int
 * values. getData returns the stored list itself, not a copy, and returns null until setData is
 * called, so an empty result and a missing one look different to callers.
 */
package com.common.bean;

import java.util.List;

public class DocregisterRegisterInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the list. Its six int fields default to 0 and its two strings to null, so an
     * unset row reads as all zeros and nulls.
     */
    public static class DataBean {

        /**
         * The int id here is unrelated in code to rid in DocregisterRegdayInfo; the two types
         * share no fields or conversion.
         */
        private int registration_id;
        private String real_name;
        private int sex;
        private String pic;
        private int registration_stat;
        /**
         * registration_time and registration_timeslot are stored as two separate ints, with no
         * link between them checked here.
         */
        private int registration_time;
        private int registration_timeslot;
        /**
         * An int flag rather than a boolean, so values other than 0 and 1 are stored unchanged.
         */
        private int is_evaluate;

        public int getRegistration_id() {
            return registration_id;
        }

        public void setRegistration_id(int registration_id) {
            this.registration_id = registration_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getRegistration_stat() {
            return registration_stat;
        }

        public void setRegistration_stat(int registration_stat) {
            this.registration_stat = registration_stat;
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

        public int getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(int is_evaluate) {
            this.is_evaluate = is_evaluate;
        }
    }
}
