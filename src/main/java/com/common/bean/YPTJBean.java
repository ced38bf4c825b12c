/*
 * Read-only list result of order rows. Each row uses the same field names as
 * RecommendDetailBean.OrderBean except reid, with money and recommend_money as Strings and
 * addtime, busitype and status as ints. data is null until filled from outside.
 */
package com.common.bean;

import java.util.List;

public class YPTJBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String number;
        private int addtime;
        private String real_name;
        /**
         * Both amounts are Strings, so totals or comparisons need each value parsed, and a null or
         * non-numeric value fails that parse.
         */
        private String money;
        private String recommend_money;
        private int busitype;
        private int status;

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

        public int getBusitype() {
            return busitype;
        }

        public int getStatus() {
            return status;
        }
    }
}
