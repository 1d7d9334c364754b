/*
 * Binds the RecyclerView of EntityBusinessPactPictureListActivity into its mList field and clears
 * it on unbind. The lookup throws at bind time if the layout has no RecyclerView with that id. A
 * second unbind call throws because target is already null.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class EntityBusinessPactPictureListActivity_ViewBinding implements Unbinder {
    private EntityBusinessPactPictureListActivity target;

    @UiThread
    public EntityBusinessPactPictureListActivity_ViewBinding(EntityBusinessPactPictureListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntityBusinessPactPictureListActivity_ViewBinding(EntityBusinessPactPictureListActivity target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.entity_business_rv, "field 'mList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntityBusinessPactPictureListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
    }
}
