/*
 * Shows a product's HTML description in a WebView. onAttach takes the product id from the host
 * activity, and onCreateView binds the view and calls lazyLoad. lazyLoad posts the id to the goods
 * h5 endpoint once per created view, and only while the fragment is visible. GetH5Code loads the
 * returned HTML, then uses Jsoup to rewrite every img to full width and loads the rewritten page
 * over it. onDestroyView unbinds and leaves webview null, so a late reply is ignored.
 */
package com.tormevex.yimaishop.good;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.H5Bean;

import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class FragmentDetail extends BaseFragment {

	private Unbinder unbinder;

	private boolean isPrepared;

	private int goodid;

    @BindView(R.id.fragment_detail_webView)
	WebView webview;
	
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_detail, container, false);
		unbinder = ButterKnife.bind(this, view);
		isPrepared = true;
		lazyLoad();
		return view;
	}

	@Override
	protected void lazyLoad() {
		// isVisible comes from BaseFragment. Clearing isPrepared after the request stops further
		// lazyLoad calls from fetching again until onCreateView runs again.
		if (!isPrepared || !isVisible) {
			return;
		}
		getGoodH5();
		isPrepared = false;
	}

	@Override
	public void onPause() {

		super.onPause();
	}
	/**
	 * 接口：获取商品H5代码
	 */
	private void getGoodH5() {
		HashMap<String, String> map = new HashMap<>();
		// goodid+"" turns e.g. 42 into "42", so the body sent is {"id":"42"}.
		map.put("id", goodid+"");
		HttpConnect connect = new HttpConnect(new GetH5Code());
		connect.jsonPost(BaseUrl.getUrl("/online/goods/h5"), getActivity(), JSON.toJSONString(map), H5Bean.class, null, true, 0);
	}
	private class GetH5Code implements HttpListener {

		@SuppressWarnings("deprecation")
		@SuppressLint({ "WrongConstant", "SetJavaScriptEnabled" })
		@Override
		public void loadHttp(Object result) {
			if (result instanceof H5Bean) {
				H5Bean bean = (H5Bean) result;
				// State 1 is the only case handled. The null check covers a reply that arrives
				// after onDestroyView cleared the binding.
				if (bean.getState() == 1 && webview != null) {
					webview.setVisibility(View.VISIBLE);
					webview.loadDataWithBaseURL(null, bean.getObj().getHtmlMobile(), "text/html",
							"UTF-8", null);
					// Empty HTML hides the WebView instead of showing a blank page; the settings
					// and the second load below still run.
					if (bean.getObj().getHtmlMobile().length() == 0) {
						webview.setVisibility(View.GONE);
					}
					webview.getSettings().setDefaultTextEncodingName("utf-8");
					webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
					WebSettings setting = webview.getSettings();
					setting.setJavaScriptEnabled(true);
					setting.setNeedInitialFocus(false);
					setting.setSupportZoom(true);
					setting.setLoadWithOverviewMode(true);
					setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					setting.setLoadsImagesAutomatically(true);
					setting.setCacheMode(WebSettings.LOAD_DEFAULT);
					// Jsoup parses the fragment into a full document, so the reloaded html gains
					// html, head and body wrappers around the original markup.
					Document docs = Jsoup.parse(bean.getObj().getHtmlMobile());
					Elements e = docs.getElementsByTag("img");
					if (e.size() != 0) {
						for (Element image : e) {
							image.attr("width", "100%");
							image.attr("height", "auto");
						}
					}
					String html = docs.toString();
					webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
				}
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Casts the host to GoodDetail, so attaching to any other activity throws
		// ClassCastException.
		goodid = ((GoodDetail) context).getGoodid();
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();
		// Runs after super.onDestroyView and sets webview to null, which the callback's null check
		// depends on.
		unbinder.unbind();
	}
}
