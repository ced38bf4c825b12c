/*
 * Holds a list of entries whose title, content, remark, create_time, url and ext are all Strings.
 * No setters exist, so these values stay null unless something other than a setter fills them.
 * Here create_time is a String, while IntegralLog keeps it as an int.
 */
package com.common.bean;

import java.util.List;

public class KeFuBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String remark;
        private String create_time;
        private String url;
        private String ext;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getRemark() {
            return remark;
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
    }
}
