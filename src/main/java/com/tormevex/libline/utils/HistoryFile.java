/*
 * Keeps short recent-history lists in shared preferences, one semicolon-joined string per key with
 * the newest entry first. insertHistory prepends new text, ignores exact duplicates and drops the
 * oldest entry once the cap is reached. The cap is an int that setHistoryLength stores under the
 * key plus "Length"; when none is stored, 3 is used. readHistory splits the string back into a
 * list and drops empty pieces.
 */
package com.tormevex.libline.utils;

import android.content.Context;

import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryFile {


    /**
     * 读取历史纪录
     *
     * @param context  上下文对象
     * @param fileName Activity类名
     */
    public static List<String> readHistory(Context context, String fileName) {
        String data = "";
        data = getSp().getString(fileName,"");
        // An unset key yields "", which split turns into one empty element; the length check below
        // filters it out, so the result is an empty list.
        String[] histories = data.split(";");
        List<String> list = new ArrayList<>();
        if (histories.length > 0) {
            for (int i = 0; i < histories.length; i++) {
                if(histories[i]==null)
                    continue;
                if (histories[i].length() > 0)
                    list.add(histories[i]);
            }
        }
        return list;
    }

    /**
     * 插入历史纪录
     *
     * @param context   上下文对象
     * @param tableName 表名
     * @param text      历史纪录文本
     */
    public static void insertHistory(Context context, String tableName, String text) {
        String off = "";
        off = getSp().getString(tableName,"");
        // -1 means setHistoryLength was never called for this table, and the fixed cap of 3 below
        // applies.
        int len = getSp().getInt(tableName+"Length",-1);
        if (off != null && off.length() > 0) {
            //拼装读取的历史纪录
            boolean isExist = false;
            String[] strs = off.split(";");
            for (int i = 0; i < strs.length; i++) {
                if (strs[i].equals(text))
                    isExist = true;
            }
            if (isExist)
                return;
            else {
                if(len==-1){
                    if (strs.length < 3){
                        getSp().putString(tableName,text+";" + off);
                    }else {
                        // Drops the last, oldest entry before prepending: with off "b;c;d" and
                        // text "a", the stored value becomes "a;b;c".
                        getSp().putString(tableName,text+";" + off.substring(0, off.lastIndexOf(";")));
                    }
                }else {
                    if (strs.length < len){
                        getSp().putString(tableName,text+";" + off);
                    }else if (off.lastIndexOf(";") < 0){
                        getSp().putString(tableName,text);
                    }else {
                        getSp().putString(tableName,text+";" + off.substring(0, off.lastIndexOf(";")));
                    }
                }
            }


        } else {
//            首次写入
            getSp().putString(tableName,text);
        }
        return;
    }

    public static void setHistoryLength(Context context,String tableName,int len){
        getSp().putInt(tableName+"Length",len);
    }

    private static SPUtils getSp(){
        return BaseApplication.getSpUtil();
    }



}
