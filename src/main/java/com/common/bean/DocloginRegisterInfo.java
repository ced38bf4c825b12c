/*
 * Wraps one nested DataBean record on top of whatever BaseBean carries. Callers reach the record's
 * five values through getData(), which returns null until setData has stored a record.
 */
package com.common.bean;

public class DocloginRegisterInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain record with no checks. The strings stay null and status stays 0 until set, so an unset
     * status cannot be told apart from an explicit 0.
     */
    public static class DataBean {

        private String did;
        private int status;
        private String phone;
        private String chat_id;
        private String true_name;

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Accessor names keep the underscored field spelling (getChat_id, getTrue_name), so
         * renaming a field means renaming its accessors to match.
         */
        public String getChat_id() {
            return chat_id;
        }

        public void setChat_id(String chat_id) {
            this.chat_id = chat_id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }
}
