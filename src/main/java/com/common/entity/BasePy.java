/*
 * Stores py and firstLetter strings, with both getters returning an empty string in place of null
 * so callers can use the result without a check.
 */
package com.common.entity;

public class BasePy {

    private String py;
    private String firstLetter;

    public String getPy() {
        return py==null?"":py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getFirstLetter() {
        return firstLetter==null?"":firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
