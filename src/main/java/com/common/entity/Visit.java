/*
 * Selectable option whose id and label are fixed by the constructor, with a selected flag that
 * starts false and is the only mutable field.
 */
package com.common.entity;

public class Visit {

    private int id;
    private String item;
    private boolean selected;

    public Visit(int id, String item) {
        this.id = id;
        this.item = item;
    }

    public int getId() {
        return id;
    }

    public String getItem() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
