/*
 * Response bean carrying a list of DataBean rows. Each row holds id, pic, real_name, flag, status,
 * retreat_type, pay_time and is_evaluate, a subset of the fields in Ask.DataBean.
 */
package com.common.bean;

import java.util.List;

public class AskList extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All fields are read-only ints or strings, and an absent int reads as 0.
     */
    public static class DataBean {

        private int id;
        private String pic;
        private String real_name;
        private int flag;
        private int status;
        private int retreat_type;
        private int pay_time;
        private int is_evaluate;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getReal_name() {
            return real_name;
        }

        public int getFlag() {
            return flag;
        }

        public int getStatus() {
            return status;
        }

        public int getRetreat_type() {
            return retreat_type;
        }

        public int getPay_time() {
            return pay_time;
        }

        public int getIs_evaluate() {
            return is_evaluate;
        }
    }
}
