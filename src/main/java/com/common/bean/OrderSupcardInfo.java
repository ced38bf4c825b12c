/*
 * Wraps one DataBean with img, name and state Strings and an int mark, all read-only.
 */
package com.common.bean;

public class OrderSupcardInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        /**
         * mark defaults to 0 when it is not filled, so 0 and a missing value look the same.
         */
        private int mark;
        private String name;
        private String state;

        public String getImg() {
            return img;
        }

        public int getMark() {
            return mark;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }
    }
}
