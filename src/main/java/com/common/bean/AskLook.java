/*
 * Response bean wrapping one DataBean with a name, an int time, hos and dep texts, affirm, remark
 * and a picture string; only getters are defined.
 */
package com.common.bean;

public class AskLook extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * time is a plain int, so callers format it themselves; an absent value reads as 0.
         */
        private int time;
        private String hos;
        private String dep;
        private String affirm;
        private String remark;
        private String pic;

        public String getName() {
            return name;
        }

        public int getTime() {
            return time;
        }

        public String getHos() {
            return hos;
        }

        public String getDep() {
            return dep;
        }

        public String getAffirm() {
            return affirm;
        }

        public String getRemark() {
            return remark;
        }

        public String getPic() {
            return pic;
        }
    }
}
