/*
 * Formats either the current time or a timestamp string in yyyy-MM-dd HH:mm:ss using a
 * SimpleDateFormat pattern, in the device's default locale and time zone. The DATE_STYLE constants
 * are ready-made output patterns.
 */
package com.tormevex.yimaishop.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */

public class MDateUtils {

    /**
     * yyyy-MM-dd
     */
    public static final String DATE_STYLE_1 = "yyyy-MM-dd";

    /**
     * yyyy.MM.dd
     */
    public static final String DATE_STYLE_2 = "yyyy.MM.dd";

    /**
     *  yyyy.MM.dd HH:mm:ss
     */
    public static final String DATE_STYLE_3 = "yyyy.MM.dd HH:mm:ss";

    /**
     * MM.dd HH:mm
     */
    public static final String DATE_STYLE_4 = "MM.dd HH:mm";

    /**
     * yyyy.MM.dd HH:mm
     */
    public static final String DATE_STYLE_5 = "yyyy.MM.dd HH:mm";


    /**
     * 获取当前时间
     *
     * @param type 时间类型
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getCurrentTime(String type) {
        // A malformed pattern throws IllegalArgumentException here, since nothing catches it.
        SimpleDateFormat formatter = new SimpleDateFormat(type);
        return formatter.format(new Date());
    }

    /**
     * 根据传入时间返回解析后时间
     *
     * @param type        时间类型
     * @param currentTime 当前时间
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String dateParse(String type, String currentTime) {
        if (TextUtils.isEmpty(type)) {
            return "";
        } else if (TextUtils.isEmpty(currentTime)) {
            return "";
        } else {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat(type);
                SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Parsing is lenient, so out-of-range fields roll over, and text after the seconds
                // is ignored. Unparseable input or a bad output pattern is caught and yields an
                // empty string.
                Date parse = inputFormatter.parse(currentTime);
                return formatter.format(parse);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
}
