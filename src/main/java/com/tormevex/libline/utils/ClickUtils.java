/*
 * Opens WebShow with a title and HTML content as intent extras, after skipping a null context or
 * empty content.
 */
package com.tormevex.libline.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tormevex.libline.main.WebShow;

/**
 * 公告等条目的点击：打开网页页面，显示条目的内容（HTML），标题为条目文字
 */
public class ClickUtils {

    /**
     * content为空时不打开
     */
    public static void btnClick(Context context, String content, String title) {
        if (context == null || TextUtils.isEmpty(content)) {
            return;
        }
        Intent intent = new Intent(context, WebShow.class);
        intent.putExtra("title", title);
        intent.putExtra("webContent", content);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
