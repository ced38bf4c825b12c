/*
 * Response bean wrapping one DataBean of eight int fields, including type, price_type, ask_money,
 * ask_sky, ask_num, remain_sky and num.
 */
package com.common.bean;

public class AskUser extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int type;
        private int price_type;
        /**
         * ask_money is an int here, unlike the string money fields in Ask.DataBean, so it holds
         * whole numbers only.
         */
        private int ask_money;
        private int ask_sky;
        private int ask_num;
        private int remain_sky;
        private int num;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getPrice_type() {
            return price_type;
        }

        public int getAsk_money() {
            return ask_money;
        }

        public int getAsk_sky() {
            return ask_sky;
        }

        public int getAsk_num() {
            return ask_num;
        }

        public int getRemain_sky() {
            return remain_sky;
        }

        public int getNum() {
            return num;
        }
    }
}
