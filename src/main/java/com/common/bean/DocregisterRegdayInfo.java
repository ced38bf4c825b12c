/*
 * Holds a two-level structure: an outer list of DataBean entries, each with counts, an address and
 * its own list of ReglistBean records. getData and getReglist return the stored list references
 * themselves, with no copy, so mutating a returned list changes this object. Either list is null
 * until its setter runs, so callers walking the structure must check both levels.
 */
package com.common.bean;

import java.util.List;

public class DocregisterRegdayInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the outer list. Its ints default to 0 when never set, and reglist defaults to
     * null.
     */
    public static class DataBean {

        private int subsection_type;
        private int type;
        private String address;
        /**
         * num and alreadt_num are independent ints. Nothing here keeps one at or below the other,
         * so any such relation must be checked by the caller.
         */
        private int num;
        private int alreadt_num;
        private List<ReglistBean> reglist;

        public int getSubsection_type() {
            return subsection_type;
        }

        public void setSubsection_type(int subsection_type) {
            this.subsection_type = subsection_type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * The accessor keeps the field's spelling exactly, getAlreadt_num, so calls must match
         * that spelling.
         */
        public int getAlreadt_num() {
            return alreadt_num;
        }

        public void setAlreadt_num(int alreadt_num) {
            this.alreadt_num = alreadt_num;
        }

        public List<ReglistBean> getReglist() {
            return reglist;
        }

        /**
         * Stores the caller's list reference as given, so later changes the caller makes to that
         * list show through getReglist.
         */
        public void setReglist(List<ReglistBean> reglist) {
            this.reglist = reglist;
        }

        /**
         * Innermost record of the structure. rid, sex, registration_stat and evaluate are ints
         * that read 0 when unset, while uname, age and pic are strings that read null.
         */
        public static class ReglistBean {

            private int rid;
            private String uname;
            private int sex;
            /**
             * age is kept as text rather than a number, so nothing here parses it or checks its
             * range.
             */
            private String age;
            private String pic;
            private int registration_stat;
            private int evaluate;

            public int getRid() {
                return rid;
            }

            public void setRid(int rid) {
                this.rid = rid;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getRegistration_stat() {
                return registration_stat;
            }

            public void setRegistration_stat(int registration_stat) {
                this.registration_stat = registration_stat;
            }

            public int getEvaluate() {
                return evaluate;
            }

            public void setEvaluate(int evaluate) {
                this.evaluate = evaluate;
            }
        }
    }
}
