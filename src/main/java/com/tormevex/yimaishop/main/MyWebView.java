/*
 * Shows the page named by the "jumpUrl" extra in a web view with JavaScript enabled. The title
 * comes from the "title" extra when it is non-empty, or from a fixed string otherwise. Back
 * returns to MainActivity when the caller passed jumpType 2.
 */
package com.tormevex.yimaishop.main;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.X5WebView;

public class MyWebView extends BaseHeadActivity {
    X5WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mWebview = findViewById(R.id.my_webView);

        setTitle(getString(R.string.tuiguang));

        if (getIntent().getStringExtra("title") != null && getIntent().getStringExtra("title").toString().length() != 0) {
            setTitle(getIntent().getStringExtra("title").toString());
        }

        initData();
    }

    @Override
    public void back() {
        super.back();
        // Defaults to 1 when the extra is missing, so only an explicit 2 opens MainActivity;
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity instance.
        int jumpType = getIntent().getIntExtra("jumpType", 1);
        if (jumpType == 2) {// 主动关闭跳转首页
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//关闭其他activity
            startActivity(intent);
        }
        finish();
    }

    private void initData() {
        WebSettings webSetting = mWebview.getSettings();
        webSetting.setJavaScriptEnabled(true);

        mWebview.loadUrl(getIntent().getStringExtra("jumpUrl"));
    }
}
