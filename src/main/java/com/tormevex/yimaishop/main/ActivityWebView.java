/*
 * Full-screen web page with no header: onCreate loads the "jumpUrl" extra through initWebView,
 * which ActivityTitleWebView reuses too, and the back key walks the page history before leaving.
 */
package com.tormevex.yimaishop.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.JSInterface;

/**
 * H5页面（无标题栏）：加载extra "jumpUrl"，页面经JSInterface（"ymapp"）调用原生功能
 */
public class ActivityWebView extends BaseActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_web);
        mWebView = findViewById(R.id.app_web_view);
        initWebView(this, mWebView, getIntent().getStringExtra("jumpUrl"));
    }

    /**
     * 开启JS、页面内打开链接、注册JSInterface并加载url
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    static void initWebView(Activity activity, WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // The Handler is created on the calling thread, here the UI thread from onCreate, and the
        // bridge object is exposed to page scripts as "ymapp".
        webView.addJavascriptInterface(new JSInterface(activity, webView, new Handler()), "ymapp");
        // Appending an empty string turns a missing extra into the text "null" rather than a null
        // argument.
        webView.loadUrl(url + "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先在网页历史里后退
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
