/*
 * Builds QR code bitmaps with ZXing. One overload takes charset, error-correction level, margin
 * and two colors as options, with a three-argument shortcut supplying defaults. Another draws a
 * black-on-white code and passes it to addLogo to paint a drawable resource in the middle. The
 * logo overload keeps its result in the static bitmap field, which all calls share.
 */
package com.ixdarix.doctorend.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QRCodeUtil {
    /**
     * Result slot for the logo overload; it changes only when addLogo returns a bitmap or when
     * encoding fails.
     */
    private static Bitmap bitmap = null;


    /**
     * 获取图片
     *
     * @param text   二维码中嵌的链接
     * @param width  生成的二维码宽
     * @param height 生成的二维码高
     * @return 带二维码的图片
     */
    public static Bitmap createQRCodeBitmap(String text, int width, int height) {

        // The defaults are UTF-8, level "H", a margin of 2, and black on white.
        return createQRCodeBitmap(text, width, height, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);

    }

    /**
     * @param content             字符串内容
     * @param width               二维码宽度
     * @param height              二维码高度
     * @param character_set       编码方式
     * @param error_correction    容错率
     * @param margin              空白边距
     * @param color_black         字符颜色
     * @param color_white         字符背景颜色
     * @return
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String character_set, String error_correction, String margin, int color_black, int color_white) {

        // 字符串内容判空
        if (TextUtils.isEmpty(content))
            return null;
        // 宽和高>=0
        if (width < 0 || height < 0)
            return null;

        // Options that are null or empty are left out of the hints, so ZXing's own defaults apply
        // to them.
        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set))
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            // 容错率设置
            if (!TextUtils.isEmpty(error_correction))
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            // 空白边距设置
            if (!TextUtils.isEmpty(margin))
                hints.put(EncodeHintType.MARGIN, margin);

            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            /* 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            // Row i, column j lands at i * width + j; for width 200, pixel (3, 2) goes to index
            // 403.
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    if (bitMatrix.get(j, i)) {
                        // 设置字符颜色
                        pixels[i * width + j] = color_black;
                    } else {
                        // 设置背景颜色
                        pixels[i * width + j] = color_white;
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            // Encoding failures give null, like the empty-content and negative-size checks above.
            return null;
        }

    }

    /**
     * 二维码图片
     *
     * @param text
     * @param width
     * @param height
     * @param drawable
     * @param context
     * @return
     */
    public static Bitmap createQRCodeBitmap(String text, int width, int height, int drawable, Context context) {
        try {
            // 图片二维码宽和高
            int WIDTH = width;
            int HEIGHT = height;
            QRCodeWriter writer = new QRCodeWriter();

            Map<EncodeHintType, String> hst = new HashMap<EncodeHintType, String>();
            // 编码
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix matrix = writer.encode(text, BarcodeFormat.QR_CODE, WIDTH, HEIGHT, hst);

            int[] pixels = new int[WIDTH * HEIGHT];
            for (int i = 0; i < HEIGHT; i++) {
                for (int j = 0; j < WIDTH; j++) {
                    if (matrix.get(j, i)) {
                        pixels[i * WIDTH + j] = Color.BLACK;
                    } else {
                        pixels[i * WIDTH + j] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);

            /**
             * 在二维码上添加图片
             */
            // 加载需要添加的图片
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), drawable);
            // addLogo is run twice and the second result is stored; if it gives null, the field
            // keeps what it held before.
            if (addLogo(bitmap, icon) != null)
                QRCodeUtil.bitmap = addLogo(bitmap, icon);
        } catch (com.google.zxing.WriterException e) {
            e.printStackTrace();
            QRCodeUtil.bitmap = null;
        }

        return QRCodeUtil.bitmap;
    }

    /**
     * Draws the code onto a new bitmap, then scales the canvas about its center. The icon, drawn
     * centered in unscaled coordinates, ends up one fifth of the code's width.
     */
    private static Bitmap addLogo(Bitmap bitmap2, Bitmap icon) {
        if (bitmap2 == null) {
            return null;
        }
        // A missing icon returns the plain code unchanged.
        if (icon == null) {
            return bitmap2;
        }

        // 二维码的宽高
        int bitmapWidth = bitmap2.getWidth();
        int bitmapHeight = bitmap2.getHeight();
        // logo大小为二维码整体大小的1/5
        int logoWidth = icon.getWidth();
        int logoHeight = icon.getHeight();
        // One factor for both axes keeps the icon's aspect ratio; a code 500 px wide with a 200 px
        // icon gives 0.5.
        float sx = (float) bitmapWidth / 5 / logoWidth;
        Bitmap newBmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBmp);
            canvas.drawBitmap(bitmap2, 0, 0, null);
            canvas.scale(sx, sx, bitmapWidth / 2, bitmapHeight / 2);// 整体缩小为1/5，从正中心
            // With those numbers the icon spans 150 to 350, and the 0.5 scale about 250 maps that
            // to 200 to 300, a 100 px square.
            canvas.drawBitmap(icon, (bitmapWidth - logoWidth) / 2, (bitmapHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing error yields null.
            newBmp = null;
            e.getStackTrace();
        }
        return newBmp;
    }

}
