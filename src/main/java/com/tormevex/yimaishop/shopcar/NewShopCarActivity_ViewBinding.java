/*
 * Uses ButterKnife to fill NewShopCarActivity's expandable list, select-all box, price and pay
 * labels, both bottom panels and the title-bar views from a view tree. Clicks on the select-all
 * box, pay, delete, back and right-title views are all sent to the activity's onClick(View), which
 * picks the action by view id. unbind() clears every bound field, then detaches the five
 * listeners, and it can run only once.
 */
package com.tormevex.yimaishop.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class NewShopCarActivity_ViewBinding implements Unbinder {
  private NewShopCarActivity target;

  /**
   * Each of these five fields holds one clickable view, so unbind() can later remove that view's
   * listener.
   */
  private View view2131296341;

  private View view2131297015;

  private View view2131296729;

  private View view2131298612;

  private View view2131298613;

  @UiThread
  public NewShopCarActivity_ViewBinding(NewShopCarActivity target) {
    // Searches the window's decor view, so each id must exist somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewShopCarActivity_ViewBinding(final NewShopCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from source, so a layout without one of these
    // views fails when the binding is built rather than at first use.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.all_checkBox, "field 'allCheckBox' and method 'onClick'");
    target.allCheckBox = Utils.castView(view, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    view2131296341 = view;
    // Each listener passes the tapped view on unchanged, and the debouncing listener lets only the
    // first of several quick taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onClick'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.del_goods, "field 'delGoods' and method 'onClick'");
    target.delGoods = Utils.castView(view, R.id.del_goods, "field 'delGoods'", TextView.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    target.shareInfo = Utils.findRequiredViewAsType(source, R.id.share_info, "field 'shareInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_car_nav_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.shop_car_nav_back, "field 'imgBack'", ImageView.class);
    view2131298612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.shop_car_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_car_right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.shop_car_right, "field 'right'", TextView.class);
    view2131298613 = view;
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
    NewShopCarActivity target = this.target;
    // target is set to null on the first call, so a second unbind() throws here.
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
    target.imgBack = null;
    target.title = null;
    target.right = null;

    // Removing the listeners drops their hold on the activity, which each listener keeps through
    // the captured target.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131298612.setOnClickListener(null);
    view2131298612 = null;
    view2131298613.setOnClickListener(null);
    view2131298613 = null;
  }
}
