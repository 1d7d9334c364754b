/*
 * Connects a PlayDescActivity to its layout by finding the detail WebView by id and storing it in
 * the activity's webview field. unbind sets that field to null and can run only once.
 */
package com.tormevex.yimaishop.collage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class PlayDescActivity_ViewBinding implements Unbinder {
  private PlayDescActivity target;

  @UiThread
  public PlayDescActivity_ViewBinding(PlayDescActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayDescActivity_ViewBinding(PlayDescActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.fragment_detail_webView, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDescActivity target = this.target;
    // A repeated unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
