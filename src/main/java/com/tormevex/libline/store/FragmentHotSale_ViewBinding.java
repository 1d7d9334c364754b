/*
 * Connects FragmentHotSale's list and refresh views to its fields, and disconnects them later. The
 * constructor looks up both views by id in the inflated layout and assigns them. unbind sets both
 * fields back to null and drops the fragment reference, so a second call throws
 * IllegalStateException.
 */
package com.tormevex.libline.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHotSale_ViewBinding implements Unbinder {
  private FragmentHotSale target;

  @UiThread
  public FragmentHotSale_ViewBinding(FragmentHotSale target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mList = Utils.findRequiredViewAsType(source, R.id.store_detail_hot_sale_recyclerView, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.store_detail_hot_sale_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotSale target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
