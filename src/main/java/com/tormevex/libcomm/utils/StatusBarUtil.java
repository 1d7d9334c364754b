/*
 * Gives an activity a transparent status bar with dark or light icons through ImmersionBar; init()
 * ends the chain and applies the settings.
 */
package com.tormevex.libcomm.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * 透明状态栏；darkFont为true时状态栏文字图标为深色（浅色背景用），false时为浅色
     */
    public static void transparentStatusBar(Activity activity, boolean darkFont) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(darkFont).init();
    }
}
