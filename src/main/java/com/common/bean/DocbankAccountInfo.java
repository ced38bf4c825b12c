/*
 * Bean wrapping one DataBean that holds money_balance and yesterday_money as floats, which read as
 * 0.0 when absent.
 */
package com.common.bean;

public class DocbankAccountInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private float money_balance;
        private float yesterday_money;

        public float getMoney_balance() {
            return money_balance;
        }

        public float getYesterday_money() {
            return yesterday_money;
        }
    }
}
