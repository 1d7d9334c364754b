/*
 * Binds FragmentDetail.webview from the inflated view by id and clears it on unbind; a second
 * unbind throws.
 */
package com.tormevex.yimaishop.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class FragmentDetail_ViewBinding implements Unbinder {
  private FragmentDetail target;

  @UiThread
  public FragmentDetail_ViewBinding(FragmentDetail target, View source) {
    this.target = target;

    // Fails with IllegalStateException when the id is missing or the view is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.fragment_detail_webView, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the field is what makes a repeated unbind hit the check
    // above.
    this.target = null;

    target.webview = null;
  }
}
