/*
 * Builds absolute file paths under a fixed folder on external storage.
 */
package com.tormevex.libcomm.http;

import android.os.Environment;

import java.io.File;

/**
 * 文件路径
 */

public class BaseFileUrl {
    /**
     * Computed once at class load and ends with a separator.
     */
    public static final String URL = Environment.getExternalStorageDirectory() + File.separator + "yimai1" + File.separator;

    /**
     * 分享
     */
    public static final String shareGoodsDiscount = "share_goods_discount.jpg";



    /**
     * e.g. shareGoodsDiscount gives ".../yimai1/share_goods_discount.jpg".
     */
    public static String getUrl(String fileName) {
        return URL + fileName;
    }
}
