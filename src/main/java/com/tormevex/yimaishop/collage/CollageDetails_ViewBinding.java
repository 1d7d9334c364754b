/*
 * Connects a CollageDetails screen to its layout. The constructors look up the recycler list and
 * the refresh layout by id and store them in the target's fields, and unbind clears them again. A
 * second unbind throws, because the first call nulls the stored target.
 */
package com.tormevex.yimaishop.collage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollageDetails_ViewBinding implements Unbinder {
  private CollageDetails target;

  @UiThread
  public CollageDetails_ViewBinding(CollageDetails target) {
    // With no explicit root, lookups search the activity window's decor view, which is the whole
    // window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageDetails_ViewBinding(CollageDetails target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.collage_detail_recyclerView, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.collage_detail_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
