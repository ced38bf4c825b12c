/*
 * Read-only detail result that does not extend BaseBean and instead declares its own String code
 * beside a data list. Each row carries an int id, flag and creatime and String status,
 * hospital_name, name and disease. Both top-level getters return null until the object is filled
 * from outside.
 */
package com.common.bean;

import java.util.List;

public class YDCFXQBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * status is text while flag is an int, so the two are compared in different ways.
         */
        private String status;
        private int flag;
        private String hospital_name;
        private String name;
        private String disease;
        private int creatime;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public int getFlag() {
            return flag;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public String getName() {
            return name;
        }

        public String getDisease() {
            return disease;
        }

        public int getCreatime() {
            return creatime;
        }
    }
}
