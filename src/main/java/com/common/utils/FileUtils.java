/*
 * Handles image files on external storage: a timestamped temp jpg location for camera or crop
 * output, rendering a View into a Bitmap, writing a Bitmap as a full-quality JPEG into the public
 * Pictures directory, and a media-scan broadcast so the gallery lists the saved file.
 * saveBitmapToFile and insertImage chain, with insertImage ignoring the null a failed save
 * returns.
 */
package com.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    // 拍照/裁剪的缓存文件
    public static Uri getUri() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Only the folder is created here; the file itself appears when something writes to the
        // returned Uri.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    // 把 View 的内容画成图片
    public static Bitmap captureView(View view) {
        // The view must already be laid out, since createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // 保存为 jpg，失败返回 null
    public static File saveBitmapToFile(Bitmap bitmap) {
        if (bitmap == null) return null;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    // 图片已存到系统相册目录，通知图库扫描
    public static void insertImage(Context context, File file) {
        if (file == null) return;
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
