/*
 * Holds a list of DataBean entries for a multi-type list. Each entry implements MultiItemEntity,
 * whose getItemType the BaseRecyclerViewAdapterHelper adapter uses to choose a layout for each
 * row.
 */
package com.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OrderBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {

        private String order_code;
        private String number;
        private String name;
        private String img;
        private String price;
        private String num;
        private String money;
        private int total;
        /**
         * itemType defaults to 0 and is the only field here with a setter, so every row reports
         * type 0 until the caller assigns another value.
         */
        private int itemType;

        public String getOrder_code() {
            return order_code;
        }

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getMoney() {
            return money;
        }

        public int getTotal() {
            return total;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
