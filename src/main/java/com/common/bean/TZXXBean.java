/*
 * Read-only result with three parts: an int count, one KefuBean and a data list of DataBean rows.
 * Both nested types carry a time twice, as an int addtime and as a String create_time, and nothing
 * here keeps the two consistent. count is not derived from data, so it may not match data.size().
 */
package com.common.bean;

import java.util.List;

public class TZXXBean extends BaseBean {

    private int count;
    private KefuBean kefu;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public KefuBean getKefu() {
        return kefu;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Single block with content text and the paired addtime/create_time values.
     */
    public static class KefuBean {

        private String content;
        private int addtime;
        private String create_time;

        public String getContent() {
            return content;
        }

        public int getAddtime() {
            return addtime;
        }

        public String getCreate_time() {
            return create_time;
        }
    }

    /**
     * One list row: id, source and read are ints, and title, content, url and ext are strings.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String content;
        private int addtime;
        private String create_time;
        private String url;
        private String ext;
        private int source;
        /**
         * read is an int code rather than a boolean, so test it against the value the caller
         * expects instead of treating it as true or false.
         */
        private int read;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getAddtime() {
            return addtime;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUrl() {
            return url;
        }

        public String getExt() {
            return ext;
        }

        public int getSource() {
            return source;
        }

        public int getRead() {
            return read;
        }
    }
}
