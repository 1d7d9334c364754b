/*
 * Shows a web page under a screen header, taking its title and address from the launching intent.
 * JavaScript and wide-viewport layout are turned on, links open inside the same view, and both the
 * header back action and the hardware back key step through the page history before the screen
 * closes.
 */
package com.tormevex.libline.store;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libline.R;

/**
 * 加载网页
 */

public class MyWebView extends BaseHeadActivity{

    WebView mMyWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setTitle(getIntent().getStringExtra("title"));
        ButterKnife.bind(this);
        mMyWebView = (WebView) findViewById(R.id.my_webView);
        // The `+ ""` turns a missing "jumpUrl" extra into the text "null" instead of passing null
        // to loadUrl.
        mMyWebView.loadUrl(getIntent().getStringExtra("jumpUrl") + "");
        mMyWebView.getSettings().setJavaScriptEnabled(true);
        mMyWebView.getSettings().setUseWideViewPort(true);
        //跳转url
        mMyWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside this
                // screen.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    @Override
    public void back() {
        // After the superclass handling, this steps back one page while history exists and closes
        // the screen only when there is none.
        super.back();
        if (mMyWebView.canGoBack()) {
            mMyWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while the page has history, so back goes to the previous page.
        // With no history, the superclass handles the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && mMyWebView.canGoBack()) {
            if (mMyWebView.canGoBack()) {
                mMyWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



}
