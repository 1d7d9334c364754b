/*
 * Assigns OrderDetailActivity's item list, four action buttons and a relative layout from a view
 * tree. No clicks are wired here, so unbind only checks that it has not already run and then nulls
 * the six fields.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the search root, so all six ids are resolved across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.order_detail_list, "field 'mList'", RecyclerView.class);
    // Field names differ from their ids (backColor takes the cancel-order id and redColor the
    // pay-order id), so go by the id when changing the layout.
    target.backColor = Utils.findRequiredViewAsType(source, R.id.order_detail_01_cancle_order, "field 'backColor'", SuperTextView.class);
    target.redColor = Utils.findRequiredViewAsType(source, R.id.order_detail_01_pay_order, "field 'redColor'", SuperTextView.class);
    target.returnMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_01_return_order, "field 'returnMoney'", SuperTextView.class);
    target.twoBtn = Utils.findRequiredViewAsType(source, R.id.order_detail_01_cancle_order_03, "field 'twoBtn'", SuperTextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_01_relation, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail rather than run again.
    this.target = null;

    target.mList = null;
    target.backColor = null;
    target.redColor = null;
    target.returnMoney = null;
    target.twoBtn = null;
    target.mRelativeLayout = null;
  }
}
