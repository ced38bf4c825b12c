/*
 * Holds a content String and an int type, which can be read but are never set here.
 */
package com.common.bean;

public class Msg {

    private String content;
    private int type;

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
