/*
 * Bean with two int counts, reg_num and picask_num, on the outer object next to a list of DataBean
 * rows. Each row has uid, uname, sex, age, pic, browse and registration_time. Every field has a
 * getter and a setter.
 */
package com.common.bean;

import java.util.List;

public class DocclinicIndexInfo extends BaseBean {

    /**
     * The counts are kept apart from the list, so reg_num need not equal data.size(); both counts
     * read 0 if never set.
     */
    private int reg_num;
    private int picask_num;
    private List<DataBean> data;

    public int getReg_num() {
        return reg_num;
    }

    public void setReg_num(int reg_num) {
        this.reg_num = reg_num;
    }

    public int getPicask_num() {
        return picask_num;
    }

    public void setPicask_num(int picask_num) {
        this.picask_num = picask_num;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int uid;
        private String uname;
        private int sex;
        /**
         * age is a String while sex and browse are ints, so age needs parsing before comparison
         * and may be null rather than 0.
         */
        private String age;
        private String pic;
        private int browse;
        /**
         * registration_time is a String here, unlike the int in DocclinicChatInfo.DataBean.
         */
        private String registration_time;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getBrowse() {
            return browse;
        }

        public void setBrowse(int browse) {
            this.browse = browse;
        }

        public String getRegistration_time() {
            return registration_time;
        }

        public void setRegistration_time(String registration_time) {
            this.registration_time = registration_time;
        }
    }
}
