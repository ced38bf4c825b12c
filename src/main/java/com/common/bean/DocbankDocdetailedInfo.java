/*
 * Bean with two parts. The first is a list of DataBean records, each with order_code, type, money
 * and addtime as strings. The second is one MoneysBean holding the float totals carry, charge, out
 * and profit, plus an int time.
 */
package com.common.bean;

import java.util.List;

public class DocbankDocdetailedInfo extends BaseBean {

    private List<DataBean> data;
    private MoneysBean moneys;

    public List<DataBean> getData() {
        return data;
    }

    public MoneysBean getMoneys() {
        return moneys;
    }

    public static class DataBean {

        private String order_code;
        private String type;
        private String money;
        private String addtime;

        public String getOrder_code() {
            return order_code;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getAddtime() {
            return addtime;
        }
    }

    /**
     * The totals are floats while record money values are strings, so records must be parsed
     * before their sums can be compared with these fields.
     */
    public static class MoneysBean {

        private float carry;
        private float charge;
        private float out;
        private float profit;
        private int time;

        public float getCarry() {
            return carry;
        }

        public float getCharge() {
            return charge;
        }

        public float getOut() {
            return out;
        }

        public float getProfit() {
            return profit;
        }

        public int getTime() {
            return time;
        }
    }
}
