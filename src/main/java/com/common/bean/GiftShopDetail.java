/*
 * Holds one DataBean with two names, a picture, a double amount and three int counters, reached
 * through getData(), which returns null until set. Nothing here relates the counters to each
 * other.
 */
package com.common.bean;

public class GiftShopDetail extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String gname;
        private String pic;
        /**
         * A binary double, so decimal amounts may be inexact. For example, 0.1 * 3 gives
         * 0.30000000000000004, and callers must round when displaying or comparing.
         */
        private double money;
        /**
         * limit, num and count are independent ints. No code keeps num or count within limit; for
         * instance, count 7 with limit 5 is stored as is.
         */
        private int limit;
        private int num;
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
