/*
 * Carries a list of groups, each with an id, a group name, a names string, a member count and a
 * checked flag that its setter can toggle. The id is a String here, while GoodsListBean uses an
 * int id, so ids from the two cannot be compared directly.
 */
package com.common.bean;

import java.util.List;

public class GroupListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String group_name;
        private String names;
        private int nums;
        /**
         * checked starts false and setChecked changes it per entry, independent of the other
         * fields.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getNames() {
            return names;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
