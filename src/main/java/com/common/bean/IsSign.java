/*
 * Wraps one DataBean with int day, gold and grow values. There are no setters, so outside code can
 * only read them, and each is 0 until filled.
 */
package com.common.bean;

public class IsSign extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int day;
        private int gold;
        private int grow;

        public int getDay() {
            return day;
        }

        public int getGold() {
            return gold;
        }

        public int getGrow() {
            return grow;
        }
    }
}
