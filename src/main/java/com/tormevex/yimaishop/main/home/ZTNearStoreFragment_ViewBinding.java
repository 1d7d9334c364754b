/*
 * Assigns ZTNearStoreFragment's bound fields from the given root view and sends clicks on the
 * location, search and scan views to onViewClicked. unbind undoes both. Utils.findRequiredView and
 * castView throw if an id is missing or has the wrong type, so a mismatch between layout and
 * fields fails at bind time.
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

public class ZTNearStoreFragment_ViewBinding implements Unbinder {
  private ZTNearStoreFragment target;

  /**
   * These three fields keep the clickable views so unbind can remove their click listeners after
   * the fragment's fields are cleared.
   */
  private View view7f09038e;
  private View view7f09039d;
  private View view7f09039b;

  @UiThread
  public ZTNearStoreFragment_ViewBinding(final ZTNearStoreFragment target, View source) {
    this.target = target;

    View view;
    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.homepage_recyclerView, "field 'mRecylerView'", GoTopRecylerView.class);
    // Each clickable view is looked up once and used both for the field and for its click
    // listener. DebouncingOnClickListener passes each click on to onViewClicked.
    view = Utils.findRequiredView(source, R.id.homepage_location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.homepage_location, "field 'location'", ImageView.class);
    view7f09038e = view;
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
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_swipeRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.homepageGotop = Utils.findRequiredViewAsType(source, R.id.homepage_gotop, "field 'homepageGotop'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.homepage_search_Re, "field 'relativeLayout'", LinearLayout.class);
  }

  /**
   * Throws on a second call. Otherwise it clears the target reference, the fragment's fields, and
   * the three click listeners, so the views no longer refer to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZTNearStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerView = null;
    target.location = null;
    target.search = null;
    target.scan = null;
    target.mSmartRefreshLayout = null;
    target.homepageGotop = null;
    target.relativeLayout = null;

    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f09039d.setOnClickListener(null);
    view7f09039d = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
  }
}
