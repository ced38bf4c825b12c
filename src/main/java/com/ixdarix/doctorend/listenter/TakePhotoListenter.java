/*
 * Callbacks for choosing an image source: camera or photo album.
 */
package com.ixdarix.doctorend.listenter;

/**
 * 选择图片来源：拍照、相册
 */
public interface TakePhotoListenter {
    void onCamera();

    void onPic();
}
