/*
 * Keeps short, most-recent-first histories in shared preferences, each stored as one string joined
 * with ';'. insertHistory always writes the key "history", while insertCollageHistory writes the
 * key it is given. Both prepend a new entry, leave the string unchanged if the entry is already
 * present, and drop the oldest entry once the cap is reached. The cap is an int stored under the
 * key plus "Length", and it is 3 when that int is absent. readHistory splits a key's string back
 * into a list.
 */
package com.tormevex.yimaishop.utils;

import android.content.Context;

import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryFile {

	public static String COLLAGE_HISTORY_KEY = "CollageHistory";


	public static List<String> readHistory(Context context, String key) {
		String history = getSp().getString(key, "");
		// Empty pieces are skipped, so an unset key yields an empty list rather than a list
		// holding one empty string.
		String[] split = history.split(";");
		List<String> list = new ArrayList<String>();
		if (split.length > 0) {
			for (String info : split){
				if(info!=null && info.length()>0){
					list.add(info);
				}
			    
			}
		}
		return list;
	}




	public static void insertHistory(Context context, String txt) {
		String history = getSp().getString("history", "");
		int historyLength = getSp().getInt("historyLength", -1);
		if (history != null && history.length() > 0) {
			String[] split = history.split(";");
			boolean flag = false;
			for (String info : split) {
				if (info.equals(txt)) {
					flag = true;
				}
			}
			if (!flag) {
				// 没有重复的历史记录
				if(historyLength==-1){
					if (split.length < 3) {
						getSp().putString("history", txt + ";" + history);
					} else {
						// 替换最后一个
						String substring = history.substring(0, history.lastIndexOf(";"));
						// At the cap, the oldest entry (after the last ';') is cut off before the
						// new one is prepended: with the default cap of 3, "a;b;c" plus "d"
						// becomes "d;a;b". Only one entry is dropped per insert.
						getSp().putString("history", txt + ";" + substring);
					}
				}else{
					if (split.length < historyLength) {
						getSp().putString("history",  txt + ";" +  history);
					} else {
						// 替换最后一个
						String substring = history.substring(0, history.lastIndexOf(";"));
						getSp().putString("history",  txt + ";" + substring);
					}
				}

			}
		} else {
			// 空的历史记录
			getSp().putString("history", txt);
		}
	}


	/**
	 * Same steps as insertHistory, but on the given key; for COLLAGE_HISTORY_KEY the cap is read
	 * from "CollageHistoryLength".
	 */
	public static void insertCollageHistory(Context context, String key,String txt) {
		String history = getSp().getString(key, "");
		int historyLength = getSp().getInt(key +"Length", -1);
		if (history != null && history.length() > 0) {
			String[] split = history.split(";");
			boolean flag = false;
			for (String info : split) {
				if (info.equals(txt)) {
					flag = true;
				}
			}
			if (!flag) {
				// 没有重复的历史记录
				if(historyLength==-1){
					if (split.length < 3) {
						getSp().putString(key, txt + ";" + history);
					} else {
						// 替换最后一个
						String substring = history.substring(0, history.lastIndexOf(";"));
						getSp().putString(key, txt + ";" + substring);
					}
				}else{
					if (split.length < historyLength) {
						getSp().putString(key,  txt + ";" +  history);
					} else {
						// 替换最后一个
						String substring = history.substring(0, history.lastIndexOf(";"));
						getSp().putString(key,  txt + ";" + substring);
					}
				}

			}
		} else {
			// 空的历史记录
			getSp().putString(key, txt);
		}
	}



	/**
	 * Raises the cap for insertHistory to 6; insertCollageHistory reads its own key-specific
	 * length and is unaffected.
	 */
	public static void setHistoryLength(Context context) {
		getSp().putInt("historyLength", 6);
	}

	private static SPUtils getSp() {
		return BaseApplication.getSpUtil();
	}
}
