/*
 * Binds GetCouponCenter's coupon list from a root view, by default the activity's decor view, and
 * attaches no click handlers. unbind() clears the field and throws if it is called again.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class GetCouponCenter_ViewBinding implements Unbinder {
  private GetCouponCenter target;

  @UiThread
  public GetCouponCenter_ViewBinding(GetCouponCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCouponCenter_ViewBinding(GetCouponCenter target, View source) {
    this.target = target;

    // Throws if the layout has no logistics_state_list or that view isn't a RecyclerView.
    target.mList = Utils.findRequiredViewAsType(source, R.id.logistics_state_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponCenter target = this.target;
    // target is cleared first, so a repeated unbind() fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
