/*
 * Mutable holder of three ints, id, num and hid, all 0 until set. Unlike most beans in this
 * package, it does not extend BaseBean.
 */
package com.common.bean;

public class DrugInfo {

    private int id;
    private int num;
    private int hid;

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

    public int getHid() {
        return hid;
    }

    public void setHid(int hid) {
        this.hid = hid;
    }
}
