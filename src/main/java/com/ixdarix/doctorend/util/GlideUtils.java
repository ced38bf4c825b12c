/*
 * Static helpers that load images into ImageViews with Glide: plain, circle-cropped,
 * circle-cropped with a border, or with both caches bypassed. The bordered version uses
 * CircleBorderTransformation, which crops the image first and then draws the ring on the result.
 */
package com.ixdarix.doctorend.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.security.MessageDigest;

/**
 * Glide 图片加载
 */
public class GlideUtils {

    public static void loadImage(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆形图片加边框
     *
     * @param borderWidth 边框宽度 dp
     */
    public static void loadCircleImageWithBorder(Context context, Object url, ImageView imageView, int borderWidth, int borderColor) {
        // The border width is converted from dp to pixels before the transformation receives it.
        Glide.with(context).load(url)
                .transform(new CircleBorderTransformation(DensityUtils.dp2px(context, borderWidth), borderColor))
                .into(imageView);
    }

    /**
     * 本地文件（同一路径的文件会被替换，不缓存）
     */
    public static void loadFile(Context context, File file, ImageView imageView) {
        loadWithoutCache(context, file, imageView);
    }

    /**
     * 刚上传的图片，不走缓存
     */
    public static void loadsLoadlowly(Context context, String url, ImageView imageView) {
        loadWithoutCache(context, url, imageView);
    }

    /**
     * Skipping both the memory and disk caches makes every load read the source again. A replaced
     * file or re-uploaded image at the same address therefore shows its new content.
     */
    private static void loadWithoutCache(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    private static class CircleBorderTransformation extends BitmapTransformation {
        private final int borderWidth;
        private final int borderColor;

        CircleBorderTransformation(int borderWidth, int borderColor) {
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The image is cropped first, and the ring is drawn on the cropped bitmap so the
            // border follows the circle.
            Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
            // The stroke is centred on the radius minus half its width, so it lies fully inside
            // the bitmap. For example, a 100px image with a 4px border draws at radius 48 and
            // covers 46 to 50.
            new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2f, paint);
            return circle;
        }

        /**
         * equals, hashCode and the disk cache key all include width and color, so Glide caches
         * each border style separately and reuses a result only for an identical style.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof CircleBorderTransformation && ((CircleBorderTransformation) o).borderWidth == borderWidth
                    && ((CircleBorderTransformation) o).borderColor == borderColor;
        }

        @Override
        public int hashCode() {
            return 31 * borderWidth + borderColor;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("CircleBorder" + borderWidth + "_" + borderColor).getBytes(CHARSET));
        }
    }
}
