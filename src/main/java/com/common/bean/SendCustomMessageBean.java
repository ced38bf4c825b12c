/*
 * Read-only result wrapping one DataBean whose six values are all Strings: name, title, url, pic,
 * stype and ext. data stays null until it is filled from outside.
 */
package com.common.bean;

public class SendCustomMessageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String title;
        private String url;
        private String pic;
        /**
         * stype is text, not an int code, so it has to be compared as a String.
         */
        private String stype;
        private String ext;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }

        public String getStype() {
            return stype;
        }

        public String getExt() {
            return ext;
        }
    }
}
