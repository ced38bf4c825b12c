/*
 * Read-only result combining one DoctorBean with two lists of task rows, newtask and days.
 * NewtaskBean only extends Days, so code written for a Days value also accepts each element of
 * newtask. No field is assigned here, so the getters return null until the object is filled from
 * outside.
 */
package com.common.bean;

import java.util.List;

public class TaskCenter extends BaseBean {

    private DoctorBean doctor;
    private List<NewtaskBean> newtask;
    private List<Days> days;

    public DoctorBean getDoctor() {
        return doctor;
    }

    public List<NewtaskBean> getNewtask() {
        return newtask;
    }

    public List<Days> getDays() {
        return days;
    }

    /**
     * DoctorBean holds gold as a double, while each task row holds gold as an int.
     */
    public static class DoctorBean {

        private int gid;
        private int grow;
        /**
         * Being a double, gold can hold fractions, so showing it may need rounding or formatting.
         */
        private double gold;
        private int num;
        private String picture;

        public int getGid() {
            return gid;
        }

        public int getGrow() {
            return grow;
        }

        public double getGold() {
            return gold;
        }

        public int getNum() {
            return num;
        }

        public String getPicture() {
            return picture;
        }
    }

    /**
     * Task row: name and title are text, and grow, gold, flag and url_type are int values that
     * default to 0.
     */
    public static class Days {

        private String name;
        private String title;
        private int grow;
        private int gold;
        private int flag;
        private int url_type;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public int getGrow() {
            return grow;
        }

        public int getGold() {
            return gold;
        }

        public int getFlag() {
            return flag;
        }

        public int getUrl_type() {
            return url_type;
        }
    }

    // new-doctor tasks have the same shape as the daily ones
    public static class NewtaskBean extends Days {
    }
}
