/*
 * Holds a date with sw, xw and ws strings plus public week and day fields; each getter maps null
 * to an empty string, so callers never receive null through the accessors.
 */
package com.common.bean;

public class WeekDay {
    private String date;
    private String sw;
    private String xw;
    private String ws;

    public String getDate() {
        return date==null?"":date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSw() {
        return sw==null?"":sw;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }

    public String getXw() {
        return xw==null?"":xw;
    }

    public void setXw(String xw) {
        this.xw = xw;
    }

    public String getWs() {
        return ws==null?"":ws;
    }

    public void setWs(String ws) {
        this.ws = ws;
    }

    /**
     * Only week and day are printed, read from the raw fields, so a null shows as 'null' here even
     * though the getters return an empty string.
     */
    @Override
    public String toString() {
        return "WeekDay{" +
                "week='" + week + '\'' +
                ", day='" + day + '\'' +
                '}';
    }

    public String getWeek() {
        return week==null?"":week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDay() {
        return day==null?"":day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * week and day are public, so direct reads skip the null-to-empty mapping done by getWeek and
     * getDay.
     */
    public  String week;
    public  String day;
}
