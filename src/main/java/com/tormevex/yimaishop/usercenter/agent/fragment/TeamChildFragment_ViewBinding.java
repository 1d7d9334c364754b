/*
 * Wires a TeamChildFragment to its list and refresh views: ButterKnife.bind in onCreateView
 * constructs this object, which assigns both fields, and onDestroyView calls unbind to null them.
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

public class TeamChildFragment_ViewBinding implements Unbinder {
  private TeamChildFragment target;

  @UiThread
  public TeamChildFragment_ViewBinding(TeamChildFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.homepage_recyclerView, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.homepage_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamChildFragment target = this.target;
    // Guards against double unbinding. After this the fragment's fields are null, which is what
    // its network callback checks before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
