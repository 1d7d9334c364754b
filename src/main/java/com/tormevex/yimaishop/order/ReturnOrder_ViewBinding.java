/*
 * Binds ReturnOrder: the constructor assigns mList and the submit button by id from the decor
 * view. It routes the button's clicks through a debouncing listener to onViewClicked and keeps the
 * button view for later. unbind nulls both activity fields, removes the listener and drops the
 * stored view. A second unbind throws.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class ReturnOrder_ViewBinding implements Unbinder {
  private ReturnOrder target;

  private View returnOrderDetailBtnView;

  @UiThread
  public ReturnOrder_ViewBinding(ReturnOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnOrder_ViewBinding(final ReturnOrder target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a RecyclerView, fails here at bind time.
    target.mList = Utils.findRequiredViewAsType(source, R.id.return_order_detail_list, "field 'mList'", RecyclerView.class);
    // The same view serves both the field and the click method, so a single lookup feeds both.
    view = Utils.findRequiredView(source, R.id.return_order_detail_btn, "field 'returnOrderDetailBtn' and method 'onViewClicked'");
    target.returnOrderDetailBtn = Utils.castView(view, R.id.return_order_detail_btn, "field 'returnOrderDetailBtn'", Button.class);
    returnOrderDetailBtnView = view;
    // Repeat taps are filtered by ButterKnife's debouncing listener, which limits duplicate submit
    // requests from a double tap.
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
    ReturnOrder target = this.target;
    // Guards against a second unbind, since target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.returnOrderDetailBtn = null;

    // The stored view is used because target's field is already null at this point.
    returnOrderDetailBtnView.setOnClickListener(null);
    returnOrderDetailBtnView = null;
  }
}
