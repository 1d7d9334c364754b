/*
 * Binds and clears OutBuyDescActivity's WebView. The one-argument constructor searches the
 * activity window's decor view, and the lookup fails if fragment_detail_webView is absent or is
 * not a WebView. unbind nulls the field and rejects a second call.
 */
package com.tormevex.yimaishop.outbuying;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class OutBuyDescActivity_ViewBinding implements Unbinder {
  private OutBuyDescActivity target;

  @UiThread
  public OutBuyDescActivity_ViewBinding(OutBuyDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutBuyDescActivity_ViewBinding(OutBuyDescActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.fragment_detail_webView, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutBuyDescActivity target = this.target;
    // target is set to null by the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
