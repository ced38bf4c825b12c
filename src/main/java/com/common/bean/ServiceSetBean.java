/*
 * Read-only result holding six int switches under data. The names are used as they stand, and each
 * value defaults to 0 when it is absent.
 */
package com.common.bean;

public class ServiceSetBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each getter returns its own int unchanged, and nothing here restricts the range of values.
     */
    public static class DataBean {

        private int dzcf;
        private int hzyd;
        private int xxmz;
        private int twwz;
        private int ypfw;
        private int srys;

        public int getDzcf() {
            return dzcf;
        }

        public int getHzyd() {
            return hzyd;
        }

        public int getXxmz() {
            return xxmz;
        }

        public int getTwwz() {
            return twwz;
        }

        public int getYpfw() {
            return ypfw;
        }

        public int getSrys() {
            return srys;
        }
    }
}
