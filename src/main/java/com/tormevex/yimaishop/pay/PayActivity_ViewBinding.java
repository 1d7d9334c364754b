/*
 * Wires PayActivity to its layout. The constructor looks up the price, balance row, balance,
 * payment-style list and submit views under a root view and writes them into the activity's
 * fields. It also sends submit taps to onViewClicked. Call unbind once to clear those fields and
 * detach the listener.
 */
package com.tormevex.yimaishop.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view7f0907f4;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.payPayPrice = Utils.findRequiredViewAsType(source, R.id.pay_pay_price, "field 'payPayPrice'", TextView.class);
    target.payre = Utils.findRequiredViewAsType(source, R.id.pay_pay_balance_re, "field 'payre'", RelativeLayout.class);
    target.payPayBalance = Utils.findRequiredViewAsType(source, R.id.pay_pay_balance, "field 'payPayBalance'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.pay_pay_style_list, "field 'mList'", RecyclerView.class);
    // The submit view is found once, cast into paySubmit and kept in view7f0907f4, so unbind can
    // remove the listener from the same instance.
    view = Utils.findRequiredView(source, R.id.pay_submit, "field 'paySubmit' and method 'onViewClicked'");
    target.paySubmit = Utils.castView(view, R.id.pay_submit, "field 'paySubmit'", SuperTextView.class);
    view7f0907f4 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // unbind can run only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payPayPrice = null;
    target.payre = null;
    target.payPayBalance = null;
    target.mList = null;
    target.paySubmit = null;

    // Removing the listener drops the anonymous listener, which captures the activity through
    // target.
    view7f0907f4.setOnClickListener(null);
    view7f0907f4 = null;
  }
}
