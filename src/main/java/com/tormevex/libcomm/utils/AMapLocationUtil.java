/*
 * Static holder of the latest location, shared by every caller; each setter replaces one value, so
 * the last writer wins, and until set the coordinates read 0.0 and the city and detail read null.
 */
package com.tormevex.libcomm.utils;

/**
 * 最近一次定位结果（纬度、经度、城市、详细地址），未定位时经纬度为0
 */
public class AMapLocationUtil {

    private static double currlat;
    private static double cuurlng;
    private static String mCurrCity;
    private static String mCurrDetail;

    public static double getCurrlat() {
        return currlat;
    }

    public static void setCurrlat(double lat) {
        currlat = lat;
    }

    public static double getCuurlng() {
        return cuurlng;
    }

    public static void setCuurlng(double lng) {
        cuurlng = lng;
    }

    public static String getmCurrCity() {
        return mCurrCity;
    }

    public static void setmCurrCity(String city) {
        mCurrCity = city;
    }

    public static String getmCurrDetail() {
        return mCurrDetail;
    }

    public static void setmCurrDetail(String detail) {
        mCurrDetail = detail;
    }
}
