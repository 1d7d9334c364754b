/*
 * Binds NearStoreActivity's mRecylerView and mSmartRefreshLayout fields to the views with ids
 * homepage_recyclerView and homepage_swipeRefreshLayout, and sets them back to null in unbind. The
 * activity's onCreate calls ButterKnife.bind(this) after setContentView, so these views must be in
 * layout_refresh_recyclerview.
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

public class NearStoreActivity_ViewBinding implements Unbinder {
  private NearStoreActivity target;

  @UiThread
  public NearStoreActivity_ViewBinding(NearStoreActivity target) {
    // With no root given, the lookup searches the window's decor view, which holds the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearStoreActivity_ViewBinding(NearStoreActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails immediately with a message naming the field,
    // so onCreate never continues with an unbound list or refresh layout.
    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.homepage_recyclerView, "field 'mRecylerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_swipeRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearStoreActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerView = null;
    target.mSmartRefreshLayout = null;
  }
}
