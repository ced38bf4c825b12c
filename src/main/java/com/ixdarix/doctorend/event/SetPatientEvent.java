/*
 * Holds a single int, firstVisibleItem, set at construction and changeable by the setter; no range
 * check is applied, so any value passes.
 */
package com.ixdarix.doctorend.event;

/**
 * 设置患者信息
 */
public class SetPatientEvent {
    private int firstVisibleItem;

    public SetPatientEvent(int firstVisibleItem) {
        this.firstVisibleItem = firstVisibleItem;
    }

    public int getFirstVisibleItem() {
        return firstVisibleItem;
    }

    public void setFirstVisibleItem(int firstVisibleItem) {
        this.firstVisibleItem = firstVisibleItem;
    }
}
