/*
 * Holds a read-only list of entries, each with three int fields and a money String.
 */
package com.common.bean;

import java.util.List;

public class MZTimeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * start_time_this_week is an int, so scaling it by 1000 must be done in long arithmetic to
         * avoid overflow.
         */
        private int start_time_this_week;
        private int subsection_type;
        private int type;
        private String money;

        public int getStart_time_this_week() {
            return start_time_this_week;
        }

        public int getSubsection_type() {
            return subsection_type;
        }

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }
    }
}
