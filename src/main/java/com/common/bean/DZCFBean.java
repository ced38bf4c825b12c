/*
 * Bean wrapping one DataBean of four strings: busktime, busjtime, busdate and signpic. Unlike most
 * beans here, both levels have setters, so callers can build or change the object after it is
 * created.
 */
package com.common.bean;

public class DZCFBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Setters replace values in place, so every holder of the same DataBean instance sees the
     * change.
     */
    public static class DataBean {

        private String busktime;
        private String busjtime;
        private String busdate;
        private String signpic;

        public String getBusktime() {
            return busktime;
        }

        public void setBusktime(String busktime) {
            this.busktime = busktime;
        }

        public String getBusjtime() {
            return busjtime;
        }

        public void setBusjtime(String busjtime) {
            this.busjtime = busjtime;
        }

        public String getBusdate() {
            return busdate;
        }

        public void setBusdate(String busdate) {
            this.busdate = busdate;
        }

        public String getSignpic() {
            return signpic;
        }

        public void setSignpic(String signpic) {
            this.signpic = signpic;
        }
    }
}
