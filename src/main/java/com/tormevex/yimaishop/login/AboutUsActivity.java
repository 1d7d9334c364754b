/*
 * Shows an agreement text chosen by the "articleType" intent extra. initData reads the WebView and
 * the type, then getNet posts the type as JSON to the agreement endpoint. When an ArticleBean
 * comes back, the callback replaces the placeholder title and loads the returned content into the
 * WebView.
 */
package com.tormevex.yimaishop.login;

import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libline.utils.WebViewUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.ArticleBean;

import java.util.HashMap;
import java.util.Map;

/**
 * className：AboutUsActivity
 * function：关于我们
 * <p>
 */
public class AboutUsActivity extends BaseHeadActivity {

    public static final int AGREEMENT_REGISTER=1;
    public static final int AGREEMENT_TOING=2;
    public static final int AGREEMENT_PURCHASE=3;
    public static final int AGREEMENT_upgent=6;



    private WebView mWebView;
    private int articleType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setTitle("协议");
        // initData must run before getNet, since the request reads articleType and the callback
        // writes into mWebView.
        initData();
         getNet();
    }

    private void initData() {
        mWebView = (WebView) findViewById(R.id.my_webView);
        // A missing extra gives -1, which is still sent, as the string "-1".
        articleType=getIntent().getIntExtra("articleType",-1);
    }


    private void getNet(){
        Map<String, String> map = new HashMap<>();
        map.put("articleType", ""+articleType);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                // Any other result type is ignored, leaving the placeholder title and an empty
                // page.
                if (result instanceof ArticleBean){
                    ArticleBean articleBean= (ArticleBean) result;
                    if (articleBean.getObj()!=null){
                        setTitle(articleBean.getObj().getTitle());
                        WebViewUtils webViewUtils = new WebViewUtils();
                        // The second argument is passed as null, and the article content goes in
                        // as the third.
                        webViewUtils.initWebView(mWebView,null,articleBean.getObj().getContent());
                    }else {
                        toast("协议为空！");
                    }

                }
            }
        }).jsonPost(BaseUrl.getUrl("/sys/config/agreement"), AboutUsActivity.this, JSON.toJSONString(map),
                ArticleBean.class, null, false, 0);

    }



}
