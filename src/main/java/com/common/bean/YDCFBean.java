/*
 * Read-only list result with one row per entry, holding an int id and start_time and String
 * hospital_name, name and flag. data stays null until it is filled from outside.
 */
package com.common.bean;

import java.util.List;

public class YDCFBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String hospital_name;
        private String name;
        /**
         * flag is a String here but an int in YDCFXQBean.DataBean, so code that reads both must
         * convert one of them.
         */
        private String flag;
        private int start_time;

        public int getId() {
            return id;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public String getName() {
            return name;
        }

        public String getFlag() {
            return flag;
        }

        public int getStart_time() {
            return start_time;
        }
    }
}
