/*
 * Item decoration that reserves space after each item and draws a drawable divider there, spanning
 * the list's padded width or height minus the extra padding at both ends. getItemOffsets makes the
 * room and onDraw paints into it with the same intrinsic size, so the two stay in step.
 */
package com.ixdarix.doctorend.wighet.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线：用 drawable 画在 item 之间，两端留 padding
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;
    private final int padding;

    /**
     * @param orientation LinearLayout.VERTICAL（1）列表竖排，分割线横向；HORIZONTAL（0）反之
     * @param drawableId  分割线 drawable
     * @param padding     分割线两端的留白（px）
     */
    public CustomDecoration(Context context, int orientation, int drawableId, int padding) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        this.padding = padding;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Every attached child gets a divider, the last one included, matching the offset
        // getItemOffsets gives every item.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayout.VERTICAL) {
                // Starts below the child's bottom margin and follows its translationY, so the
                // divider moves with item animations.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // E.g. a list 1080 px wide without padding and padding 30 gives a divider from x
                // 30 to 1050.
                divider.setBounds(parent.getPaddingLeft() + padding, top,
                        parent.getWidth() - parent.getPaddingRight() - padding, top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop() + padding,
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - padding);
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than LinearLayout.VERTICAL is treated as horizontal, here
        // and in onDraw.
        if (orientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
