/*
 * Sets list item margins from a fixed dp spacing and converts dp values to pixels.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项间隔与尺寸换算
 */
public class DiverLine {

    private static final int DIVER_DP = 10;

    /**
     * 列表项之间留10dp间隔：第一项上下都留，其余只留下方
     */
    public static void setDiver(View view, int position, Context context) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only views whose layout params carry margins are changed; all others are left untouched.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            int diver = dip2px(context, DIVER_DP);
            // Resetting the top margin to 0 matters when the same view is reused for a later
            // position.
            margins.topMargin = position == 0 ? diver : 0;
            margins.bottomMargin = diver;
            view.setLayoutParams(margins);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 27.5+0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }
}
