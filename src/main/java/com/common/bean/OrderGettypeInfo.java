/*
 * Wraps one DataBean with two int values, avoid and count, and five float amounts, all read-only
 * and 0 until filled.
 */
package com.common.bean;

public class OrderGettypeInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int avoid;
        private int count;
        /**
         * These amounts are floats, so a value such as 0.1 is stored only approximately. Exact
         * money sums need another type, such as BigDecimal.
         */
        private float max;
        private float min;
        private float money;
        private float real_carry;
        private float user_carry;

        public int getAvoid() {
            return avoid;
        }

        public int getCount() {
            return count;
        }

        public float getMax() {
            return max;
        }

        public float getMin() {
            return min;
        }

        public float getMoney() {
            return money;
        }

        public float getReal_carry() {
            return real_carry;
        }

        public float getUser_carry() {
            return user_carry;
        }
    }
}
