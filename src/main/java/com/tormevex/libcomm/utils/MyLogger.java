/*
 * Logs at error level; String.valueOf turns a null message into "null", since Log.e rejects a null
 * message.
 */
package com.tormevex.libcomm.utils;

import android.util.Log;

/**
 * 日志
 */
public class MyLogger {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
