/*
 * Looks up GoodEvaActivity's RecyclerView and SmartRefreshLayout by id and assigns them to mList
 * and mRefresh; unbind clears both and drops the activity reference.
 */
package com.tormevex.yimaishop.good.spec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodEvaActivity_ViewBinding implements Unbinder {
    private GoodEvaActivity target;

    @UiThread
    public GoodEvaActivity_ViewBinding(GoodEvaActivity target) {
        // This form searches the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodEvaActivity_ViewBinding(GoodEvaActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.mList = Utils.findRequiredViewAsType(source, R.id.evaluate_list_recyclerView, "field 'mList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.evaluate_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodEvaActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.mRefresh = null;
    }
}
