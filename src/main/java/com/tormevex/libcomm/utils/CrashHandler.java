/*
 * Singleton default uncaught-exception handler that writes a crash report to a timestamped file in
 * the app's internal crash directory, then passes the exception on to the handler that was
 * installed before it, if there was one. init must run before any crash, because it captures the
 * application context and the previous handler. A report holds the app version, device model, SDK
 * level, thread name and stack trace, and a failure while saving it is only logged, so the
 * previous handler still runs.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃日志保存：未捕获的异常连同应用版本和设备信息写入应用目录下crash/crash-时间.log，再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean installed;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Installed once per process, so a second init cannot put this handler behind itself.
        if (installed) {
            return;
        }
        installed = true;
        // The application context is kept so the singleton never holds on to an Activity.
        mContext = context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            saveCrashInfo(thread, ex);
        } catch (Exception e) {
            MyLogger.e("CrashHandler", "保存崩溃日志失败 " + e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 写入崩溃日志，返回日志文件
     */
    File saveCrashInfo(Thread thread, Throwable ex) throws IOException {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        try {
            // A failed version lookup writes "unknown" and the report continues.
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            printer.println("versionName=" + info.versionName + " versionCode=" + info.versionCode);
        } catch (Exception e) {
            printer.println("versionName=unknown");
        }
        printer.println("model=" + Build.MANUFACTURER + " " + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT);
        printer.println("thread=" + thread.getName());
        ex.printStackTrace(printer);
        printer.flush();

        File dir = new File(mContext.getFilesDir(), "crash");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // File names have one-second resolution (crash-yyyyMMdd-HHmmss.log), so a second crash
        // within the same second reuses the name and replaces the earlier file.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
        File file = new File(dir, "crash-" + time + ".log");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(writer.toString().getBytes("UTF-8"));
        }
        return file;
    }
}
