/*
 * Holds inquiryPrice and inquiryHint text plus a free flag; the String getters return an empty
 * string for null, and isFree with setFree expose the flag as a JavaBeans boolean property named
 * free.
 */
package com.common.entity;

public class Inquiry {
    private String inquiryPrice;
    private boolean isFree;
    private String inquiryHint;

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getInquiryPrice() {
        return inquiryPrice==null?"":inquiryPrice;
    }

    public void setInquiryPrice(String inquiryPrice) {
        this.inquiryPrice = inquiryPrice;
    }

    public String getInquiryHint() {
        return inquiryHint==null?"":inquiryHint;
    }

    public void setInquiryHint(String inquiryHint) {
        this.inquiryHint = inquiryHint;
    }
}
