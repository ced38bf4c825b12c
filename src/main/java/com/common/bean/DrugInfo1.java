/*
 * Same id and num pair as DrugInfo without hid. Both fields read 0 until set.
 */
package com.common.bean;

public class DrugInfo1 {

    private int id;
    private int num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
