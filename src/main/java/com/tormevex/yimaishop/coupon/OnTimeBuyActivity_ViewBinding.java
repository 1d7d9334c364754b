/*
 * Connects OnTimeBuyActivity's four view fields to its layout and sends taps on the back button to
 * the activity's onClick. The back view is kept in a field so unbind can detach its listener. The
 * one-argument constructor searches the window's decor view, and any missing view or wrong type
 * throws at bind time.
 */
package com.tormevex.yimaishop.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class OnTimeBuyActivity_ViewBinding implements Unbinder {
  private OnTimeBuyActivity target;

  private View view2131298128;

  @UiThread
  public OnTimeBuyActivity_ViewBinding(OnTimeBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnTimeBuyActivity_ViewBinding(final OnTimeBuyActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and then cast. It serves both the onTimeBuyBack field and
    // the click handler, as the description string says.
    view = Utils.findRequiredView(source, R.id.on_time_buy_back, "field 'onTimeBuyBack' and method 'onClick'");
    target.onTimeBuyBack = Utils.castView(view, R.id.on_time_buy_back, "field 'onTimeBuyBack'", ImageView.class);
    view2131298128 = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so rapid
    // presses do not call finish several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.onTimeBuyTitle = Utils.findRequiredViewAsType(source, R.id.on_time_buy_title, "field 'onTimeBuyTitle'", ImageView.class);
    target.onTimeBuyHead = Utils.findRequiredViewAsType(source, R.id.on_time_buy_head, "field 'onTimeBuyHead'", RelativeLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.on_time_buy_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnTimeBuyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onTimeBuyBack = null;
    target.onTimeBuyTitle = null;
    target.onTimeBuyHead = null;
    target.mList = null;

    // Removing the listener drops the anonymous handler's reference to the activity along with the
    // view reference.
    view2131298128.setOnClickListener(null);
    view2131298128 = null;
  }
}
