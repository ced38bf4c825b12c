/*
 * Holds a read-only list of entries, each with real_name, an int age, an int sex, pic, an int
 * addtime and an int status.
 */
package com.common.bean;

import java.util.List;

public class NewAddPatientBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String real_name;
        /**
         * age is an int here, while ListCase keeps age as a String, so values cannot move between
         * the two without conversion.
         */
        private int age;
        private int sex;
        private String pic;
        private int addtime;
        private int status;

        public String getReal_name() {
            return real_name;
        }

        public int getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public String getPic() {
            return pic;
        }

        public int getAddtime() {
            return addtime;
        }

        public int getStatus() {
            return status;
        }
    }
}
