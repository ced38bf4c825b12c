/*
 * Response bean wrapping one DataBean of seven text fields: main, height_weight, ago, allergy,
 * yun, smoke and drink.
 */
package com.common.bean;

public class Con1 extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field is a String with only a getter, and height_weight is a single string that
     * callers split themselves if needed.
     */
    public static class DataBean {
        private String main;
        private String height_weight;
        private String ago;
        private String allergy;
        private String yun;
        private String smoke;
        private String drink;

        public String getMain() {
            return main;
        }

        public String getHeight_weight() {
            return height_weight;
        }

        public String getAgo() {
            return ago;
        }

        public String getAllergy() {
            return allergy;
        }

        public String getYun() {
            return yun;
        }

        public String getSmoke() {
            return smoke;
        }

        public String getDrink() {
            return drink;
        }
    }
}
