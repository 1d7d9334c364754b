/*
 * Binds GetCouponActivity's coupon list and close button, and forwards close taps to onClick with
 * the tapped view. unbind() clears the field and the listener, and it works only once.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class GetCouponActivity_ViewBinding implements Unbinder {
  private GetCouponActivity target;

  private View view7f09060a;

  /**
   * Looks views up under the activity's decor view, so setContentView must already have run.
   */
  @UiThread
  public GetCouponActivity_ViewBinding(GetCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCouponActivity_ViewBinding(final GetCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.logistics_state_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.logistics_state_title_close, "method 'onClick'");
    view7f09060a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because onClick picks its action by the view's id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponActivity target = this.target;
    // target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;

    view7f09060a.setOnClickListener(null);
    view7f09060a = null;
  }
}
