/*
 * Wraps one DataBean holding an order_code and a token, both Strings with getters only, so they
 * stay null unless filled.
 */
package com.common.bean;

public class OrderRecmoneyInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_code;
        private String token;

        public String getOrder_code() {
            return order_code;
        }

        public String getToken() {
            return token;
        }
    }
}
