/*
 * Keeps one static AMap location client; destroy stops and releases it and then clears the field,
 * so a repeat call does nothing.
 */
package com.tormevex.libline.utils;

import com.amap.api.location.AMapLocationClient;

/**
 * 高德定位的共用客户端
 */
public class GDLocationUtil {

    private static AMapLocationClient mLocationClient;

    /**
     * 停止并释放共用的定位客户端（没有时什么也不做）
     */
    public static void destroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
