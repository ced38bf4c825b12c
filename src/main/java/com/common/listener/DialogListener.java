/*
 * Two no-argument callbacks: one for confirming, one for cancelling.
 */
package com.common.listener;

public interface DialogListener {
    void onSureListener();
    void onCancelListener();
}
