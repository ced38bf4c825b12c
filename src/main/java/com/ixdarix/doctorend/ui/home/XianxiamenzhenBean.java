/*
 * Holds the data for one row of the schedule list: a title, the strings shangwu, zhongwu and
 * xiawu, and a date, all set in the constructor and changeable through setters.
 */
package com.ixdarix.doctorend.ui.home;

public class XianxiamenzhenBean {
    private String title;
    private String shangwu;
    private String zhongwu;
    private String xiawu;
    private String date;

    public XianxiamenzhenBean(String title,String shangwu,String zhongwu,String xiawu,String date){
        this.title=title;
        this.shangwu=shangwu;
        this.zhongwu=zhongwu;
        this.xiawu=xiawu;
        this.date=date;
    }
    public String getDate() {
        // Only the date is null-safe: a null date reads back as an empty string, while the other
        // getters return whatever was stored, null included.
        return date==null?"":date;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getShangwu() {
        return shangwu;
    }
    public void setShangwu(String shangwu) {
        this.shangwu = shangwu;
    }
    public String getZhongwu() {
        return zhongwu;
    }
    public void setZhongwu(String zhongwu) {
        this.zhongwu = zhongwu;
    }
    public String getXiawu() {
        return xiawu;
    }
    public void setXiawu(String xiawu) {
        this.xiawu = xiawu;
    }
}
