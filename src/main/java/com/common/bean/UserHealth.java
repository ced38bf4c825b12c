/*
 * Read-only result whose single data block holds one patient's health record: an int patient_id
 * and sex, with real_name, age, liver, kidney, yun, allergy and ago kept as strings. Nothing here
 * assigns a field, so each getter returns null or 0 until the object is filled from outside.
 */
package com.common.bean;

public class UserHealth extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * patient_id defaults to 0 when it is absent, so a 0 here may mean that no id was filled in.
     */
    public static class DataBean {

        private int patient_id;
        private String real_name;
        private int sex;
        private String age;
        private String liver;
        private String kidney;
        private String yun;
        private String allergy;
        private String ago;

        public int getPatient_id() {
            return patient_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getLiver() {
            return liver;
        }

        public String getKidney() {
            return kidney;
        }

        public String getYun() {
            return yun;
        }

        public String getAllergy() {
            return allergy;
        }

        public String getAgo() {
            return ago;
        }
    }
}
