/*
 * Both constructors install a plain WebViewClient, whose default handling keeps page loads in this
 * view; a caller that sets its own client replaces it.
 */
package com.tormevex.yimaishop.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页控件：其调用方按系统WebView使用（android.webkit的WebSettings、WebViewClient），
 * 这里就是系统WebView，链接在本控件内打开
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        setWebViewClient(new WebViewClient());
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
    }
}
