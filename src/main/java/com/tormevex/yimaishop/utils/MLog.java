package com.tormevex.yimaishop.utils;

import android.util.Log;

public class MLog {
	
	public static final String TAG = "okgo";

	public static void d(Object classDName) {
		if (classDName instanceof String) {
			Log.d(TAG, (String) classDName);
		}
	}
	public static void e(Object classDName) {
		Log.d(TAG, "" +classDName);
	}

    public static void tag(Object classDName){
        Log.d("tag", "" +classDName);
    }

	public static void d(Object tag, Object msg) {
		Log.d("" + tag.getClass().getSimpleName(), "" + msg);
	}

}
