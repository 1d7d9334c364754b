/*
 * Wraps one private SharedPreferences file that each instance opens in its constructor. Getters
 * pass the caller's default through. Every put or remove is written with apply(), so reads see it
 * at once and the disk write happens in the background. putObject stores any object as a fastjson
 * string.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * 本地配置（SharedPreferences）读写
 */
public class SPUtils {

    private static final String NAME = "yimai_config";
    private final SharedPreferences sp;

    public SPUtils(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未保存时返回null
     */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * 以json保存对象
     */
    public void putObject(String key, Object value) {
        // The value is read back as a string with getString and parsed by the caller, as
        // UserBeanPersistenceUtils does with JSON.parseObject.
        putString(key, JSON.toJSONString(value));
    }

    public void remove(Context context, String key) {
        sp.edit().remove(key).apply();
    }
}
