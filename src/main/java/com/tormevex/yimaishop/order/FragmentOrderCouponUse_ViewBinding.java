/*
 * Binds the coupon-use fragment's list, refresh layout and submit button from a root view, and
 * sends submit taps to the fragment's no-argument onClick(). The constructor has to run on the
 * inflated layout before the fragment uses those fields, and unbind() undoes the work once.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentOrderCouponUse_ViewBinding implements Unbinder {
  private FragmentOrderCouponUse target;

  private View view7f090776;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type. The debouncing
   * listener ignores quick repeat taps on submit.
   */
  @UiThread
  public FragmentOrderCouponUse_ViewBinding(final FragmentOrderCouponUse target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.order_coupon_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.order_list_coupon_RefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.order_coupon_list_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.order_coupon_list_submit, "field 'mSubmit'", SuperTextView.class);
    view7f090776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrderCouponUse target = this.target;
    // target is cleared first, so a second unbind() call throws instead of running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
    target.mSubmit = null;

    // Removing the listener drops the button's reference back to the fragment, which the anonymous
    // listener holds.
    view7f090776.setOnClickListener(null);
    view7f090776 = null;
  }
}
