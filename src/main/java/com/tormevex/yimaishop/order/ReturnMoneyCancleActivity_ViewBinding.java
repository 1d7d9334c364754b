/*
 * Links ReturnMoneyCancleActivity's mList to the view with id new_refund_detail_list. The view is
 * searched under the window's decor view unless another source view is passed, and
 * findRequiredViewAsType fails if it is absent. unbind clears mList and the stored target, so
 * calling it a second time throws IllegalStateException.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class ReturnMoneyCancleActivity_ViewBinding implements Unbinder {
  private ReturnMoneyCancleActivity target;

  @UiThread
  public ReturnMoneyCancleActivity_ViewBinding(ReturnMoneyCancleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnMoneyCancleActivity_ViewBinding(ReturnMoneyCancleActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.new_refund_detail_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnMoneyCancleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
