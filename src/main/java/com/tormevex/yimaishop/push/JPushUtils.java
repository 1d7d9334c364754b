// Stand-in for the app's JPush helper: the push service (JPush) is an outside service that is not rebuilt
// here. Nothing is registered with a push server; the alias is kept in the app's settings and each call is
// logged, so login and logout run as they do with the service.
package com.tormevex.yimaishop.push;

import android.content.Context;

import com.tormevex.libcomm.utils.MyLogger;
import com.tormevex.libcomm.utils.SPUtils;

/**
 * 极光推送：初始化、设置与删除别名（推送服务的替身，别名存于本地配置）
 */
public class JPushUtils {

    private static final String TAG = "JPushUtils";
    /**
     * 本地配置中保存别名的键
     */
    public static final String KEY_ALIAS = "jpush_alias";

    public static void initJPush(Context context, boolean debug) {
        MyLogger.e(TAG, "initJPush debug=" + debug + " (推送服务未接入)");
    }

    /**
     * 以用户id为别名，推送按别名送达该用户
     */
    public void setAlias(Context context, String alias) {
        new SPUtils(context).putString(KEY_ALIAS, alias);
        MyLogger.e(TAG, "setAlias " + alias);
    }

    public void deleteAlias(Context context) {
        new SPUtils(context).remove(context, KEY_ALIAS);
        MyLogger.e(TAG, "deleteAlias");
    }
}
