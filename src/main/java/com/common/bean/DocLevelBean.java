/*
 * Bean wrapping one DataBean with a level string, a name and an int count; both levels have
 * getters and setters.
 */
package com.common.bean;

public class DocLevelBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String level;
        private String name;
        /**
         * count defaults to 0 and level to null when never set, so a count of 0 and an absent
         * count look the same.
         */
        private int count;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
