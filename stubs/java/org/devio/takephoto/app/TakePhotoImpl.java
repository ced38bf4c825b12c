// Stand-in for TakePhoto (not served here): starts the gallery or camera intent and hands back the image copied into the cache dir; crop is skipped (the picked image is returned) and outPutUri is unused; compression/orientation re-encode it as a smaller JPEG.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int PICK = 1001, CAPTURE = 1002;
    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private boolean correctImage;
    private File outFile;       // the file handed back
    private Uri captureUri;     // the MediaStore entry the camera writes to

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        start(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), PICK);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            captureUri = null;
        }
        if (captureUri == null) {
            listener.takeFail(TResult.of(null), "cannot create the camera output");
            return;
        }
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        outFile = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            listener.takeFail(TResult.of(null), e.toString());
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored in this stub; TakePhoto shows a progress dialog while it
        // compresses.
        compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // Only isCorrectImage is read; other options, such as picking through TakePhoto's own
        // gallery, have no effect in this stub.
        correctImage = options.isCorrectImage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        String file = savedInstanceState.getString("takephoto_file");
        outFile = file == null ? null : new File(file);
        captureUri = savedInstanceState.getParcelable("takephoto_uri");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outFile != null) outState.putString("takephoto_file", outFile.getPath());
        outState.putParcelable("takephoto_uri", captureUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK && requestCode != CAPTURE) return;
        Uri from = requestCode == CAPTURE ? captureUri : data == null ? null : data.getData();
        TImage image = null;
        String error = null;
        try {
            if (resultCode == Activity.RESULT_OK && from != null && outFile != null) {
                copy(from, outFile);
                image = new TImage(outFile.getPath(), process(outFile).getPath(),
                        requestCode == CAPTURE ? TImage.FromType.CAMERA : TImage.FromType.OTHER);
            } else {
                error = "no image returned";
            }
        } catch (Exception e) {
            error = e.toString();
        } finally {
            if (requestCode == CAPTURE && captureUri != null) activity.getContentResolver().delete(captureUri, null, null);
            captureUri = null;
            outFile = null;
        }
        if (image != null) listener.takeSuccess(TResult.of(image));
        else if (resultCode == Activity.RESULT_CANCELED) listener.takeCancel();
        else listener.takeFail(TResult.of(null), error);
    }

    private void copy(Uri from, File to) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(from); OutputStream out = new FileOutputStream(to)) {
            if (in == null) throw new IOException("cannot open " + from);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }

    /** Scales to maxPixel, turns upright and re-encodes to at most maxSize bytes; returns src if nothing to do. */
    private File process(File src) throws IOException {
        int degrees = 0;
        if (correctImage) {
            int o = new ExifInterface(src.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        }
        if (compressConfig == null && degrees == 0) return src;
        int maxPixel = compressConfig == null ? 0 : compressConfig.getMaxPixel();
        int maxSize = compressConfig == null ? 0 : compressConfig.getMaxSize();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), opts);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (maxPixel > 0 && Math.max(opts.outWidth, opts.outHeight) / (opts.inSampleSize * 2) >= maxPixel) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), opts);
        if (bitmap == null) throw new IOException("not an image: " + src);
        float scale = maxPixel > 0 ? Math.min(1f, (float) maxPixel / Math.max(bitmap.getWidth(), bitmap.getHeight())) : 1f;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 10) {
            bytes.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File dest = new File(src.getParent(), "compress_" + src.getName());
        try (FileOutputStream out = new FileOutputStream(dest)) {
            bytes.writeTo(out);
        }
        return dest;
    }
}
