/*
 * Shows a web page under the app's header bar, uses each page's title as the bar title, and sends
 * both the header back action and the hardware back key through the page history before closing.
 */
package com.tormevex.yimaishop.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;

/**
 * 带标题栏的H5页面：加载extra "jumpActivityUrl"，标题取网页标题
 */
public class ActivityTitleWebView extends BaseHeadActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_web);
        mWebView = findViewById(R.id.app_web_view);
        // Only onReceivedTitle is overridden, so the bar title changes each time a loaded page
        // reports its title.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        ActivityWebView.initWebView(this, mWebView, getIntent().getStringExtra("jumpActivityUrl"));
    }

    @Override
    public void back() {
        // Steps back in the page history first; the activity closes only when there is no earlier
        // page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
