/*
 * Bean nesting three levels: the outer object holds one DataBean, which holds a num count and a
 * list of GoodsBean items. Each item has int id and tid and string name, pic, money and gg. Every
 * level has setters, so the tree can be built or edited in code.
 */
package com.common.bean;

import java.util.List;

public class DocGoods extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * num is stored apart from goods, so it need not match goods.size(), and a null goods list
         * still leaves num readable.
         */
        private int num;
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

        public static class GoodsBean {

            private int id;
            private int tid;
            private String name;
            private String pic;
            /**
             * money is a string, so a price such as 12.50 keeps its text form and must be parsed
             * before totals are computed.
             */
            private String money;
            private String gg;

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
        }
    }
}
