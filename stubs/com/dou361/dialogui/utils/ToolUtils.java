// Stand-in for dialogui's ToolUtils (com.dou361.dialogui.utils), written for this project from its callers.
package com.dou361.dialogui.utils;

import android.content.Context;

/**
 * Unit helpers.
 */
public class ToolUtils {

    /** dp to whole pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
