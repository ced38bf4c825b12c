/*
 * A FrameLayout that switches between a loading spinner, its own content children and a state
 * panel made of an optional image plus text. The constructor adds the spinner and the panel, and
 * show() toggles visibility over all children so only one of the three kinds is visible at a time.
 * The empty and error helpers all end in showState with different images and texts.
 */
package com.ixdarix.doctorend.mvp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdarix.doctorend.R;

/**
 * 页面状态布局：加载中 / 内容 / 空数据 / 出错（图片 + 文字）。
 * 内容是布局文件中写在它里面的子 View。
 */
public class LoadingLayout extends FrameLayout {

    private final ProgressBar loadingView;
    private final LinearLayout stateView;
    private final ImageView stateImage;
    private final TextView stateText;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created in the constructor, before any inflated children are added; show() tells them
        // apart from content by reference, not by index.
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(GONE);
        stateImage = new ImageView(context);
        stateText = new TextView(context);
        stateText.setTextColor(0xFF999999);
        stateText.setTextSize(14);
        // A 12 dp gap above the text, converted to pixels with the screen density, e.g. 36 px at
        // density 3.
        stateText.setPadding(0, (int) (12 * getResources().getDisplayMetrics().density), 0, 0);
        stateView.addView(stateImage);
        stateView.addView(stateText);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        show(loadingView);
    }

    /**
     * null selects neither the spinner nor the panel, so every other child becomes visible.
     */
    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        showEmpty("暂无数据");
    }

    public void showEmpty(String text) {
        // Default empty image used by both shorter overloads.
        showEmpty(R.mipmap.img_zwxgsj, text);
    }

    public void showEmpty(int imgRes, String text) {
        showState(imgRes, text);
    }

    /**
     * 只有文字的状态（网络错误、加载出错）
     */
    public void showState(String text) {
        showState(0, text);
    }

    public void showState(int imgRes, String text) {
        // Resource id 0 means no image: the image view is hidden so only the text is shown in the
        // centre.
        if (imgRes == 0) {
            stateImage.setVisibility(GONE);
        } else {
            stateImage.setImageResource(imgRes);
            stateImage.setVisibility(VISIBLE);
        }
        stateText.setText(text);
        show(stateView);
    }

    // state 为 null 时显示内容
    private void show(View state) {
        // Walks every child on each call, so content added later in code also follows the current
        // state.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The spinner and panel are visible only when they are the requested state; every
            // other child is visible only when state is null, e.g. show(stateView) gives spinner
            // GONE, panel VISIBLE, content GONE.
            boolean visible = child == loadingView || child == stateView ? child == state : state == null;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
