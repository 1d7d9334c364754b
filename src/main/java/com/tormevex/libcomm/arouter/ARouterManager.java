/*
 * Static wrappers around the routing library's global init and destroy, so callers never call the
 * library directly.
 */
package com.tormevex.libcomm.arouter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter的初始化和释放等操作
 */

public class ARouterManager {
    public static void init(Application application) {
        ARouter.init(application);
    }

    public static void destroy() {
        ARouter.getInstance().destroy();
    }
}
