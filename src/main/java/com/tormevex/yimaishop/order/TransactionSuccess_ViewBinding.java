/*
 * Binds and clears TransactionSuccess's RecyclerView. The one-argument constructor searches the
 * activity window's decor view, and the lookup fails if transaction_list is absent or is not a
 * RecyclerView. unbind nulls the field and rejects a second call.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class TransactionSuccess_ViewBinding implements Unbinder {
  private TransactionSuccess target;

  @UiThread
  public TransactionSuccess_ViewBinding(TransactionSuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionSuccess_ViewBinding(TransactionSuccess target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.transaction_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionSuccess target = this.target;
    // target is set to null by the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
