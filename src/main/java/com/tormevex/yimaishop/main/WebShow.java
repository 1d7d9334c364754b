/*
 * Shows HTML passed in the intent inside a WebView. onCreate binds the view, titles the screen
 * from the "title" extra and configures zoom and layout. It then uses Jsoup to rewrite each img
 * tag in the "webContent" extra so images fill the page width, and loads the result as inline
 * data.
 */
package com.tormevex.yimaishop.main;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Describe:显示web页面 .
 */
public class WebShow extends BaseHeadActivity {
    @BindView(R.id.web_show_web)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_show);
        ButterKnife.bind(this);
        // Concatenating with "" turns a missing extra into the text "null".
        setTitle(getIntent().getStringExtra("title") + "");
        initView();

        String html = getNewContent(getIntent().getStringExtra("webContent"));
        // With a null base URL the page loads as about:blank, so relative links in the HTML have
        // no site to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

    }

    private void initView() {

        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);

    }

    /**
     * 将图片宽度设为100%，高度自适应
     */
    private static String getNewContent(String htmlContent) {
        // Jsoup wraps a fragment in html and body tags, so <img src="a.png"> comes back as a full
        // document whose image has width="100%" height="auto". If anything throws, the input is
        // returned unchanged.
        try {
            Document doc = Jsoup.parse(htmlContent);
            Elements elements = doc.getElementsByTag("img");

            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            return doc.toString();
        } catch (Exception e) {
            return htmlContent;
        }
    }
}
