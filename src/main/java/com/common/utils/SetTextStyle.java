/*
 * Styles part of a TextView's text, either tinting a fixed range or making the first occurrence of
 * a phrase tinted and clickable, both in the same opaque blue.
 */
package com.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.common.model.CallBackUtil;

/**
 * 文字部分变色 / 部分可点击
 */
public class SetTextStyle {
    private static final int COLOR = 0xFF6191F4;

    public static void setTextColor(Context context, TextView textView, int start, int end, String text) {
        SpannableString span = new SpannableString(text);
        // start and end must lie within text, with 0 ≤ start ≤ end ≤ length, otherwise setSpan
        // throws.
        span.setSpan(new ForegroundColorSpan(COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    public static void setTextClick(Context context, TextView textView, String clickText, String text, CallBackUtil.Spannable listener) {
        SpannableString span = new SpannableString(text);
        // clickText must occur in text, and only its first occurrence gets the span.
        int start = text.indexOf(clickText);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.click();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(COLOR);
                // Keeps the link colour but drops the default underline.
                ds.setUnderlineText(false);
            }
        }, start, start + clickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
        // Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
        // highlight hides the pressed background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
