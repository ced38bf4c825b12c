/*
 * Describes one group rather than a list: getData() returns a single DataBean holding the group
 * name and its members, each member a GroupUsersBean with uid, user name and picture. Reading a
 * member goes through getData().getGroup_users().get(i), and each step can be null if it was never
 * set.
 */
package com.common.bean;

import java.util.List;

public class GroupUserBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String group_name;
        private List<GroupUsersBean> group_users;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public List<GroupUsersBean> getGroup_users() {
            return group_users;
        }

        public void setGroup_users(List<GroupUsersBean> group_users) {
            this.group_users = group_users;
        }

        public static class GroupUsersBean {

            /**
             * uid is an int that defaults to 0 when unset, so 0 cannot be told apart from a
             * missing value.
             */
            private int uid;
            private String user_name;
            private String pic;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
