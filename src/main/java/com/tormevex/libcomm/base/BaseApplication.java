/*
 * Keeps the running Application and one SPUtils built from it in static fields, so code without a
 * Context can reach them; both getters return null until onCreate has run.
 */
package com.tormevex.libcomm.base;

import android.app.Application;

import com.tormevex.libcomm.utils.SPUtils;

/**
 * 公共Application：保存全局实例和本地配置SPUtils
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private static SPUtils spUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        spUtils = new SPUtils(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static SPUtils getSpUtil() {
        return spUtils;
    }
}
