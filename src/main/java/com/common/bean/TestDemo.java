/*
 * Plain mutable holder of two Strings, s and typeId, with no base class and no constructor, so
 * both start as null.
 */
package com.common.bean;

public class TestDemo {

    private String s;
    private String typeId;

    public void setS(String s) {
        this.s = s;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
