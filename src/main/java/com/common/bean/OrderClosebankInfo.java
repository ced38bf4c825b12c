/*
 * Holds a read-only list of entries, each with doc, img and name Strings. All three stay null
 * unless something other than a setter fills them.
 */
package com.common.bean;

import java.util.List;

public class OrderClosebankInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String doc;
        private String img;
        private String name;

        public String getDoc() {
            return doc;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }
}
