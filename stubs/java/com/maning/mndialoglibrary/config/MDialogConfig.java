// Stand-in for MNProgressHUD (not served here): the look of MProgressDialog; its spinner is a plain ProgressBar, so ring widths and rim colour have no effect.
package com.maning.mndialoglibrary.config;

import android.graphics.Color;

import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;

public class MDialogConfig {
    public boolean canceledOnTouchOutside, cancelable = true;
    public int backgroundWindowColor = Color.TRANSPARENT, progressColor = Color.WHITE, textSize = 14;
    public float cornerRadius = 6, strokeWidth;
    public int[] padding = {20, 20, 20, 20};    // dp: left, top, right, bottom
    public OnDialogDismissListener onDialogDismissListener;

    public static class Builder {
        private final MDialogConfig config = new MDialogConfig();

        public Builder isCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            config.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder isCancelable(boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        public Builder setBackgroundWindowColor(int color) {
            config.backgroundWindowColor = color;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            config.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            config.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setProgressColor(int color) {
            config.progressColor = color;
            return this;
        }

        public Builder setProgressWidth(int width) {
            return this;
        }

        public Builder setProgressRimColor(int color) {
            return this;
        }

        public Builder setProgressRimWidth(int width) {
            return this;
        }

        public Builder setTextSize(int textSize) {
            config.textSize = textSize;
            return this;
        }

        public Builder setPadding(int left, int top, int right, int bottom) {
            config.padding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setOnDialogDismissListener(OnDialogDismissListener listener) {
            config.onDialogDismissListener = listener;
            return this;
        }

        public MDialogConfig build() {
            return config;
        }
    }
}
