/*
 * Uses ButterKnife to fill ConfirmOrder's order list, order count, total price and submit views
 * from a view tree, and sends clicks on the submit view to onViewClicked(). unbind() clears those
 * fields and detaches the listener, and it can run only once.
 */
package com.tormevex.yimaishop.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class ConfirmOrder_ViewBinding implements Unbinder {
  private ConfirmOrder target;

  /**
   * The submit view is kept here so unbind() can remove its click listener after the target's
   * fields have been cleared.
   */
  private View view2131298764;

  @UiThread
  public ConfirmOrder_ViewBinding(ConfirmOrder target) {
    // This form searches the window's decor view, so the ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrder_ViewBinding(final ConfirmOrder target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.confirm_order_list, "field 'mList'", RecyclerView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.submit_order_num, "field 'orderNum'", TextView.class);
    target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.submit_order_total_price, "field 'orderTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_order, "field 'submitOrder' and method 'onViewClicked'");
    target.submitOrder = Utils.castView(view, R.id.submit_order, "field 'submitOrder'", TextView.class);
    view2131298764 = view;
    // ButterKnife's debouncing listener lets through only the first of several quick taps, so a
    // double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrder target = this.target;
    // target is set to null on the first call, so a second unbind() reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.orderNum = null;
    target.orderTotalPrice = null;
    target.submitOrder = null;

    view2131298764.setOnClickListener(null);
    view2131298764 = null;
  }
}
