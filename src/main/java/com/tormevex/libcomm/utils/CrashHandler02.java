/*
 * Singleton default uncaught-exception handler that logs the thread name and full stack trace at
 * error level, then hands the exception to the handler installed before it. Unlike CrashHandler it
 * writes no file and never uses the context passed to init.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;
import android.util.Log;

/**
 * 崩溃日志输出：未捕获的异常以完整堆栈打到日志（含发生的线程），再交给原来的处理器
 */
public class CrashHandler02 implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler02 INSTANCE = new CrashHandler02();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean installed;

    private CrashHandler02() {
    }

    public static CrashHandler02 getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Installed once per process, so a second init cannot put this handler behind itself.
        if (installed) {
            return;
        }
        installed = true;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        MyLogger.e("CrashHandler", "线程 " + thread.getName() + " 崩溃：\n" + Log.getStackTraceString(ex));
        // With no previous handler, the log line is the only thing this handler produces.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
