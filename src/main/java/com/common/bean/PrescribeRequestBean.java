/*
 * Mutable holder for one prescribed item: a name, an int quantity, a specification and a usage
 * text. The constructor sets all four at once, and the setters can replace them one by one later.
 */
package com.common.bean;

public class PrescribeRequestBean {

    private String name;
    private int num;
    private String specification;
    private String usage;

    /**
     * Stores each argument exactly as passed, with no checks, so a null string or a zero or
     * negative num is kept as is.
     */
    public PrescribeRequestBean(String name, int num, String specification, String usage) {
        this.name = name;
        this.num = num;
        this.specification = specification;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
