/*
 * Wraps one DataBean holding two read-only Strings, name and numberu, both null unless filled.
 */
package com.common.bean;

public class OrderPhonecardInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String numberu;

        public String getName() {
            return name;
        }

        public String getNumberu() {
            return numberu;
        }
    }
}
