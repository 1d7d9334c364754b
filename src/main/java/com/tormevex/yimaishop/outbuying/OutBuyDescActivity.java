/*
 * Shows the pre-sale rules page. On creation it posts to the pre-sale introduce endpoint without a
 * body and renders the returned HTML in a WebView. Only a CollageH5 reply with state 1 changes the
 * view. The HTML is first loaded as received, then parsed with Jsoup so every img gets full width
 * and automatic height, and loaded again over the first page.
 */
package com.tormevex.yimaishop.outbuying;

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

/**
 * 预售规则说明
 *
 */

public class OutBuyDescActivity extends BaseHeadActivity {
    @BindView(R.id.fragment_detail_webView)
    WebView webview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail);
        ButterKnife.bind(this);
        setTitle("预售规则说明");
        getGoodH5();
    }


    private void getGoodH5() {
        HttpConnect http = new HttpConnect(new GetH5Code());
        String url = BaseUrl.getUrl("/preSaleSearch/presaleIntroduce");
        // Sends no JSON body; the reply is parsed as CollageH5 and handled by GetH5Code.
        http.jsonPost(url, OutBuyDescActivity.this, null, CollageH5.class, null, true, 0);
    }

    private class GetH5Code implements HttpListener {
        @SuppressLint({"WrongConstant", "SetJavaScriptEnabled"})
        @Override
        public void loadHttp(Object obj) {
            if (!(obj instanceof CollageH5)) {
                return;
            }
            CollageH5 collageDescModel = (CollageH5) obj;
            if (collageDescModel.getState() != 1) {
                return;
            }
            // The view is made visible before the null check, so a reply without obj leaves it
            // visible but empty.
            webview.setVisibility(View.VISIBLE);
            if (collageDescModel.getObj() == null) {
                return;
            }
            webview.loadDataWithBaseURL(null, collageDescModel.getObj().getDetail(), "text/html", "UTF-8", null);
            // An empty detail string hides the view again after the load.
            if(collageDescModel.getObj().getDetail().length()==0){
                webview.setVisibility(View.GONE);
            }
            // Settings applied after the first load take effect for the rewritten page loaded at
            // the end.
            webview.getSettings().setDefaultTextEncodingName("utf-8");
            webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setNeedInitialFocus(false);
            webSettings.setSupportZoom(true);//设置是否支持缩放
            webSettings.setLoadWithOverviewMode(true);//将图片调整到适合webview的大小
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置默认缓存

            // 图片宽度撑满屏幕，高度自适应
            Document doc = Jsoup.parse(collageDescModel.getObj().getDetail());
            // Example: <img src="a.png"> becomes <img src="a.png" width="100%" height="auto">,
            // which stretches each image to the view's width.
            Elements elms = doc.getElementsByTag("img");
            if (elms.size() != 0) {
                for (Element el : elms) {
                    el.attr("width", "100%");
                    el.attr("height", "auto");
                }
            }
            // toString yields the whole document, including the html, head and body wrapper that
            // Jsoup adds around a fragment.
            String d = doc.toString();
            webview.loadDataWithBaseURL(null, d, "text/html", "UTF-8", null);
        }
    }
}
