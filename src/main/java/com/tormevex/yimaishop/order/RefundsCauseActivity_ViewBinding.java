/*
 * Connects a RefundsCauseActivity to its layout. The constructor looks up five required views
 * under the source view and stores them in the activity's fields. It also puts a debounced click
 * handler on the back image, which calls the activity's onClick. unbind undoes this by clearing
 * the fields and the listener. It works once only: a second call finds target null and throws
 * IllegalStateException.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class RefundsCauseActivity_ViewBinding implements Unbinder {
    private RefundsCauseActivity target;
    private View view7f0904ed;

    @UiThread
    public RefundsCauseActivity_ViewBinding(RefundsCauseActivity target) {
        // Searches from the window's decor view, so every id must be present in the activity's
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundsCauseActivity_ViewBinding(final RefundsCauseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onClick'");
        target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageView.class);
        // Kept so that unbind can remove the click listener from this same view later.
        view7f0904ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.selectRe = Utils.findRequiredViewAsType(source, R.id.select_Re, "field 'selectRe'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RefundsCauseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind fails the check above instead of
        // running twice.
        this.target = null;

        target.leftBack = null;
        target.centerTitle = null;
        target.rightImg = null;
        target.frameLayout = null;
        target.selectRe = null;

        view7f0904ed.setOnClickListener(null);
        view7f0904ed = null;
    }
}
