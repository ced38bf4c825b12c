/*
 * Carries editable inquiry settings: a free flag, a recommend-price flag, a price with its id,
 * free day and message counts each paired with an id, and three option lists built from the nested
 * Day, Msg and Price types. Each option's id and number are set only by its constructor, while its
 * checked or selected flag can be flipped in place, so a list can be shown and toggled without
 * rebuilding entries. Flipping an option's flag leaves price, price_id, freeDayNum and freeMsgNum
 * unchanged, and setting those fields flips no flag.
 */
package com.common.entity;

import java.util.List;

public class InquiryModify {

    /**
     * Unset ints read as 0 and unset booleans as false, so an id of 0 cannot be told apart from
     * one never assigned.
     */
    private int id;
    private boolean free;
    private boolean recommendPrice;
    private int price;
    private int price_id;
    private int freeDayNum;
    private int freeDayNumId;
    private int freeMsgNum;
    private int freeMsgNumId;
    /**
     * The three lists stay null until their setters run, and the getters return the stored
     * reference rather than a copy.
     */
    private List<Day> dayList;
    private List<Msg> msgList;
    private List<Price> priceList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isRecommendPrice() {
        return recommendPrice;
    }

    public void setRecommendPrice(boolean recommendPrice) {
        this.recommendPrice = recommendPrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice_id() {
        return price_id;
    }

    public void setPrice_id(int price_id) {
        this.price_id = price_id;
    }

    public int getFreeDayNum() {
        return freeDayNum;
    }

    public void setFreeDayNum(int freeDayNum) {
        this.freeDayNum = freeDayNum;
    }

    public int getFreeDayNumId() {
        return freeDayNumId;
    }

    public void setFreeDayNumId(int freeDayNumId) {
        this.freeDayNumId = freeDayNumId;
    }

    public int getFreeMsgNum() {
        return freeMsgNum;
    }

    public void setFreeMsgNum(int freeMsgNum) {
        this.freeMsgNum = freeMsgNum;
    }

    public int getFreeMsgNumId() {
        return freeMsgNumId;
    }

    public void setFreeMsgNumId(int freeMsgNumId) {
        this.freeMsgNumId = freeMsgNumId;
    }

    public List<Day> getDayList() {
        return dayList;
    }

    public void setDayList(List<Day> dayList) {
        this.dayList = dayList;
    }

    public List<Msg> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<Msg> msgList) {
        this.msgList = msgList;
    }

    public List<Price> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<Price> priceList) {
        this.priceList = priceList;
    }

    /**
     * Day, Msg and Price have no setters for id or number, so those keep their constructed values.
     */
    public static class Day {

        private int id;
        private int day_num;
        private boolean checked;

        /**
         * checked starts false, so a new entry reads as unchecked until setChecked(true) is
         * called.
         */
        public Day(int id, int day_num) {
            this.id = id;
            this.day_num = day_num;
        }

        public int getId() {
            return id;
        }

        public int getDay_num() {
            return day_num;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class Msg {

        private int id;
        private int msg_num;
        private boolean checked;

        public Msg(int id, int msg_num) {
            this.id = id;
            this.msg_num = msg_num;
        }

        public int getId() {
            return id;
        }

        public int getMsg_num() {
            return msg_num;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class Price {

        private int id;
        private int price;
        /**
         * Price uses selected where Day and Msg use checked, so code that walks all three lists
         * must call the matching getter for each.
         */
        private boolean selected;

        public Price(int id, int price) {
            this.id = id;
            this.price = price;
        }

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
