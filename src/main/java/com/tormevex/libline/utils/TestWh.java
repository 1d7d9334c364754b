/*
 * Small screen helpers that read the display width in pixels, size a view's height as a fraction
 * of that width and pull the last run of digits out of a string.
 */
package com.tormevex.libline.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.regex.Pattern;

public class TestWh {

    //获取屏幕宽度
    public static int getWidth(Activity activity) {
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;         // 屏幕宽度（像素）
    }

    /**
     * 按屏幕宽度的比例设置view的高度
     */
    public static void setHeight(View view, Activity activity, double ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Width 1080 with ratio 0.5 gives 540, and the cast truncates toward zero; the view must
        // already have layout params.
        params.height = (int) (getWidth(activity) * ratio);
        view.setLayoutParams(params);
    }

    //截取字符串中的数  最后一个数字 str.
    public static int getNum(String add) {
        String str = add;
        // Every non-digit becomes a space and the ends are trimmed, so "ab12cd345" becomes "12
        // 345" and 345 is returned. A string with no digits leaves "" and returns -1, and a digit
        // run past int range makes parseInt throw.
        String s = Pattern.compile("[^0-9]").matcher(str).replaceAll(" ")
                .trim();
        String[] ss = s.split(" ");

        if (ss[0].equals("")) {
            return -1;
        } else {
            return Integer.parseInt(ss[ss.length - 1]);
        }

    }

}
