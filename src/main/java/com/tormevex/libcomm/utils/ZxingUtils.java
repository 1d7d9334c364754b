/*
 * Creates a QR-code bitmap of the given pixel size with an optional logo by passing every argument
 * to the zxing library's CodeCreator.
 */
package com.tormevex.libcomm.utils;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 * 二维码图片生成
 */

public class ZxingUtils {

    /**
     * 通过文档描述，生成二维码 logo
     */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logoBm) throws WriterException {
        return CodeCreator.createQRCode(content, widthPix, heightPix, logoBm);
    }


}
