/*
 * Reads an image file into a Bitmap, encodes a Bitmap as single-line Base64 JPEG text, and writes
 * a Bitmap to a JPEG file; both encodings use fixed quality 100.
 */
package com.tormevex.libcomm.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件读写与Base64编码（上传图片用）
 */
public class FileUitl {

    /**
     * 读取图片文件，文件读不了时抛出IOException，不是图片时返回null
     */
    public static Bitmap decodeFile(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * 图片按JPEG编码后转为Base64（不换行），图片为null时返回null
     */
    public static String fileToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // NO_WRAP keeps the output on one line, without the line break the default flags insert
        // every 76 characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 把图片以JPEG保存为dir下的fileName，目录不存在时创建；保存失败时返回false
     */
    public boolean savePicture(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Only IOException is caught; if mkdirs failed, opening the file throws
        // FileNotFoundException, which also returns false.
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
