/*
 * Pairs an int img value with a String tv label. It does not extend BaseBean, and both fields are
 * freely settable.
 */
package com.common.bean;

public class HomeIconInfo {

    private int img;
    private String tv;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }
}
