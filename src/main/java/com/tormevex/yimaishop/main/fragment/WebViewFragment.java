/*
 * Shows a web page in a tab, loading the URL from the "weburl" argument only once the view exists
 * and the fragment is visible. onCreateView sets up the WebView with JavaScript and DOM storage,
 * sets isPrepared and calls lazyLoad. lazyLoad overrides a BaseFragment hook and loads only while
 * both isPrepared and the inherited isVisible flag are true. It then clears isPrepared, so each
 * created view loads the page at most once.
 */
package com.tormevex.yimaishop.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.yimaishop.R;

/**
 * web页Fragment：一个没有本地路由的底部tab，加载参数"weburl"给出的网页
 */
@Route(path = "/main/WebViewFragment")
public class WebViewFragment extends BaseFragment {

    private WebView mWebView;
    /**
     * 视图已建好且还没加载过
     */
    private boolean isPrepared;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        mWebView = view.findViewById(R.id.web_view_fragment_web);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 页内链接留在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * tab第一次可见时加载
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Clearing the flag before loading means later visibility changes do not reload the page.
        // Only a fresh onCreateView sets the flag again.
        isPrepared = false;
        String url = getArguments() == null ? null : getArguments().getString("weburl");
        // The + "" turns a missing url into the text "null", so loadUrl is never passed a null
        // reference.
        mWebView.loadUrl(url + "");
    }
}
