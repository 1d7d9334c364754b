/*
 * Shows the page named by the jumpUrl extra in a JavaScript-enabled WebView and lets that page
 * open native screens through an object exposed as ymapp. Link clicks stay inside the same
 * WebView, and the back key walks the WebView's history before the activity handles it.
 */
package com.tormevex.yimaishop.main.mview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.shopstore.MerchantStore;

public class ActivityWebViewStudy extends BaseActivity {
    @BindView(R.id.my_webView)
    WebView mMyWebView;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Concatenating "" turns a missing extra into the text "null" instead of a null argument.
        mMyWebView.loadUrl(getIntent().getStringExtra("jumpUrl")+"");
        mMyWebView.getSettings().setJavaScriptEnabled(true);
        // Page script calls these as ymapp.jumpActivityGoods(...) and so on; only methods marked
        // @JavascriptInterface can be reached.
        mMyWebView.addJavascriptInterface(new JSInterface(),"ymapp");
        mMyWebView.getSettings().setUseWideViewPort(true);
        mMyWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            // Loads every clicked link in this view and returns true so no outside browser takes
            // it, then clears the saved history.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // 清空保存的浏览历史记录
                mMyWebView.clearHistory();
                return true;
            }
        });
    }
    private class JSInterface {
        @JavascriptInterface
        public void jumpActivityGoods(int Id) {
            Intent intent=new Intent(ActivityWebViewStudy.this,GoodDetail.class);
            intent.putExtra("goodsId",Id);
            startActivity(intent);
        }
        @JavascriptInterface
        public void jumpActivityClass(int gcId,int contentId) {
            Intent intent = new Intent(ActivityWebViewStudy.this, GoodList.class);
            intent.putExtra("gcId",gcId+"");
            intent.putExtra("contentId", contentId + "");
            startActivity(intent);
        }
        @JavascriptInterface
        public void jumpActivityH5(final String H5Url) {
            // Bridge calls come on a background thread; the WebView may only be used on its own thread.
            mMyWebView.post(new Runnable() {
                @Override
                public void run() {
                    mMyWebView.loadUrl(H5Url);
                }
            });
        }
        @JavascriptInterface
        public void jumpActivityStore(int storeId) {
            Intent intentStore = new Intent(ActivityWebViewStudy.this, MerchantStore.class);
            intentStore.putExtra("storeId", storeId);
            startActivity(intentStore);
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the WebView has a page to return to; otherwise the base class
        // handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mMyWebView.canGoBack()) {
            if (mMyWebView.canGoBack()) {
                mMyWebView.goBack(); //goBack()表示返回webView的上一页面
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
