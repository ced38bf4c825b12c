/*
 * Read-only nested result: data holds one OrderBean and a drug list of DrugBean rows. Reading any
 * value means walking getData(), then getOrder() or getDrug(), and each step can return null until
 * the object is filled from outside. Amounts are kept as Strings in both the order and the drug
 * rows.
 */
package com.common.bean;

import java.util.List;

public class RecommendDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderBean order;
        private List<DrugBean> drug;

        public OrderBean getOrder() {
            return order;
        }

        public List<DrugBean> getDrug() {
            return drug;
        }

        /**
         * Order header: money and recommend_money are strings, while addtime, status and busitype
         * are int codes.
         */
        public static class OrderBean {

            private String number;
            private int addtime;
            private String real_name;
            private String money;
            private String recommend_money;
            private int status;
            /**
             * reid is a String even though other ids in these beans are ints.
             */
            private String reid;
            private int busitype;

            public String getNumber() {
                return number;
            }

            public int getAddtime() {
                return addtime;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getMoney() {
                return money;
            }

            public String getRecommend_money() {
                return recommend_money;
            }

            public int getStatus() {
                return status;
            }

            public String getReid() {
                return reid;
            }

            public int getBusitype() {
                return busitype;
            }
        }

        /**
         * One drug line; money and num are Strings, so a line total needs both parsed first, and a
         * null or non-numeric value makes that parse fail.
         */
        public static class DrugBean {

            private String name;
            private String money;
            private String num;
            private String img;

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getNum() {
                return num;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
