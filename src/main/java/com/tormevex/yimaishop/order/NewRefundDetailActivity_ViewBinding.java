/*
 * Looks up the RecyclerView with id new_refund_detail_list in NewRefundDetailActivity's view tree,
 * assigns it to mList, and clears it on unbind. The view must exist and be a RecyclerView, or the
 * lookup throws.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class NewRefundDetailActivity_ViewBinding implements Unbinder {
  private NewRefundDetailActivity target;

  @UiThread
  public NewRefundDetailActivity_ViewBinding(NewRefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRefundDetailActivity_ViewBinding(NewRefundDetailActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.new_refund_detail_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with IllegalStateException.
    this.target = null;

    target.mList = null;
  }
}
