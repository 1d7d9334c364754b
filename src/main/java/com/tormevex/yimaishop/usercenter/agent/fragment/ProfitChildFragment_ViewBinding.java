/*
 * Finds ProfitChildFragment's list and refresh layout inside the given root view and assigns them
 * to the fragment. unbind nulls both fields and throws if it is called a second time.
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

public class ProfitChildFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings are already released.
   */
  private ProfitChildFragment target;

  @UiThread
  public ProfitChildFragment_ViewBinding(ProfitChildFragment target, View source) {
    this.target = target;

    // A missing view or a view of another type makes the lookup throw rather than leave the field
    // null.
    target.mList = Utils.findRequiredViewAsType(source, R.id.homepage_recyclerView, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.homepage_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
