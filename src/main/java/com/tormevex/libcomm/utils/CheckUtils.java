/*
 * Checks a TextView's trimmed text, either for emptiness or for a full regex match, shows msg as a
 * short toast when the check fails, and returns whether it passed.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 表单校验：不通过时提示msg并返回false
 */
public class CheckUtils {

    /**
     * 内容（去掉首尾空格）不能为空
     */
    public static boolean checkFormatNull(TextView view, Context context, String msg) {
        if (view.getText().toString().trim().isEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 内容须整体匹配正则rule
     */
    public static boolean checkFormatRule(TextView view, Context context, String msg, String rule) {
        // String.matches needs the whole trimmed text to match, so rule need not be anchored; an
        // empty field fails unless rule accepts the empty string.
        if (!view.getText().toString().trim().matches(rule)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
