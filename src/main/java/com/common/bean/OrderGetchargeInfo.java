/*
 * Wraps one DataBean with float max and min values, both 0 until filled. Nothing here checks that
 * min does not exceed max.
 */
package com.common.bean;

public class OrderGetchargeInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private float max;
        private float min;

        public float getMax() {
            return max;
        }

        public float getMin() {
            return min;
        }
    }
}
