/*
 * Connects FragmentStoreEva's evaluation list and refresh views to its fields, and disconnects
 * them later. The constructor looks up both views by id and assigns them. unbind sets both fields
 * to null and drops the fragment reference, so a second call throws IllegalStateException.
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

public class FragmentStoreEva_ViewBinding implements Unbinder {
  private FragmentStoreEva target;

  @UiThread
  public FragmentStoreEva_ViewBinding(FragmentStoreEva target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.store_detail_evaluate_list_recyclerView, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.store_detail_evaluate_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStoreEva target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
