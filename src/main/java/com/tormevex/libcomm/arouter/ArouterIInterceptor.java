/*
 * Route interceptor registered at priority 7 that logs each request's path at debug level and
 * passes the request on unchanged, so every navigation goes through without being blocked.
 */
package com.tormevex.libcomm.arouter;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * Arouter 拦截器   在路由跳转之前进行拦截处理
 */
@Interceptor(priority = 7)
public class ArouterIInterceptor implements IInterceptor {
    private static final String TAG = "ArouterIInterceptor";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Log.d(TAG, "path    "+postcard.getPath());
        // onContinue hands the postcard to the next interceptor or to the jump itself.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
