/*
 * Returns a File named name in the app-specific external Pictures directory, falling back to a
 * Pictures folder under getFilesDir when getExternalFilesDir returns null because external storage
 * is unavailable; the folder is created if it is missing.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;
import android.os.Environment;

import com.tormevex.libcomm.base.BaseApplication;

import java.io.File;

/**
 * 应用自己的图片目录下的文件（拍照、裁剪的输出），目录不存在时创建
 */
public class DataFilePersistenceUtils {

    /**
     * 图片目录下名为name的文件（不创建文件本身）
     */
    public static File getFile(String name) {
        Context context = BaseApplication.getInstance();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }
}
