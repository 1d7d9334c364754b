/*
 * Links ReturnListActivity's mList and mRefresh fields to the views with ids return_order_list and
 * return_order_list_swipeRefreshLayout. The views are looked up under the window's decor view
 * unless another source view is passed, and findRequiredViewAsType fails if either one is missing.
 * unbind nulls both fields and the stored target, so a second call throws IllegalStateException.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReturnListActivity_ViewBinding implements Unbinder {
  private ReturnListActivity target;

  @UiThread
  public ReturnListActivity_ViewBinding(ReturnListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnListActivity_ViewBinding(ReturnListActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.return_order_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.return_order_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
