/*
 * Shows short toasts from text or a string resource, ignoring calls with no context.
 */
package com.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, String msg) {
        // Nothing is shown when EmptyUtils.isEmpty reports the message empty.
        if (context == null || EmptyUtils.isEmpty(msg)) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        if (context != null) showShort(context, context.getString(resId));
    }
}
