/*
 * Reads the installed app's versionCode from PackageManager and returns 0 if the package lookup
 * fails.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 本机应用信息
 */
public class MobileInfo {

    /**
     * 已安装版本号（versionCode），读取失败时为0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
