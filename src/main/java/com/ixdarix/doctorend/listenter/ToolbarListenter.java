/*
 * Single callback for a tap on a title bar button.
 */
package com.ixdarix.doctorend.listenter;

/**
 * 标题栏按钮点击
 */
public interface ToolbarListenter {
    void onClickListenter();
}
