/*
 * Binds twelve views from LineOrderDetailActivity's layout to fields of that activity, and later
 * clears them. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any given root. Each lookup throws if the id is missing or the view has another
 * type. unbind nulls the same twelve fields and works once; a second call throws because target is
 * already null.
 */
package com.tormevex.libline.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libline.R;

public class LineOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared and
   * makes a repeated unbind throw.
   */
  private LineOrderDetailActivity target;

  @UiThread
  public LineOrderDetailActivity_ViewBinding(LineOrderDetailActivity target) {
    // The decor view covers the whole window, so the activity must already have set its content
    // view or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineOrderDetailActivity_ViewBinding(LineOrderDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when this id is absent from source
    // or is not a TextView.
    target.lineOrderToLocationUsername = Utils.findRequiredViewAsType(source, R.id.line_order_to_location_username, "field 'lineOrderToLocationUsername'", TextView.class);
    target.lineOrderToLocationShopAddress = Utils.findRequiredViewAsType(source, R.id.line_order_to_location_shopAddress, "field 'lineOrderToLocationShopAddress'", TextView.class);
    target.ineOrderToLocationRl = Utils.findRequiredViewAsType(source, R.id.ine_order_to_location_rl, "field 'ineOrderToLocationRl'", RelativeLayout.class);
    target.lineOrderYuyueUsernamePhone = Utils.findRequiredViewAsType(source, R.id.line_order_yuyue_username_phone, "field 'lineOrderYuyueUsernamePhone'", TextView.class);
    target.lineOrderYuyueTime = Utils.findRequiredViewAsType(source, R.id.line_order_yuyue_time, "field 'lineOrderYuyueTime'", TextView.class);
    // This one is cast to LinearLayout, unlike ineOrderToLocationRl, which is a RelativeLayout.
    target.ineOrderYuyueRl = Utils.findRequiredViewAsType(source, R.id.ine_order_yuyue_rl, "field 'ineOrderYuyueRl'", LinearLayout.class);
    target.lineOrderDetailFree = Utils.findRequiredViewAsType(source, R.id.line_order_detail_free, "field 'lineOrderDetailFree'", TextView.class);
    target.lineOrderDetailFull = Utils.findRequiredViewAsType(source, R.id.line_order_detail_full, "field 'lineOrderDetailFull'", TextView.class);
    target.lineOrderDetailRandom = Utils.findRequiredViewAsType(source, R.id.line_order_detail_random, "field 'lineOrderDetailRandom'", TextView.class);
    target.lineOrderDetailFreeCount = Utils.findRequiredViewAsType(source, R.id.line_order_detail_free_count, "field 'lineOrderDetailFreeCount'", TextView.class);
    target.lineOrderDetailFullCount = Utils.findRequiredViewAsType(source, R.id.line_order_detail_full_count, "field 'lineOrderDetailFullCount'", TextView.class);
    target.lineOrderDetailRandomCount = Utils.findRequiredViewAsType(source, R.id.line_order_detail_random_count, "field 'lineOrderDetailRandomCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so the field can be cleared first, and the fields are
    // then nulled through the local.
    LineOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views once unbinding is
    // done.
    target.lineOrderToLocationUsername = null;
    target.lineOrderToLocationShopAddress = null;
    target.ineOrderToLocationRl = null;
    target.lineOrderYuyueUsernamePhone = null;
    target.lineOrderYuyueTime = null;
    target.ineOrderYuyueRl = null;
    target.lineOrderDetailFree = null;
    target.lineOrderDetailFull = null;
    target.lineOrderDetailRandom = null;
    target.lineOrderDetailFreeCount = null;
    target.lineOrderDetailFullCount = null;
    target.lineOrderDetailRandomCount = null;
  }
}
