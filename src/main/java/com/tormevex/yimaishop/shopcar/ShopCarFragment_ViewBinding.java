/*
 * Binds ShopCarFragment's annotated fields to views in a given layout, routes clicks on four of
 * them to its onClick, and undoes both on unbind. The constructor looks up each view by id and
 * fails if it is missing or of the wrong type, naming the field in the error. The four clickable
 * views are kept, so unbind can detach their listeners after nulling the target's fields. unbind
 * can succeed only once.
 */
package com.tormevex.yimaishop.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check on it makes a second unbind throw.
   */
  private ShopCarFragment target;

  private View allCheckBoxView;

  private View goPayView;

  private View delGoodsView;

  private View rightView;

  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
    View view;
    // The lookup and the cast are split here because this view is both a field and a click source;
    // the uncast view is kept in allCheckBoxView.
    view = Utils.findRequiredView(source, R.id.all_checkBox, "field 'allCheckBox' and method 'onClick'");
    target.allCheckBox = Utils.castView(view, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    allCheckBoxView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onClick'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.del_goods, "field 'delGoods' and method 'onClick'");
    target.delGoods = Utils.castView(view, R.id.del_goods, "field 'delGoods'", TextView.class);
    delGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    target.shareInfo = Utils.findRequiredViewAsType(source, R.id.share_info, "field 'shareInfo'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.shop_car_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_car_right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.shop_car_right, "field 'right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.allCheckBox = null;
    target.totalPrice = null;
    target.goPay = null;
    target.orderInfo = null;
    target.delGoods = null;
    target.llCart = null;
    target.shareInfo = null;
    target.title = null;
    target.right = null;

    // Listeners are removed through the saved views, because the target's fields were already
    // nulled above.
    allCheckBoxView.setOnClickListener(null);
    allCheckBoxView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
    delGoodsView.setOnClickListener(null);
    delGoodsView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
