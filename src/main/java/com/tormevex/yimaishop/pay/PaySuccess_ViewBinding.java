/*
 * Wires PaySuccess to its layout. The constructor puts the type and price text views into the
 * activity's fields. It also sends taps on the evaluate and OK buttons to the single onClick,
 * which tells them apart by view id. unbind clears the fields and both listeners, and it can run
 * only once.
 */
package com.tormevex.yimaishop.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class PaySuccess_ViewBinding implements Unbinder {
  private PaySuccess target;

  private View view7f0907f7;

  private View view7f0907f8;

  @UiThread
  public PaySuccess_ViewBinding(PaySuccess target) {
    // The decor view is the lookup root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccess_ViewBinding(final PaySuccess target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.pay_success_type, "field 'type'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.pay_success_price, "field 'price'", TextView.class);
    // Both buttons pass the tapped view itself, because onClick switches on its id.
    view7f0907f7 = Utils.findRequiredView(source, R.id.pay_success_to_eva, "method 'onClick'");
    view7f0907f7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0907f8 = Utils.findRequiredView(source, R.id.pay_success_to_ok, "method 'onClick'");
    view7f0907f8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccess target = this.target;
    // The second call sees a null target and throws rather than clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.price = null;

    // Each listener is removed so neither button keeps a reference to the finished activity.
    view7f0907f7.setOnClickListener(null);
    view7f0907f7 = null;
    view7f0907f8.setOnClickListener(null);
    view7f0907f8 = null;
  }
}
