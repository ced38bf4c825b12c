/*
 * Holds three Strings that are set once in the constructor and only read afterward, since no
 * setters exist.
 */
package com.common.bean;

public class MoreGridViewItemInfo {

    private String photo;
    private String type;
    private String imgid;

    /**
     * Arguments are stored as given, and null is accepted for any of them.
     */
    public MoreGridViewItemInfo(String photo, String type, String imgid) {
        this.photo = photo;
        this.type = type;
        this.imgid = imgid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getType() {
        return type;
    }

    public String getImgid() {
        return imgid;
    }
}
