/*
 * Wires a ShopChildFragment to its inflated layout: the constructor finds the list and refresh
 * views by id and assigns them to the fragment's fields, and unbind sets them back to null.
 */
package com.tormevex.yimaishop.usercenter.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopChildFragment_ViewBinding implements Unbinder {
  private ShopChildFragment target;

  @UiThread
  public ShopChildFragment_ViewBinding(ShopChildFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and the quoted field name appears
    // in that error.
    target.mList = Utils.findRequiredViewAsType(source, R.id.homepage_recyclerView, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.homepage_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
