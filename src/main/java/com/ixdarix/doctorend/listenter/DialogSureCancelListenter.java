/*
 * Callbacks for the confirm and cancel buttons of a prompt dialog.
 */
package com.ixdarix.doctorend.listenter;

/**
 * 提示弹窗的确定、取消
 */
public interface DialogSureCancelListenter {
    void onSureListenter();

    void onCancelListenter();
}
