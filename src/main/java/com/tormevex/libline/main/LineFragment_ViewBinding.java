/*
 * Binds the views of LineFragment's layout to the fragment's fields by resource id and nulls them
 * in unbind. Only a constructor taking an explicit root view is present, so the caller must pass
 * the fragment's inflated view. All lookups are required and fail in the constructor if an id is
 * missing or has another view type.
 */
package com.tormevex.libline.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libline.R;
import com.tormevex.libline.utils.GoTopRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LineFragment_ViewBinding implements Unbinder {
  private LineFragment target;

  @UiThread
  public LineFragment_ViewBinding(LineFragment target, View source) {
    this.target = target;

    // The list is cast to GoTopRecylerView, so the layout must declare that class for this id, not
    // a plain RecyclerView.
    target.mList = Utils.findRequiredViewAsType(source, R.id.line_recyclerView, "field 'mList'", GoTopRecylerView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.line_location, "field 'location'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.line_search, "field 'search'", TextView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.line_scan, "field 'scan'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.line_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.lineGotop = Utils.findRequiredViewAsType(source, R.id.line_gotop, "field 'lineGotop'", ImageView.class);
    target.empty_gps = Utils.findRequiredViewAsType(source, R.id.empty_gps, "field 'empty_gps'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.homepage_search_Re, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineFragment target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.location = null;
    target.search = null;
    target.scan = null;
    target.mRefresh = null;
    target.lineGotop = null;
    target.empty_gps = null;
    target.relativeLayout = null;
  }
}
