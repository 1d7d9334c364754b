/*
 * Shows the group-buy gameplay introduction by posting to /group/acti/groupIntroduce and handing
 * the response to GetH5Code. When the response is a CollageH5 with state 1, its HTML detail is
 * loaded into the WebView, the WebView is set up, and the HTML is loaded a second time after Jsoup
 * stretches every image to the screen width. Any other result leaves the WebView as it was.
 */
package com.tormevex.yimaishop.collage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.CollageH5;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PlayDescActivity extends BaseHeadActivity{
    @BindView(R.id.fragment_detail_webView)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail);
        ButterKnife.bind(this);
        setTitle("玩法介绍");

        // The request starts as soon as the layout is bound, so the webview field is set before
        // the callback can use it.
        getGoodH5();
    }


    private void getGoodH5() {
        HttpConnect conn = new HttpConnect(new GetH5Code());
        // The response is parsed as CollageH5 and delivered to GetH5Code.loadHttp.
        conn.jsonPost(BaseUrl.getUrl("/group/acti/groupIntroduce"), this,
                null, CollageH5.class, null, true, 0);
    }



    private class GetH5Code implements HttpListener {

        @SuppressLint({"WrongConstant", "SetJavaScriptEnabled"})
        @Override
        public void loadHttp(Object st) {
            if (st instanceof CollageH5) {
                CollageH5 collageH5 = (CollageH5) st;
                // Only state 1 is handled; any other state shows nothing new.
                if (collageH5.getState() == 1) {
                    // The view is made visible before the null check, so a missing obj leaves an
                    // empty visible WebView.
                    webview.setVisibility(View.VISIBLE);
                    if (collageH5.getObj() == null)
                        return;

                    // This first load shows the raw HTML; the Jsoup-adjusted copy loaded at the
                    // end replaces it.
                    webview.loadDataWithBaseURL(null, collageH5.getObj().getDetail(), "text/html",
                            "UTF-8", null);

                    // An empty detail hides the WebView, but the setup and the second load below
                    // still run.
                    if (collageH5.getObj().getDetail().length() == 0) {
                        webview.setVisibility(View.GONE);
                    }
                    webview.getSettings().setDefaultTextEncodingName("utf-8");
                    webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                    // 获取WebView设置
                    WebSettings webSettings = webview.getSettings();
                    // 设置支持JavaScript脚本
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setNeedInitialFocus(false);
                    // 支持页面调整
                    webSettings.setSupportZoom(true);
                    // 自适应
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings
                            .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webSettings.setLoadsImagesAutomatically(true); // 设置自动加载图片
                    // 缓存模式
                    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                    // 适配
                    Document doc = Jsoup.parse(collageH5.getObj().getDetail());
                    Elements imgs = doc.getElementsByTag("img");
                    if (imgs.size() != 0) {
                        for (Element img : imgs) {
                            // For example, <img src="a.png" width="800" height="600"> becomes <img
                            // src="a.png" width="100%" height="auto">, so the image scales to the
                            // view's width.
                            img.attr("width", "100%");
                            img.attr("height", "auto");
                        }
                    }
                    String html = doc.toString(); // 解析过后的String(html代码)
                    webview.loadDataWithBaseURL(null, html, "text/html",
                            "UTF-8", null);
                }
            }
        }
    }

}
