/*
 * A title-less dialog built in code: a vertical, centred layout with a spinner and, when msg is
 * non-empty, a text line below it.
 */
package com.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 请求时的加载框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String msg) {
        super(context);
        // Has to run before setContentView, which is why the content is set last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20dp of padding converted to pixels, e.g. 60 px at density 3.0.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        if (EmptyUtils.isNotEmpty(msg)) {
            TextView textView = new TextView(context);
            textView.setText(msg);
            layout.addView(textView);
        }
        setContentView(layout);
        // Outside taps do not close it, but cancelable is left at its default, so the back key
        // still cancels.
        setCanceledOnTouchOutside(false);
    }
}
