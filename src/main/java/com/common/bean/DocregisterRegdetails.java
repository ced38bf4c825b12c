/*
 * Holds one DataBean detail record of eighteen values, reached through getData(), which returns
 * null until set. The record mixes string fields, which read null when unset, with int fields,
 * which read 0. No method here derives, converts or validates anything, so any formatting of
 * amounts or times happens outside this type.
 */
package com.common.bean;

public class DocregisterRegdetails extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All fields are independent: setting one never touches another, and no combination is checked
     * for consistency.
     */
    public static class DataBean {

        /**
         * uname, real_name and true_name are three separate fields. Filling one leaves the other
         * two null, so a caller wanting a display name must pick or fall back among them itself.
         */
        private String uname;
        private String real_name;
        private String true_name;
        private String hospital_name;
        private String department_name;
        private String disease;
        /**
         * type is a String while retype is an int. They are unrelated in this code, and neither is
         * converted to the other.
         */
        private String type;
        private int retype;
        private String registration_number;
        /**
         * The amount is kept as a String, so arithmetic on it requires parsing outside this class,
         * and text that is not a number is accepted here as is.
         */
        private String registration_amount;
        /**
         * Stored as an int, so only values up to 2147483647 fit. Any time value wider than that
         * cannot be held here.
         */
        private int registration_time;
        private int registration_timeslot;
        private int registration_stat;
        /**
         * An int like the registration times, so it reads 0 when never set.
         */
        private int refund_time;
        /**
         * remark and remarks are distinct fields. Writing one does not affect the other, and
         * reading the wrong one yields null.
         */
        private String remark;
        /**
         * An int rather than a boolean, so any value is accepted. An unset field reads 0.
         */
        private int is_evaluate;
        /**
         * The score is text, so it is neither range-checked nor numeric here.
         */
        private String score;
        private String remarks;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getDisease() {
            return disease;
        }

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getRetype() {
            return retype;
        }

        public void setRetype(int retype) {
            this.retype = retype;
        }

        public String getRegistration_number() {
            return registration_number;
        }

        public void setRegistration_number(String registration_number) {
            this.registration_number = registration_number;
        }

        public String getRegistration_amount() {
            return registration_amount;
        }

        public void setRegistration_amount(String registration_amount) {
            this.registration_amount = registration_amount;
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

        public int getRegistration_stat() {
            return registration_stat;
        }

        public void setRegistration_stat(int registration_stat) {
            this.registration_stat = registration_stat;
        }

        public int getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(int refund_time) {
            this.refund_time = refund_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(int is_evaluate) {
            this.is_evaluate = is_evaluate;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
