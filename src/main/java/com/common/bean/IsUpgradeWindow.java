/*
 * Wraps one DataBean payload made of an is_upgrade int plus doc_name, now_grade, double_number and
 * award_gold text. Callers reach the fields through getData, which returns null until setData
 * runs.
 */
package com.common.bean;

public class IsUpgradeWindow extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * is_upgrade is an int, not a boolean, so it defaults to 0 when never set and callers must
         * decide which values count as true.
         */
        private int is_upgrade;
        private String doc_name;
        private String now_grade;
        private String double_number;
        private String award_gold;

        public int getIs_upgrade() {
            return is_upgrade;
        }

        public void setIs_upgrade(int is_upgrade) {
            this.is_upgrade = is_upgrade;
        }

        public String getDoc_name() {
            return doc_name;
        }

        public void setDoc_name(String doc_name) {
            this.doc_name = doc_name;
        }

        public String getNow_grade() {
            return now_grade;
        }

        public void setNow_grade(String now_grade) {
            this.now_grade = now_grade;
        }

        public String getDouble_number() {
            return double_number;
        }

        public void setDouble_number(String double_number) {
            this.double_number = double_number;
        }

        public String getAward_gold() {
            return award_gold;
        }

        public void setAward_gold(String award_gold) {
            this.award_gold = award_gold;
        }
    }
}
