/*
 * Read-only result whose data block holds profile fields and a group_info list of id/name pairs.
 * Nothing here assigns a field, so each getter returns null, 0 or an absent list until the object
 * is filled from outside. ask_money is a String and must be parsed before any arithmetic.
 */
package com.common.bean;

import java.util.List;

public class UserData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * sex, create_time, ask_type and status_du are int codes, while age, ask_money and remark are
     * text.
     */
    public static class DataBean {

        private String uname;
        private String pic;
        private int sex;
        private String age;
        private int create_time;
        private int ask_type;
        private String ask_money;
        private String remark;
        private int status_du;
        /**
         * group_info can be null or empty, so check it before iterating or indexing.
         */
        private List<GroupInfoBean> group_info;

        public String getUname() {
            return uname;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getAsk_type() {
            return ask_type;
        }

        public String getAsk_money() {
            return ask_money;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus_du() {
            return status_du;
        }

        public List<GroupInfoBean> getGroup_info() {
            return group_info;
        }

        /**
         * One group membership: an int id and its display name.
         */
        public static class GroupInfoBean {

            private int group_id;
            private String group_name;

            public int getGroup_id() {
                return group_id;
            }

            public String getGroup_name() {
                return group_name;
            }
        }
    }
}
