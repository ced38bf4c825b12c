/*
 * Bean wrapping one DataBean of profile details: status, true_name, depname, gname, hname, htype
 * and now_grade. It also holds three text items, picture, introduction and title, each paired with
 * its own int state field. Only getters exist.
 */
package com.common.bean;

public class DoccenterMessageInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private String true_name;
        private String depname;
        private String gname;
        private String hname;
        private String htype;
        private String now_grade;
        private String picture;
        /**
         * Each state int sits beside the value it goes with: pic_state for picture,
         * introduction_state for introduction and title_state for title. Each reads 0 when absent.
         */
        private int pic_state;
        private String introduction;
        private int introduction_state;
        private String title;
        private int title_state;

        public int getStatus() {
            return status;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getDepname() {
            return depname;
        }

        public String getGname() {
            return gname;
        }

        public String getHname() {
            return hname;
        }

        public String getHtype() {
            return htype;
        }

        public String getNow_grade() {
            return now_grade;
        }

        public String getPicture() {
            return picture;
        }

        public int getPic_state() {
            return pic_state;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIntroduction_state() {
            return introduction_state;
        }

        public String getTitle() {
            return title;
        }

        public int getTitle_state() {
            return title_state;
        }
    }
}
