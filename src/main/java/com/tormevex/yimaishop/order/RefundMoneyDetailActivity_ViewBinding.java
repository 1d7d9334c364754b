/*
 * Binds and clears the one view field of RefundMoneyDetailActivity for ButterKnife. The
 * constructor looks up new_refund_detail_list in the source view and stores it in mList, and
 * unbind sets mList back to null.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class RefundMoneyDetailActivity_ViewBinding implements Unbinder {
  private RefundMoneyDetailActivity target;

  @UiThread
  public RefundMoneyDetailActivity_ViewBinding(RefundMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundMoneyDetailActivity_ViewBinding(RefundMoneyDetailActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.new_refund_detail_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundMoneyDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
