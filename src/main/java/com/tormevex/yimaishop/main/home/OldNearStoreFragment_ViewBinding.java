/*
 * Finds OldNearStoreFragment's seven top-level views in its root view and routes clicks on
 * location, search and scan to onViewClicked. The three clickable views are also kept in fields,
 * so that unbind can remove their listeners after clearing the fragment's fields. The constructor
 * must run before unbind, and a second unbind throws.
 */
package com.tormevex.yimaishop.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.GoTopRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OldNearStoreFragment_ViewBinding implements Unbinder {
  private OldNearStoreFragment target;

  /**
   * The clickable views, kept only so that unbind can detach their listeners.
   */
  private View view2131297166;

  private View view2131297181;

  private View view2131297179;

  @UiThread
  public OldNearStoreFragment_ViewBinding(final OldNearStoreFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, naming the quoted field.
    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.homepage_recyclerView, "field 'mRecylerView'", GoTopRecylerView.class);
    view = Utils.findRequiredView(source, R.id.homepage_location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.homepage_location, "field 'location'", ImageView.class);
    view2131297166 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.homepage_search, "field 'search'", TextView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_scan, "field 'scan' and method 'onViewClicked'");
    target.scan = Utils.castView(view, R.id.homepage_scan, "field 'scan'", ImageView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_swipeRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.homepageGotop = Utils.findRequiredViewAsType(source, R.id.homepage_gotop, "field 'homepageGotop'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.homepage_search_Re, "field 'relativeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldNearStoreFragment target = this.target;
    // target is set to null on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerView = null;
    target.location = null;
    target.search = null;
    target.scan = null;
    target.mSmartRefreshLayout = null;
    target.homepageGotop = null;
    target.relativeLayout = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // captured target.
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
  }
}
