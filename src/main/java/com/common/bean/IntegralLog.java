/*
 * Holds a list of log entries, each with a name, an int create_time, a flag and two int amounts,
 * grow and gold, all mutable. Nothing here sums or orders the entries. getData returns the list
 * exactly as it was set.
 */
package com.common.bean;

import java.util.List;

public class IntegralLog extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private int create_time;
        /**
         * flag is a bare int with no constants here. grow and gold default to 0 when they are
         * never set.
         */
        private int flag;
        private int grow;
        private int gold;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getGrow() {
            return grow;
        }

        public void setGrow(int grow) {
            this.grow = grow;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }
    }
}
