/*
 * Binds FragmentGoods's three annotated views, the RecyclerView, the WebView and the slide
 * LinearLayout, by id from the given root view. unbind reverses that by nulling each field and
 * clearing the target reference. A second unbind therefore throws, so each binder instance is good
 * for one bind and one release.
 */
package com.tormevex.yimaishop.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class FragmentGoods_ViewBinding implements Unbinder {
  private FragmentGoods target;

  @UiThread
  public FragmentGoods_ViewBinding(FragmentGoods target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.fragment_goods_recyclerView, "field 'mList'", RecyclerView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.fragment_goods_webView, "field 'webview'", WebView.class);
    target.mSlide = Utils.findRequiredViewAsType(source, R.id.slide, "field 'mSlide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGoods target = this.target;
    // Guards against a repeated unbind once the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.webview = null;
    target.mSlide = null;
  }
}
