/*
 * Finds the RecyclerView and SmartRefreshLayout for FragmentSureUseRecord by id, assigns them to
 * its fields, and clears those fields again on unbind.
 */
package com.tormevex.yimaishop.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentSureUseRecord_ViewBinding implements Unbinder {
  private FragmentSureUseRecord target;

  @UiThread
  public FragmentSureUseRecord_ViewBinding(FragmentSureUseRecord target, View source) {
    this.target = target;

    // Required lookups: a missing view or a view of the wrong type throws during binding.
    target.mList = Utils.findRequiredViewAsType(source, R.id.fragment_goods_recyclerView, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.my_coupon_RefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSureUseRecord target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
