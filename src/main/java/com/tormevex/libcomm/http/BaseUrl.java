/*
 * Builds request addresses from a stored base address and a path.
 */
package com.tormevex.libcomm.http;

import com.tormevex.libcomm.R;
import com.tormevex.libcomm.base.BaseApplication;

/**
 * 服务器地址：默认取资源 service_url，可由 serviceIp 设置替换
 */
public class BaseUrl {

    public static final String HTTP = "http";

    private static String url;

    public static void setUrl(String serviceUrl) {
        url = serviceUrl;
    }

    public static String getUrl(String path) {
        // Loaded lazily from the service_url string on first use, which needs
        // BaseApplication.onCreate to have run; setUrl(null) makes the next call reload it.
        if (url == null) {
            url = BaseApplication.getInstance().getString(R.string.service_url);
        }
        // No separator is added: base "x/" and path "y" give "x/y".
        return url + path;
    }
}
