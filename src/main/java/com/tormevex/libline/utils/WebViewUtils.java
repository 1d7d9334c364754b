/*
 * Shows an HTML fragment in a WebView with JavaScript, zoom, single-column layout and default
 * caching turned on. Jsoup first sets every img tag to width 100% and height auto so that pictures
 * fit the view width. Url serves as the base for resolving relative links in the fragment.
 */
package com.tormevex.libline.utils;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@Deprecated
public class WebViewUtils {


    @SuppressLint({"WrongConstant", "SetJavaScriptEnabled"})
    public void initWebView(WebView mWebView, String Url, String summary) {
        if(null == mWebView){
            return;
        }
        mWebView.setVisibility(View.VISIBLE);
        // This first load shows the raw summary; the load at the end replaces it with the
        // image-adjusted document after the settings are applied.
        mWebView.loadDataWithBaseURL(Url, summary, "text/html", "UTF-8", null);

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSupportZoom(true);// 设置页面缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Jsoup.parse wraps the fragment in html, head and body elements, so doc.toString() yields
        // a complete document.
        Document doc = Jsoup.parse(summary);
        Elements newsElements = doc.getElementsByTag("img");
        if (newsElements.size() != 0) {
            for (Element e : newsElements) {
                e.attr("width", "100%");
                e.attr("height", "auto");
            }
        }
        mWebView.loadDataWithBaseURL(Url, doc.toString(),"text/html", "UTF-8", null);
    }
}
