/*
 * Binds GetCouponListMore's RecyclerView field by view id and clears it again on unbind.
 */
package com.tormevex.yimaishop.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class GetCouponListMore_ViewBinding implements Unbinder {
  private GetCouponListMore target;

  @UiThread
  public GetCouponListMore_ViewBinding(GetCouponListMore target) {
    // The one-argument form looks views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCouponListMore_ViewBinding(GetCouponListMore target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.logistics_state_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponListMore target = this.target;
    // Unbinding works only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
