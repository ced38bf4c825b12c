/*
 * Holds one DataBean, which carries an int count beside a list of nested GoodsBean items. The
 * nested GoodsBean type is distinct from the top-level com.common.bean.GoodsBean, and inside this
 * file the simple name refers to the nested one. getData and getGoods return the stored references
 * directly, and both are null until set.
 */
package com.common.bean;

import java.util.List;

public class Drug extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * num is an independent int. Nothing here keeps it equal to the size of goods; for
         * example, num can read 5 while goods holds 2 items.
         */
        private int num;
        /**
         * Inside DataBean the simple name GoodsBean resolves to the member class declared below,
         * shadowing the top-level GoodsBean in the same package. Importing or qualifying is needed
         * to reach the other one.
         */
        private List<GoodsBean> goods;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * An item record. The int fields default to 0, the strings to null, and reduce to false.
         */
        public static class GoodsBean {

            private int id;
            private int tid;
            private String name;
            private String pic;
            /**
             * The price is kept as a String, so it needs parsing before any arithmetic, and
             * malformed text is stored unchecked.
             */
            private String money;
            private String gg;
            private String yfyl;
            /**
             * total_num and num are separate ints. No code here keeps num within total_num.
             */
            private int total_num;
            private int num;
            /**
             * A plain boolean exposed as isReduce per the JavaBeans naming rule for booleans. It
             * starts false.
             */
            private boolean reduce;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getGg() {
                return gg;
            }

            public void setGg(String gg) {
                this.gg = gg;
            }

            public String getYfyl() {
                return yfyl;
            }

            public void setYfyl(String yfyl) {
                this.yfyl = yfyl;
            }

            public int getTotal_num() {
                return total_num;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public boolean isReduce() {
                return reduce;
            }

            public void setReduce(boolean reduce) {
                this.reduce = reduce;
            }
        }
    }
}
