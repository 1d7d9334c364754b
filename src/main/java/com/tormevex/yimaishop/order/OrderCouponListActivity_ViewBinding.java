/*
 * Assigns OrderCouponListActivity's tab layout and view pager from a view tree and clears them
 * again in unbind. No click listeners are attached, so unbind only nulls the two fields.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tormevex.yimaishop.R;

public class OrderCouponListActivity_ViewBinding implements Unbinder {
  private OrderCouponListActivity target;

  @UiThread
  public OrderCouponListActivity_ViewBinding(OrderCouponListActivity target) {
    // Looks up both ids under the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCouponListActivity_ViewBinding(OrderCouponListActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.order_coupon_list_tab, "field 'mTab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_coupon_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCouponListActivity target = this.target;
    // A second unbind call throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.viewPager = null;
  }
}
