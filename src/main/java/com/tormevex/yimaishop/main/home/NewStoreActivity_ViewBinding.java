/*
 * Binds NewStoreActivity's recycler view and refresh layout by id from a root view, defaulting to
 * the window's decor view, and nulls both fields on unbind.
 */
package com.tormevex.yimaishop.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewStoreActivity_ViewBinding implements Unbinder {
  private NewStoreActivity target;

  @UiThread
  public NewStoreActivity_ViewBinding(NewStoreActivity target) {
    // Lookups go through the whole window, so the content view must already be set or the required
    // views are missing and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStoreActivity_ViewBinding(NewStoreActivity target, View source) {
    this.target = target;

    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.homepage_recyclerView, "field 'mRecylerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_swipeRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStoreActivity target = this.target;
    // The target is cleared right after this check, so only the first unbind call succeeds; any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerView = null;
    target.mSmartRefreshLayout = null;
  }
}
