/*
 * Read-only result that pairs a list of id/num entries with an int money value and an int
 * price_type code. Nothing here assigns a field, so the getters return null or 0 until something
 * outside fills the object.
 */
package com.common.bean;

import java.util.List;

public class ReadingMoneySet extends BaseBean {

    private List<DataBean> data;
    private int money;
    private int price_type;

    public List<DataBean> getData() {
        return data;
    }

    public int getMoney() {
        return money;
    }

    public int getPrice_type() {
        return price_type;
    }

    /**
     * One entry of the data list; both values are ints and default to 0 when absent.
     */
    public static class DataBean {
        private int id;
        private int num;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }
    }
}
