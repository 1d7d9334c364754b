/*
 * Binds OrderActivity's toolbar, tab strip, order list and refresh layout from a view tree. Clicks
 * on three views (more, search and back) go to the activity's onViewClicked, which receives the
 * clicked view. The constructor stores the target, assigns each field and keeps a private
 * reference to every clicked view. unbind clears the target first, then nulls the activity's
 * fields and detaches the three listeners, so a second unbind fails on the null check.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View moreView;
  private View searchView;
  private View navBackView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Resolves ids against the decor view, so they may sit anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.order_base_toolbar_title, "field 'title'", TextView.class);
    // A missing id makes findRequiredView fail, and the quoted text naming the field and method
    // appears in the error.
    view = Utils.findRequiredView(source, R.id.order_base_toolbar_more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.order_base_toolbar_more, "field 'more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners share onViewClicked, so the activity must tell them apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    target.moreNum = Utils.findRequiredViewAsType(source, R.id.order_base_toolbar_more_num, "field 'moreNum'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.order_base_tool_tab, "field 'tab'", XTabLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.order_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.order_base_toolbar_search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.order_base_toolbar_search, "field 'search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderBaseToolbarMoreRe = Utils.findRequiredViewAsType(source, R.id.order_base_toolbar_more_re, "field 'orderBaseToolbarMoreRe'", RelativeLayout.class);
    target.orderBaseToolBar = Utils.findRequiredViewAsType(source, R.id.order_base_tool_bar, "field 'orderBaseToolBar'", RelativeLayout.class);
    // Bound as a plain View with no cast, so a view of any type at this id is accepted.
    target.orderBaseToolView = Utils.findRequiredView(source, R.id.order_base_tool_view, "field 'orderBaseToolView'");
    // The back arrow has no field on the activity; only its listener is attached, and navBackView
    // keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.order_base_nav_back, "method 'onViewClicked'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call throw instead of nulling
    // everything twice.
    this.target = null;

    target.title = null;
    target.more = null;
    target.moreNum = null;
    target.tab = null;
    target.mList = null;
    target.mRefresh = null;
    target.search = null;
    target.orderBaseToolbarMoreRe = null;
    target.orderBaseToolBar = null;
    target.orderBaseToolView = null;

    moreView.setOnClickListener(null);
    moreView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
