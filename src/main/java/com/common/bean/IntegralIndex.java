/*
 * Holds a response whose single data payload groups grade and growth figures: gid, the now_grade
 * label, the grow count, the up_total_grow figure and image references. The outer class only wraps
 * one DataBean, and callers read it through getData and then the nested getters; getData returns
 * null until setData runs.
 */
package com.common.bean;

import java.util.List;

public class IntegralIndex extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int gid;
        private String now_grade;
        private int grow;
        private int up_total_grow;
        private String up_image;
        /**
         * Every getter in DataBean returns the stored value as is, so now_grade, up_image and the
         * image list come back null when unset and need a check before use.
         */
        private List<String> image;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getNow_grade() {
            return now_grade;
        }

        public void setNow_grade(String now_grade) {
            this.now_grade = now_grade;
        }

        public int getGrow() {
            return grow;
        }

        public void setGrow(int grow) {
            this.grow = grow;
        }

        public int getUp_total_grow() {
            return up_total_grow;
        }

        public void setUp_total_grow(int up_total_grow) {
            this.up_total_grow = up_total_grow;
        }

        public String getUp_image() {
            return up_image;
        }

        public void setUp_image(String up_image) {
            this.up_image = up_image;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }
    }
}
