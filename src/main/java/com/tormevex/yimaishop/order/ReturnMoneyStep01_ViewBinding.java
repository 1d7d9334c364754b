/*
 * Binds ReturnMoneyStep01's list: the constructor looks up the RecyclerView by id and assigns it
 * to mList, and unbind clears that field. Unbind may be called only once.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class ReturnMoneyStep01_ViewBinding implements Unbinder {
  private ReturnMoneyStep01 target;

  @UiThread
  public ReturnMoneyStep01_ViewBinding(ReturnMoneyStep01 target) {
    // Uses the activity window's decor view as the root, so the id is looked up across the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnMoneyStep01_ViewBinding(ReturnMoneyStep01 target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not a RecyclerView, rather than
    // leaving mList null.
    target.mList = Utils.findRequiredViewAsType(source, R.id.order_return_pay_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnMoneyStep01 target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
