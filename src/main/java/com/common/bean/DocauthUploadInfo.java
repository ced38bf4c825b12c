/*
 * Bean with two read-only strings, data and imgid, and no nested type.
 */
package com.common.bean;

public class DocauthUploadInfo extends BaseBean {

    private String data;
    private String imgid;

    public String getData() {
        return data;
    }

    public String getImgid() {
        return imgid;
    }
}
