/*
 * Binds YIMAILivePayActivity's WebView. The one-argument constructor searches the activity's decor
 * view, the other stores R.id.my_webView found under the given view into mWebView, and unbind
 * nulls that field again.
 */
package com.tormevex.yimaishop.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class YIMAILivePayActivity_ViewBinding implements Unbinder {
    private YIMAILivePayActivity target;

    @UiThread
    public YIMAILivePayActivity_ViewBinding(YIMAILivePayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YIMAILivePayActivity_ViewBinding(YIMAILivePayActivity target, View source) {
        this.target = target;

        target.mWebView = (WebView) Utils.findRequiredViewAsType(source, R.id.my_webView, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YIMAILivePayActivity target = this.target;
        // Clearing target before the field makes a repeated unbind fail at this check instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
