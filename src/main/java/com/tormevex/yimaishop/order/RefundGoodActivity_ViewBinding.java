/*
 * Butter Knife binding for RefundGoodActivity. It finds refund_list in the given view, by default
 * the window's decor view, and assigns it to mList, failing if the view is missing. unbind clears
 * both the target and the field, and a second unbind throws IllegalStateException.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class RefundGoodActivity_ViewBinding implements Unbinder {
  private RefundGoodActivity target;

  @UiThread
  public RefundGoodActivity_ViewBinding(RefundGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundGoodActivity_ViewBinding(RefundGoodActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.refund_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
