/*
 * Holds one nested DataBean with a did, a status and a picture string; getData() returns null
 * until setData stores a record.
 */
package com.common.bean;

public class DocloginRpasswordInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The fields are unchecked: did and picture stay null and status stays 0 until their setters
     * are called.
     */
    public static class DataBean {

        private String did;
        private int status;
        private String picture;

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

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
