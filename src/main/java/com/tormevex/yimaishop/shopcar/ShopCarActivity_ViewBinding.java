/*
 * Attaches the layout views of ShopCarActivity to its fields, routes clicks on four of them to its
 * onClick, and undoes all of this in unbind. The constructor runs inside ButterKnife.bind during
 * onCreateView. unbind clears each field the constructor set and detaches the four listeners, and
 * it may run only once.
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

public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private ShopCarActivity target;

  /**
   * These views are kept so that unbind can detach their listeners after the target's own fields
   * are cleared.
   */
  private View allCheckBoxClickable;
  private View goPayClickable;
  private View delGoodsClickable;
  private View rightClickable;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, naming the field in the
    // message; castView throws if the view has the wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.line_total_item, "field 'listView'", ExpandableListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.all_checkBox, "field 'allCheckBox' and method 'onClick'");
    target.allCheckBox = Utils.castView(view, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    allCheckBoxClickable = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.geren_btn, "field 'goPay' and method 'onClick'");
    target.goPay = Utils.castView(view, R.id.geren_btn, "field 'goPay'", TextView.class);
    goPayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_detail_head_custom_bean, "field 'orderInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.day_pv, "field 'delGoods' and method 'onClick'");
    target.delGoods = Utils.castView(view, R.id.day_pv, "field 'delGoods'", TextView.class);
    delGoodsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCart = Utils.findRequiredViewAsType(source, R.id.line_viewpager, "field 'llCart'", LinearLayout.class);
    target.shareInfo = Utils.findRequiredViewAsType(source, R.id.setting_ps_submit, "field 'shareInfo'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.ship_good_img, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sheng_phone, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.sheng_phone, "field 'right'", TextView.class);
    rightClickable = view;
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
    ShopCarActivity target = this.target;
    // A second call throws instead of silently clearing fields again.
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

    // Removing the listeners stops these views from keeping the fragment reachable after unbind.
    allCheckBoxClickable.setOnClickListener(null);
    allCheckBoxClickable = null;
    goPayClickable.setOnClickListener(null);
    goPayClickable = null;
    delGoodsClickable.setOnClickListener(null);
    delGoodsClickable = null;
    rightClickable.setOnClickListener(null);
    rightClickable = null;
  }
}
