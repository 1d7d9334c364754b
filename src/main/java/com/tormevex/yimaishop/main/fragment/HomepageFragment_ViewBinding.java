/*
 * Binds the homepage layout's views to the fields of a HomepageFragment and sends clicks on the
 * location, search and scan views to its onViewClicked. The constructor looks up each view in the
 * given source view by resource id and casts it to the field's type. The three clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. unbind nulls
 * every fragment field it set and may run once per binding.
 */
package com.tormevex.yimaishop.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.GoTopRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomepageFragment_ViewBinding implements Unbinder {
  private HomepageFragment target;

  /**
   * These three fields hold the clickable views so unbind can clear their listeners after the
   * fragment's own fields are nulled.
   */
  private View view7f09038e;

  private View view7f09039d;

  private View view7f09039b;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that quotes the given field text if the id is not
    // found or the view has a different type.
    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.homepage_recyclerView, "field 'mRecylerView'", GoTopRecylerView.class);
    view = Utils.findRequiredView(source, R.id.homepage_location, "field 'locationTextView' and method 'onViewClicked'");
    target.locationTextView = Utils.castView(view, R.id.homepage_location, "field 'locationTextView'", TextView.class);
    view7f09038e = view;
    // The debouncing listener ignores rapid repeat clicks and forwards the rest to onViewClicked.
    // All three clickable views share that method, so it has to tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.homepage_search, "field 'search'", TextView.class);
    view7f09039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_scan, "field 'scan' and method 'onViewClicked'");
    target.scan = Utils.castView(view, R.id.homepage_scan, "field 'scan'", ImageView.class);
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.homepage_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.homepageGotop = Utils.findRequiredViewAsType(source, R.id.homepage_gotop, "field 'homepageGotop'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.homepage_search_Re, "field 'relativeLayout'", LinearLayout.class);
    target.home_float_layout = Utils.findRequiredViewAsType(source, R.id.home_float_layout, "field 'homeFloatLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerView = null;
    target.locationTextView = null;
    target.search = null;
    target.scan = null;
    target.mRefresh = null;
    target.homepageGotop = null;
    target.relativeLayout = null;
    target.home_float_layout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // captured target.
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f09039d.setOnClickListener(null);
    view7f09039d = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
  }
}
