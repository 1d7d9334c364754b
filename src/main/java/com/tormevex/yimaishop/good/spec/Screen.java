/*
 * Keeps the screen's pixel size in one shared instance that initScreen fills from display metrics
 * and getInstance hands out.
 */
package com.tormevex.yimaishop.good.spec;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸：initScreen读取屏幕宽高（像素），getInstance取用
 */
public class Screen {

    private static final Screen instance = new Screen();

    /**
     * Public and mutable; both read 0 until initScreen has run.
     */
    public int widthPixels;
    public int heightPixels;

    private Screen() {
    }

    public static Screen getInstance() {
        return instance;
    }

    public static void initScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        instance.widthPixels = dm.widthPixels;
        instance.heightPixels = dm.heightPixels;
    }
}
