/*
 * Vibrates the device once for the given number of milliseconds through the system vibrator
 * service, which needs the VIBRATE permission.
 */
package com.tormevex.libcomm.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * 手机震动
 */
public class VibratorUtil {

    public static void Vibrate(Activity activity, long milliseconds) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
