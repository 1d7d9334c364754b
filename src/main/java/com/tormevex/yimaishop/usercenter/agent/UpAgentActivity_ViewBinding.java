/*
 * Binds UpAgentActivity's RecyclerView and SmartRefreshLayout by id when constructed and nulls
 * both on unbind; unbind may run only once, because the only state is the target reference.
 */
package com.tormevex.yimaishop.usercenter.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UpAgentActivity_ViewBinding implements Unbinder {
  private UpAgentActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public UpAgentActivity_ViewBinding(UpAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required; a missing id or a view of the wrong type throws, with the field
   * name in the message.
   */
  @UiThread
  public UpAgentActivity_ViewBinding(UpAgentActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.homepage_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpAgentActivity target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
