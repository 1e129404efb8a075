/*
 * Encodes text as a QR code with ZXing, using UTF-8 and error-correction level H. The bit matrix
 * is turned into black and white ARGB pixels. An optional picture is then drawn over the center at
 * one fifth of the code's width.
 */
package com.selmedor.wosh.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeGenerator {

    /**
     * A null or zero-sized base yields null, and a null or zero-sized overlay returns the base
     * unchanged. An exception while drawing also gives null.
     */
    private static Bitmap overlay(Bitmap bmp1,
                                  Bitmap bmp2) {
        if (bmp1 == null) {
            return null;
        }
        if (bmp2 == null) {
            return bmp1;
        }
        int bmp1Width = bmp1.getWidth();
        int bmp1Height = bmp1.getHeight();
        int bmp2Width = bmp2.getWidth();
        int bmp2Height = bmp2.getHeight();

        if (bmp1Width == 0 || bmp1Height == 0) {
            return null;
        }
        if (bmp2Width == 0 || bmp2Height == 0) {
            return bmp1;
        }
        // The scale makes the overlay a fifth of the base width. For example, a 500-pixel code
        // with a 200-pixel logo gives 0.5, so the logo is drawn 100 pixels wide.
        float bmp2Scaled = bmp1Width * 1.0f / 5 / bmp2Width;
        Bitmap bitmap = Bitmap.createBitmap(bmp1Width, bmp1Height,
                Bitmap.Config.ARGB_8888);
        try {
            final Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bmp1, 0, 0, null);
            // Scaling about the center and then drawing the logo at centered, unscaled coordinates
            // keeps it centered after scaling.
            canvas.scale(bmp2Scaled, bmp2Scaled, bmp1Width / 2, bmp1Height / 2);
            canvas.drawBitmap(bmp2, (bmp1Width - bmp2Width) / 2,
                    (bmp1Height - bmp2Height) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }

    /**
     * 生成二维码图片
     *
     * @param url    需要生成二维码的链接
     * @param width  图片宽度
     * @param height 图片高度
     * @param bitmap 二维码中间的图片
     */
    public static Bitmap createQrCode(String url, int width, int height,
                                      Bitmap bitmap) {
        // Returns null for a null or empty URL, or when ZXing cannot encode it.
        try {
            // 判断URL合法性
            if (url == null || "".equals(url)) {
                return null;
            }
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets the code tolerate the central area that the overlay covers.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix matrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, width, height, hst);
            // 二维矩阵转为一维像素数组
            int[] pixels = new int[width * height];
            // Pixels are stored row by row. For example, with width 200, the module at x=3 and y=2
            // lands at index 403.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else
                        pixels[y * width + x] = 0xffffffff;
                }
            }
            Bitmap qrcodeBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            qrcodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            // The overlay is applied only when a center image was given.
            if (bitmap != null) {
                qrcodeBitmap = overlay(qrcodeBitmap, bitmap);
            }
            return qrcodeBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
