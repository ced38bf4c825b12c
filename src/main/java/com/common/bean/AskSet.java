/*
 * Response bean with three lists, data, info and list, each made of id and num pairs.
 */
package com.common.bean;

import java.util.List;

public class AskSet extends BaseBean {

    private List<DataBean> data;
    private List<InfoBean> info;
    private List<ListBean> list;

    public List<DataBean> getData() {
        return data;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class DataBean {

        private int id;
        private int num;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * InfoBean and ListBean add nothing to DataBean, so all three lists carry the same two fields.
     */
    public static class InfoBean extends DataBean {
    }

    public static class ListBean extends DataBean {
    }
}
