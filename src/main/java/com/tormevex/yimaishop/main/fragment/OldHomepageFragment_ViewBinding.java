/*
 * Wires OldHomepageFragment's views from its inflated layout. Seven views go into the fragment's
 * fields, and three of them (location, search, scan) also forward clicks to onViewClicked. The
 * constructor runs on the UI thread after inflation. unbind undoes every field and listener and
 * may be called only once.
 */
package com.tormevex.yimaishop.main.fragment;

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

public class OldHomepageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null marks the binding as cleared.
   */
  private OldHomepageFragment target;

  /**
   * Extra reference to a clickable view, needed because unbind nulls the fragment's field before
   * detaching listeners.
   */
  private View view2131296932;

  private View view2131297610;

  private View view2131297617;

  @UiThread
  public OldHomepageFragment_ViewBinding(final OldHomepageFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is absent or the view has a different class.
    target.mList = Utils.findRequiredViewAsType(source, R.id.homepage_recyclerView, "field 'mList'", GoTopRecylerView.class);
    // Looked up as a plain View so it can be cast, stored and given a listener from one reference.
    view = Utils.findRequiredView(source, R.id.homepage_location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.homepage_location, "field 'location'", ImageView.class);
    view2131296932 = view;
    // Debouncing listener: a click arriving before the previous click's re-enable posts back on
    // the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as location; every bound click goes to onViewClicked, which must branch on the
    // view argument.
    view = Utils.findRequiredView(source, R.id.homepage_search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.homepage_search, "field 'search'", TextView.class);
    view2131297610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_scan, "field 'scan' and method 'onViewClicked'");
    target.scan = Utils.castView(view, R.id.homepage_scan, "field 'scan'", ImageView.class);
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound without click handling.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.homepage_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.homepageGotop = Utils.findRequiredViewAsType(source, R.id.homepage_gotop, "field 'homepageGotop'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.homepage_search_Re, "field 'relativeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldHomepageFragment target = this.target;
    // Since target is cleared just below, calling unbind twice fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields frees the destroyed views while the fragment instance remains.
    target.mList = null;
    target.location = null;
    target.search = null;
    target.scan = null;
    target.mRefresh = null;
    target.homepageGotop = null;
    target.relativeLayout = null;

    // Each listener captured target, so it is detached to keep the views from referencing the
    // fragment.
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
  }
}
