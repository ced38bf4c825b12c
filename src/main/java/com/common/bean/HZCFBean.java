/*
 * Holds a list of DataBean records, each with an id, a name, a start time, a status, a drug type,
 * a hospital name and two further int codes, all with plain getters and setters. Nothing here
 * reads or checks the codes. Every int field starts at 0 and every String at null until set.
 */
package com.common.bean;

import java.util.List;

public class HZCFBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * start_time is an int, so multiplying it by 1000 in int arithmetic overflows for any
         * value above 2147483. Widen it to long before scaling.
         */
        private int start_time;
        /**
         * status and drug_type are bare ints, and nothing here restricts their range.
         */
        private int status;
        private int drug_type;
        private String hospital_name;
        private int drug_autdit;
        private int sta;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDrug_type() {
            return drug_type;
        }

        public void setDrug_type(int drug_type) {
            this.drug_type = drug_type;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public int getDrug_autdit() {
            return drug_autdit;
        }

        public void setDrug_autdit(int drug_autdit) {
            this.drug_autdit = drug_autdit;
        }

        public int getSta() {
            return sta;
        }

        public void setSta(int sta) {
            this.sta = sta;
        }
    }
}
