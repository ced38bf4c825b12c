/*
 * Holds a list of goods entries, each a mutable DataBean with an id, name, price, picture, sales
 * count and audit value. The outer class extends BaseBean and adds only the list. Callers read
 * getData() and walk the entries; nothing here validates them.
 */
package com.common.bean;

import java.util.List;

public class GoodsListBean extends BaseBean {

    /**
     * Null until setData is called. The setter stores the caller's list reference itself, so later
     * changes to that list show through getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * price is kept as a String, not a number, so any arithmetic on it needs parsing first.
         */
        private String price;
        private String pic;
        private int sales_volume;
        private int audit;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getSales_volume() {
            return sales_volume;
        }

        public void setSales_volume(int sales_volume) {
            this.sales_volume = sales_volume;
        }

        public int getAudit() {
            return audit;
        }

        public void setAudit(int audit) {
            this.audit = audit;
        }
    }
}
