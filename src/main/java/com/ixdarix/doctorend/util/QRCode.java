/*
 * Encodes text as a QR code with ZXing and paints it into an ARGB bitmap, black modules on white.
 * The logo variant asks for the highest error correction and overwrites a centered square of the
 * code with a scaled logo, relying on that redundancy for the covered modules. Both return null
 * when encoding throws.
 */
package com.ixdarix.doctorend.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCode {

	/**
	 * Half the side of the logo square in pixels; it is static, so each logo call overwrites it
	 * for every caller.
	 */
	private static int IMAGE_HALFWIDTH = 50;

	/**
	 * 生成二维码
	 * @param content
	 * @return
	 */
	public static Bitmap createQRCode(String content) {
		// The default size is 500 by 500 pixels.
		return createQRCode(content, 500);
	}

	public static Bitmap createQRCode(String content, int widthAndHeight) {
		try {
			Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			QRCodeWriter writer = new QRCodeWriter();
			BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE,
					widthAndHeight, widthAndHeight, hst);
			// Row-major buffer: pixel (x, y) sits at y * widthAndHeight + x, which matches the
			// stride passed to setPixels.
			int[] pixels = new int[widthAndHeight * widthAndHeight];

			for (int y = 0; y < widthAndHeight; y++) {
				for (int x = 0; x < widthAndHeight; x++) {
					if (matrix.get(x, y)) {
						pixels[y * widthAndHeight + x] = 0xff000000;
					} else {
						pixels[y * widthAndHeight + x] = 0xffffffff;
					}
				}
			}

			Bitmap bitmap = Bitmap.createBitmap(widthAndHeight,widthAndHeight, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight,widthAndHeight);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 二维码带logo
	 * @param content
	 * @param logo
	 * @return
	 */
	public static Bitmap createQRCodeWithLogo(String content, Bitmap logo) {
		return createQRCodeWithLogo(content, 500, logo);
	}

	public static Bitmap createQRCodeWithLogo(String content, int widthAndHeight, Bitmap logo) {
		try {
			// For the default 500 px this gives 50, so the logo fills a 100 by 100 square in the
			// middle.
			IMAGE_HALFWIDTH = widthAndHeight / 10;
			Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

			QRCodeWriter writer = new QRCodeWriter();
			BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hst);

			int width = matrix.getWidth();
			int height = matrix.getHeight();
			int halfW = width / 2;
			int halfH = height / 2;

			Matrix m = new Matrix();
			// Scales the logo to exactly 2 * IMAGE_HALFWIDTH pixels on each side, whatever its
			// aspect ratio.
			m.setScale(IMAGE_HALFWIDTH * 2.0f / logo.getWidth(), IMAGE_HALFWIDTH * 2.0f / logo.getHeight());
			logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);
			int[] pixels = new int[widthAndHeight * widthAndHeight];
			for (int y = 0; y < widthAndHeight; y++) {
				for (int x = 0; x < widthAndHeight; x++) {
					// The bounds are strict. With 500 px, halfW is 250 and the half width is 50,
					// so columns 201 to 299 take logo pixels 1 to 99, and the logo's first row and
					// column are never drawn.
					if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
							&& y > halfH - IMAGE_HALFWIDTH
							&& y < halfH + IMAGE_HALFWIDTH) {
						pixels[y * width + x] = logo.getPixel(x - halfW
								+ IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
					} else {
						if (matrix.get(x, y)) {
							pixels[y * widthAndHeight + x] = 0xff000000;
						} else {
							pixels[y * widthAndHeight + x] = 0xffffffff;
						}
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(widthAndHeight,widthAndHeight, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight,widthAndHeight);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;
	}
}
