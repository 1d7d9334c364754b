/*
 * Binds WebShow's WebView field to the view with the web_show_web ID through ButterKnife, and
 * clears it on unbind, which throws if called a second time. The one-argument form looks in the
 * window's decor view.
 */
package com.tormevex.libline.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libline.R;

public class WebShow_ViewBinding implements Unbinder {
  private WebShow target;

  @UiThread
  public WebShow_ViewBinding(WebShow target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebShow_ViewBinding(WebShow target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_show_web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebShow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
