/*
 * Bean whose six fields sit directly on it rather than in a nested data object: string id, number
 * and url, and int inquiry_time, sky and num. Each field has a getter and a setter, and unset ints
 * read as 0.
 */
package com.common.bean;

public class DocTitle extends BaseBean {

    private String id;
    private String number;
    private int inquiry_time;
    private int sky;
    private int num;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getInquiry_time() {
        return inquiry_time;
    }

    public void setInquiry_time(int inquiry_time) {
        this.inquiry_time = inquiry_time;
    }

    public int getSky() {
        return sky;
    }

    public void setSky(int sky) {
        this.sky = sky;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
