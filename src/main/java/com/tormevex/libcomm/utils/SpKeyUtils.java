/*
 * Gathers the shared-preference key names, path suffixes and integer codes for payment and store
 * types used across the library. Because the members are interface constants, they are
 * compile-time values that any class can reference without an instance.
 */
package com.tormevex.libcomm.utils;

public interface SpKeyUtils {
    String USER_INFO = "user_info";

    String FIRST_ENTER = "first_enter";

    //用户是否第一次启动
    String IS_ENTER = "is_enter";

    //用户是否开启消息推送
    String IS_PUSH = "is_push";

    String SEARCH_HISTORY = "search_history";

    String LOGIN_PHONE = "login_phone";

    String SAVE_PWD = "save_pwd";

    /**
     * These path values end in "/" so a file name can be appended directly.
     */
    String CACHE_PATH = "cache/";
    String DOWNLOAD_PATH = "download/";
    String paySuccessOrderAmount="paySuccessOrderAmount";
    String MAIN_LOOK_GOODS = "MAIN_LOOK_GOODS";

    String USER_CENTER_INFO = "USER_CENTER_INFO";

    String pay_order_Type = "pay_order_Type";
    String pay_pay_Type_name = "pay_pay_Type_name";
    String pay_pay_Type = "pay_pay_Type";
    String pay_order_Id = "pay_order_Id";
    String pay_order_Num = "pay_order_Num";
    String pay_store_Id = "pay_store_Id";

    /**
     * ShowGUtils reads this key for the price suffix and falls back to "G" when it is unset.
     */
    String isShowGSymbol = "isShowGSymbol";
    //是否显示G
    String showG = "showG";
    //是否显示销量
    String isShowSales = "isShowSales";
    String serviceIp = "serviceIp";
    /**
     * Integer codes for payment methods; each value is different, so they can be compared by ==.
     */
    int pay_type_G = 3;
    int pay_type_G_alipay = 31;
    int pay_type_G_wxpay = 32;
    int pay_type_wxpay = 2;
    int pay_type_alipay = 1;//支付方式
    int pay_type_yue = 4;//支付方式
    //门店类型
    int store_type_online = 1;//门店类型控制
    int store_type_offline = 2;//门店类型控制
    int store_type_onStore  = 3;//门店类型不做区分

}
