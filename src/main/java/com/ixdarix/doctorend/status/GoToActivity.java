/*
 * Callback that StatusFactory.Status runs only when the doctor has passed verification.
 */
package com.ixdarix.doctorend.status;

/**
 * 通过认证后才执行的操作
 */
public interface GoToActivity {
    void gotoActivity();
}
