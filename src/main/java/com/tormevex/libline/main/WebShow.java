/*
 * Displays an HTML string from the webContent extra in a WebView under the title from the title
 * extra. getNewContent first stretches every image to full width. initView turns on JavaScript,
 * single-column layout and zoom before the content is loaded.
 */
package com.tormevex.libline.main;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libline.R;
import com.tormevex.libline.R2;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebShow extends BaseHeadActivity {
    @BindView(R2.id.web_show_web)
    WebView webView;

    private void initView() {
        WebSettings webSettings = webView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_show);
        ButterKnife.bind(this);
        setTitle(getIntent().getExtras().getString("title"));
        initView();
        // With a null base URL, relative links in the content have no site to resolve against.
        webView.loadDataWithBaseURL(null, getNewContent(getIntent().getStringExtra("webContent")), "text/html", "UTF-8", null);
    }

    /**
     * Parses the HTML with Jsoup, sets width 100% and height auto on each img, and returns the
     * re-serialized document; if anything throws, the input is returned unchanged.
     */
    public static String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }
}
