/*
 * Builds the loading-dialog configuration: not cancelable and not closed by outside touches, a
 * window background from a color resource, a gray progress ring, text size 15 and fixed padding.
 */
package com.ixdarix.doctorend;

import android.content.Context;
import android.graphics.Color;

import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;

/**
 * 加载框(MProgressDialog)的样式，同 BaseFragment.MDialogConfig()
 */
public class MDialogConfigUtil {

    public static MDialogConfig MDialogConfig(Context context) {
        // Each call builds a new config from a fresh builder, so every caller gets its own
        // instance.
        return new MDialogConfig.Builder()
                .isCanceledOnTouchOutside(false)
                .isCancelable(false)
                .setBackgroundWindowColor(context.getResources().getColor(R.color.transparent))
                .setCornerRadius(20f)
                .setStrokeWidth(2f)
                .setProgressWidth(3)
                .setProgressRimColor(Color.GRAY)
                .setProgressRimWidth(4)
                .setProgressColor(Color.GRAY)
                .setTextSize(15)//设置字体大小
                .setPadding(40, 10, 40, 10)//(left, top, right, bottom)
                .setOnDialogDismissListener(new OnDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .build();
    }
}
