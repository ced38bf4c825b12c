// Stand-in for MNProgressHUD (not served here): one progress dialog at a time, a spinner above a message.
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.maning.mndialoglibrary.config.MDialogConfig;

public class MProgressDialog {
    private static Dialog dialog;

    public static void showProgress(Context context, String msg, final MDialogConfig config) {
        dismissProgress();
        float dp = context.getResources().getDisplayMetrics().density;
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(config.cancelable);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setClickable(true);
        box.setPadding((int) (config.padding[0] * dp), (int) (config.padding[1] * dp), (int) (config.padding[2] * dp), (int) (config.padding[3] * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(config.cornerRadius * dp);
        bg.setStroke((int) (config.strokeWidth * dp), Color.LTGRAY);
        box.setBackground(bg);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminateTintList(ColorStateList.valueOf(config.progressColor));
        box.addView(bar, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        text.setPadding(0, (int) (8 * dp), 0, 0);
        text.setText(msg);
        text.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        box.addView(text);

        // the window covers the screen in backgroundWindowColor; a tap beside the box counts as outside
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(config.backgroundWindowColor);
        root.addView(box, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.cancelable && config.canceledOnTouchOutside) d.cancel();
            }
        });
        d.setContentView(root);
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                if (dialog == d) dialog = null;
                if (config.onDialogDismissListener != null) config.onDialogDismissListener.onDismiss();
            }
        });
        Window window = d.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog = d;
        d.show();
    }

    public static void dismissProgress() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
