/*
 * Builds AMap location-client options and wraps starting and tearing down a client.
 * getDefaultOption asks for a single fix, takes the latest one and allows cached results.
 * getMyOption uses high-accuracy mode with caching off and lets the caller choose one-shot or
 * continuous updates. startLocation applies the option to the client before starting it.
 */
package com.tormevex.libline.utils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

public class LocationUtils {

    public static AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        option.setLocationCacheEnable(true);
        return option;
    }

    public static AMapLocationClientOption getMyOption(boolean once){
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为高精度定位
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(once);
        option.setOnceLocationLatest(false);
        option.setLocationCacheEnable(false);
        return option;
    }

    public static void startLocation(AMapLocationClient locationClient, AMapLocationClientOption option){
        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(option);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Accepts a null client, so it can be called during teardown even when no client was ever
     * created.
     */
    public static void  destroyLocation(AMapLocationClient locationClient, AMapLocationClientOption option){
        /**
         * 如果AMapLocationClient是在当前Activity实例化的，
         * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
         */
        if(null != locationClient){
            locationClient.onDestroy();
        }
    }

}
