// Stand-in for Banner 1.4 (not served here): shows the images one at a time through the ImageLoader, turns the page on a timer and reports a click with the page's position.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final long DELAY = 2000;
    private final ImageView imageView;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showPage(current + 1);
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One ImageView with no page indicator or titles, unlike Banner, which lets the user swipe
        // between pages and shows indicator dots by default.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(v -> {
            if (listener != null && !images.isEmpty()) {
                listener.OnBannerClick(current);
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns nothing, unlike Banner 1.4, whose setters return the Banner so that calls can be
     * chained.
     */
    public void setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public void start() {
        showPage(0);
        startAutoPlay();
    }

    public void startAutoPlay() {
        removeCallbacks(next);
        if (images.size() > 1) {
            postDelayed(next, DELAY);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(next);
    }

    private void showPage(int page) {
        if (images.isEmpty() || imageLoader == null) {
            return;
        }
        current = page % images.size();
        imageLoader.displayImage(getContext(), images.get(current), imageView);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
