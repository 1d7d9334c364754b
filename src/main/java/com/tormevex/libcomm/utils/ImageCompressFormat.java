/*
 * Shrinks a bitmap in two passes: it first scales the long side down to 1280 px, then re-encodes
 * as JPEG at falling quality until the result fits 200 KB. It then decodes that final encoding
 * back into a Bitmap.
 */
package com.tormevex.libcomm.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 上传前压缩图片：长边缩到MAX_SIDE以内，再降低JPEG质量直到不超过MAX_BYTES
 */
public class ImageCompressFormat {

    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * 返回压缩后的图片；image为null时返回null
     */
    public static Bitmap compressImage(Bitmap image) {
        if (image == null) {
            return null;
        }
        int side = Math.max(image.getWidth(), image.getHeight());
        if (side > MAX_SIDE) {
            // e.g. 4000x3000 scales by 0.32 to 1280x960.
            float scale = (float) MAX_SIDE / side;
            image = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                    Math.max(1, Math.round(image.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality stops at 10, so a very detailed image can still exceed MAX_BYTES.
        while (out.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
