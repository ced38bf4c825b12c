/*
 * Holds a list of DataBean entries, each with uid, uname, age, sex, pic, money, addtime and
 * firstLetter, plus two booleans, checked and showRemove. Only uid, uname, pic, checked and
 * showRemove have setters. The other fields can be read but not assigned from outside.
 */
package com.common.bean;

import java.util.List;

public class PatientListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int uid;
        private String uname;
        private int age;
        private int sex;
        private String pic;
        private int money;
        private int addtime;
        /**
         * firstLetter has no setter and is not computed from uname here, so it stays null unless
         * something else fills it.
         */
        private String firstLetter;
        /**
         * checked and showRemove both start false and are set independently for each entry.
         */
        private boolean checked;
        private boolean showRemove;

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

        public int getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getMoney() {
            return money;
        }

        public int getAddtime() {
            return addtime;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isShowRemove() {
            return showRemove;
        }

        public void setShowRemove(boolean showRemove) {
            this.showRemove = showRemove;
        }
    }
}
