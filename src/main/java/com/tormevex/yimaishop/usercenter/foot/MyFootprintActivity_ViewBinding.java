/*
 * Binds MyFootprintActivity's tab, listFirst and mRefresh fields to views found by id, and unbind
 * clears them. Lookups go through Utils.findRequiredViewAsType, which takes the field name for its
 * error message. unbind can only run once per binding.
 */
package com.tormevex.yimaishop.usercenter.foot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFootprintActivity_ViewBinding implements Unbinder {
    private MyFootprintActivity target;

    @UiThread
    public MyFootprintActivity_ViewBinding(MyFootprintActivity target) {
        // Uses the activity window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFootprintActivity_ViewBinding(MyFootprintActivity target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.foot_list_tab, "field 'tab'", TabLayout.class);
        target.listFirst = Utils.findRequiredViewAsType(source, R.id.foot_list_recyclerView, "field 'listFirst'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.foot_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFootprintActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.listFirst = null;
        target.mRefresh = null;
    }
}
