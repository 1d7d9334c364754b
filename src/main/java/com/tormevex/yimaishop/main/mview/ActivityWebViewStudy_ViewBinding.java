/*
 * Finds the WebView with id my_webView in the activity's views and stores it in mMyWebView, then
 * clears that field on unbind.
 */
package com.tormevex.yimaishop.main.mview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class ActivityWebViewStudy_ViewBinding implements Unbinder {
  private ActivityWebViewStudy target;

  @UiThread
  public ActivityWebViewStudy_ViewBinding(ActivityWebViewStudy target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWebViewStudy_ViewBinding(ActivityWebViewStudy target, View source) {
    this.target = target;

    target.mMyWebView = Utils.findRequiredViewAsType(source, R.id.my_webView, "field 'mMyWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWebViewStudy target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyWebView = null;
  }
}
