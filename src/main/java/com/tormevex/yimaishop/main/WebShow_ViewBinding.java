/*
 * Holds the view lookup for WebShow: ButterKnife.bind(activity) builds this binder, which stores
 * R.id.web_show_web from the decor view in webView. unbind clears that field, and a second unbind
 * throws.
 */
package com.tormevex.yimaishop.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class WebShow_ViewBinding implements Unbinder {
    private WebShow target;

    @UiThread
    public WebShow_ViewBinding(WebShow target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebShow_ViewBinding(WebShow target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view found is not a WebView.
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
