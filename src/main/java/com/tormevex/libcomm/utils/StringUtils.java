package com.tormevex.libcomm.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }
}
