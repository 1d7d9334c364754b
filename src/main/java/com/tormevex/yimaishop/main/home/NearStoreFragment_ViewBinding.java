/*
 * Connects NearStoreFragment to its layout. The constructor finds each required view by id and
 * stores it in the fragment's field. For the three clickable views it also installs a debouncing
 * click listener that forwards to onViewClicked. The clickable views are kept in fields of their
 * own, so unbind can detach those listeners after clearing the fragment's fields. unbind may run
 * only once.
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

public class NearStoreFragment_ViewBinding implements Unbinder {
  private NearStoreFragment target;

  private View locationClick;

  private View searchClick;

  private View scanClick;

  @UiThread
  public NearStoreFragment_ViewBinding(final NearStoreFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the source layout has no view with this id or the view is of
    // another type, so a missing view fails at bind time rather than later.
    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.homepage_pop_02, "field 'mRecylerView'", GoTopRecylerView.class);
    view = Utils.findRequiredView(source, R.id.homepage_hot_mark_03, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.homepage_hot_mark_03, "field 'location'", ImageView.class);
    locationClick = view;
    // All three listeners call the same onViewClicked, which tells the views apart by their id.
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_pop_05, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.homepage_pop_05, "field 'search'", TextView.class);
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_pop_03, "field 'scan' and method 'onViewClicked'");
    target.scan = Utils.castView(view, R.id.homepage_pop_03, "field 'scan'", ImageView.class);
    scanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_price, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.homepageGotop = Utils.findRequiredViewAsType(source, R.id.homepage_activity_Line1, "field 'homepageGotop'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.homepage_pop_06, "field 'relativeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerView = null;
    target.location = null;
    target.search = null;
    target.scan = null;
    target.mSmartRefreshLayout = null;
    target.homepageGotop = null;
    target.relativeLayout = null;

    // Listeners are removed from the saved views so that those views stop calling into the
    // fragment after unbind.
    locationClick.setOnClickListener(null);
    locationClick = null;
    searchClick.setOnClickListener(null);
    searchClick = null;
    scanClick.setOnClickListener(null);
    scanClick = null;
  }
}
