// Stand-in for MNProgressHUD (not served here): told when the progress dialog goes away.
package com.maning.mndialoglibrary.listeners;

public interface OnDialogDismissListener {
    void onDismiss();
}
