/*
 * Holds a list of entries, each giving a name, picture, phone, int create_time and three int
 * codes: type, flag and wx_flag. All seven fields have getters and setters, and none is validated,
 * so an empty or null phone passes through unchanged.
 */
package com.common.bean;

import java.util.List;

public class InviteBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String pic;
        /**
         * phone is a String, so leading zeros and a leading plus sign survive, which an int would
         * lose.
         */
        private String phone;
        private int create_time;
        private int type;
        private int flag;
        /**
         * wx_flag is kept apart from flag, and both default to 0.
         */
        private int wx_flag;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getWx_flag() {
            return wx_flag;
        }

        public void setWx_flag(int wx_flag) {
            this.wx_flag = wx_flag;
        }
    }
}
