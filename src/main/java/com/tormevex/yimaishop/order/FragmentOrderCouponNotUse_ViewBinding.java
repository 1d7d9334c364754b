/*
 * Fills the fragment's two view fields from the inflated view and clears them again. The
 * constructor looks up mList and mRefresh by id through findRequiredViewAsType, which fails when a
 * view is missing or has another type. unbind nulls both fields and drops the target.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentOrderCouponNotUse_ViewBinding implements Unbinder {
  private FragmentOrderCouponNotUse target;

  @UiThread
  public FragmentOrderCouponNotUse_ViewBinding(FragmentOrderCouponNotUse target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.order_coupon_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.order_list_coupon_RefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrderCouponNotUse target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's network callback tests mList for null to detect that this has run.
    target.mList = null;
    target.mRefresh = null;
  }
}
