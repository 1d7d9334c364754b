/*
 * Binds the certificate picture view of EntityBusinessPactPictureActivity and routes its clicks to
 * onViewClicked; unbind detaches the listener and clears the field. The view is kept in imgView so
 * the listener, which holds the activity, can be removed later.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class EntityBusinessPactPictureActivity_ViewBinding implements Unbinder {
    private EntityBusinessPactPictureActivity target;

    private View imgView;

    @UiThread
    public EntityBusinessPactPictureActivity_ViewBinding(EntityBusinessPactPictureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntityBusinessPactPictureActivity_ViewBinding(final EntityBusinessPactPictureActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.entity_business_pact_picture_iv, "field 'img' and method 'onViewClicked'");
        target.img = Utils.castView(view, R.id.entity_business_pact_picture_iv, "field 'img'", ImageView.class);
        imgView = view;
        // The debouncing listener ignores clicks that arrive right after one it handled, so a
        // double tap opens the picker sheet once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EntityBusinessPactPictureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;

        // Removing the listener drops its hold on the activity.
        imgView.setOnClickListener(null);
        imgView = null;
    }
}
