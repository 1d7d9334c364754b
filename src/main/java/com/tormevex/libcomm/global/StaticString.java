/*
 * Holds compile-time keys and identifiers for the QQ, Umeng, WeChat, mini program, AMap and Bugly
 * SDKs, plus one request code.
 */
package com.tormevex.libcomm.global;

public class StaticString {


    //QQ----------------------------------------------------------------------------
    public static final String QQ_KEY_share = "YOUR_QQ_APP_ID";
    public static final String QQ_KEY_secret = "YOUR_QQ_APP_SECRET";


    public static final String UMENG_SDK = "YOUR_UMENG_APP_KEY";

    //微信----------------------------------------------------------------------------
    public static final String WX_KEY = "YOUR_WX_APP_ID";

    /**
     * Holds the same value as WX_KEY.
     */
    public static final String WX_KEY_share = "YOUR_WX_APP_ID";
    public static final String WX_KEY_secret = "YOUR_WX_APP_SECRET";


    public static final String MINI_APPS_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * Relative page path inside the mini program, not a URL.
     */
    public static final String MINI_APPS_PATH = "pages/tabBar/home/home";


    public static final String AMAP_apikey = "YOUR_AMAP_API_KEY";
    
    public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";


    /**
     * Request code 99, so a returned result carrying it can be matched to the scan request.
     */
    public static final int REQUEST_CODE_SCAN = 99;

}
