/*
 * Forwards a string and its target TextView to the shared StringUtils.changeShow and adds no logic
 * of its own.
 */
package com.tormevex.libline.bean;

import android.widget.TextView;

import com.tormevex.libcomm.utils.StringUtils;

/**
 * 线下模块的字符串工具，同com.tormevex.libcomm.utils.StringUtils
 */
public class LineStringUtils {

    /**
     * 隐藏后显示，见StringUtils.changeShow
     */
    public static void changeShow(String str, TextView textView) {
        StringUtils.changeShow(str, textView);
    }
}
