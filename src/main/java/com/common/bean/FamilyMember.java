/*
 * Holds a list of DataBean records, each with ids, personal details as text and a selected flag.
 * getData returns the list held by this object, so toggling selected on an element changes it in
 * place. The list is null until setData runs.
 */
package com.common.bean;

import java.util.List;

public class FamilyMember extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * cid, type and sex are ints that read 0 when unset. The text fields read null, and selected
     * reads false.
     */
    public static class DataBean {

        private int cid;
        private int type;
        private String real_name;
        private int sex;
        /**
         * age is text here, so nothing parses it or checks that it is numeric.
         */
        private String age;
        /**
         * liver, kidney, yun, allergy and ago are free text passed through unchanged, with no
         * validation or fixed set of values.
         */
        private String liver;
        private String kidney;
        private String yun;
        private String allergy;
        private String ago;
        /**
         * Mutable flag starting at false. Its accessor is isSelected, per the JavaBeans rule for
         * booleans.
         */
        private boolean selected;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getLiver() {
            return liver;
        }

        public void setLiver(String liver) {
            this.liver = liver;
        }

        public String getKidney() {
            return kidney;
        }

        public void setKidney(String kidney) {
            this.kidney = kidney;
        }

        public String getYun() {
            return yun;
        }

        public void setYun(String yun) {
            this.yun = yun;
        }

        public String getAllergy() {
            return allergy;
        }

        public void setAllergy(String allergy) {
            this.allergy = allergy;
        }

        public String getAgo() {
            return ago;
        }

        public void setAgo(String ago) {
            this.ago = ago;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
