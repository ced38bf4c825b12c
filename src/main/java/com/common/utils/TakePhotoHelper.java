/*
 * Configures a TakePhoto instance for compression and orientation correction, then returns crop
 * options that use the library's own cropper.
 */
package com.common.utils;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * 拍照/相册：压缩到 500K、最长边 800，纠正方向；square 为 true 时裁剪为 1:1
 */
public class TakePhotoHelper {

    public static CropOptions configTakePhoto(TakePhoto takePhoto, boolean square) {
        // 512000 bytes is 500 × 1024, i.e. 500K; 800 caps the longest edge in pixels.
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(512000).setMaxPixel(800).create(), false);
        takePhoto.setTakePhotoOptions(new TakePhotoOptions.Builder().setCorrectImage(true).create());
        CropOptions.Builder builder = new CropOptions.Builder().setWithOwnCrop(true);
        // Without square, no aspect ratio or output size is set.
        if (square) builder.setAspectX(1).setAspectY(1).setOutputX(800).setOutputY(800);
        return builder.create();
    }
}
