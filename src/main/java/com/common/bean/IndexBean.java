/*
 * Carries a money string and three int counts at the top level rather than under a data field,
 * each with a getter and setter.
 */
package com.common.bean;

public class IndexBean extends BaseBean {

    /**
     * money is a String, so summing or comparing it needs parsing.
     */
    private String money;
    private int count;
    private int count2;
    private int count3;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public int getCount3() {
        return count3;
    }

    public void setCount3(int count3) {
        this.count3 = count3;
    }
}
