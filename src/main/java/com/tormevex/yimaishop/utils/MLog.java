/*
 * Thin wrappers over android Log, all writing at debug level.
 */
package com.tormevex.yimaishop.utils;

import android.util.Log;

public class MLog {
	
	public static final String TAG = "okgo";

	public static void d(Object msg) {
		// Messages that are not Strings are dropped.
		if (msg instanceof String) {
			Log.d(TAG, (String) msg);
		}
	}
	public static void e(Object msg) {
		Log.d(TAG, "" +msg);
	}

    public static void tag(Object msg){
        Log.d("tag", "" +msg);
    }

	public static void d(Object tag, Object msg) {
		// The tag object's simple class name is used as the tag.
		Log.d("" + tag.getClass().getSimpleName(), "" + msg);
	}

}
