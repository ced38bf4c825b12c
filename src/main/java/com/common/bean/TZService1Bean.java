/*
 * Read-only result whose data holds a list of name strings and one TimeBean with int start_time
 * and end_time values.
 */
package com.common.bean;

import java.util.List;

public class TZService1Bean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> name;
        private TimeBean time;

        public List<String> getName() {
            return name;
        }

        public TimeBean getTime() {
            return time;
        }

        /**
         * Both bounds default to 0, and nothing here checks that start_time is not after end_time.
         */
        public static class TimeBean {

            private int start_time;
            private int end_time;

            public int getStart_time() {
                return start_time;
            }

            public int getEnd_time() {
                return end_time;
            }
        }
    }
}
