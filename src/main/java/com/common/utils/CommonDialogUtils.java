/*
 * Builds and shows a two-button AlertDialog whose buttons call the DialogListener's sure and
 * cancel callbacks.
 */
package com.common.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.common.listener.DialogListener;

public class CommonDialogUtils {

    /**
     * 提示框；notCancelable 为 true 时点外部和返回键都不关闭
     */
    public static void showReturnTips(Context context, String title, String content, String sure, String cancel,
                                      final DialogListener listener, boolean notCancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setMessage(content)
                .setPositiveButton(sure, (d, which) -> listener.onSureListener())
                .setNegativeButton(cancel, (d, which) -> listener.onCancelListener())
                .setCancelable(!notCancelable)
                .create();
        // getButton only returns the buttons once the dialog has been shown, so the colour must be
        // set after show().
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(0xFF6191F4);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(0xFF6191F4);
    }
}
