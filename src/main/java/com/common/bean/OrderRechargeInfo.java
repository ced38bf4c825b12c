/*
 * Wraps one DataBean whose only field is an order_code String, which can be read but has no
 * setter.
 */
package com.common.bean;

public class OrderRechargeInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_code;

        public String getOrder_code() {
            return order_code;
        }
    }
}
