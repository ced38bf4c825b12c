/*
 * Read-only list result of drug search rows. Each row mixes int identifiers and a total_num count
 * with string fields for name, pic, money, gg and yfyl. Nothing here assigns a value, so data is
 * null until filled from outside.
 */
package com.common.bean;

import java.util.List;

public class SearchDrugBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int tid;
        private String name;
        private String pic;
        /**
         * money is a String, so sorting or comparing by price needs parsing first; comparing the
         * raw text would order "10" before "9".
         */
        private String money;
        private String gg;
        private String yfyl;
        /**
         * total_num is an int and defaults to 0 when the source omits it.
         */
        private int total_num;

        public int getId() {
            return id;
        }

        public int getTid() {
            return tid;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getMoney() {
            return money;
        }

        public String getGg() {
            return gg;
        }

        public String getYfyl() {
            return yfyl;
        }

        public int getTotal_num() {
            return total_num;
        }
    }
}
