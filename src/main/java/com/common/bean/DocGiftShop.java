/*
 * Bean with two lists, bag and shop, both typed as BagBean, so each entry has id, pic, num and
 * count. Every member has a setter, which lets callers fill or replace either list.
 */
package com.common.bean;

import java.util.List;

public class DocGiftShop extends BaseBean {

    private List<BagBean> bag;
    private List<BagBean> shop;

    public List<BagBean> getBag() {
        return bag;
    }

    public void setBag(List<BagBean> bag) {
        this.bag = bag;
    }

    //礼品，字段同红包
    public List<BagBean> getShop() {
        return shop;
    }

    public void setShop(List<BagBean> shop) {
        this.shop = shop;
    }

    /**
     * num and count are ints and read as 0 when absent; id and pic read as null.
     */
    public static class BagBean {

        private String id;
        private String pic;
        private int num;
        private int count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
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
