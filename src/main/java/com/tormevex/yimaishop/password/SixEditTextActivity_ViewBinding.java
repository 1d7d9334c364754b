/*
 * Links SixEditTextActivity's annotated fields and click handler to views under the activity's
 * decor view, and undoes the link in unbind. The constructor requires frameLayout and pay_back to
 * exist with the right types and sends debounced clicks on pay_back to onViewClicked.
 */
package com.tormevex.yimaishop.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class SixEditTextActivity_ViewBinding implements Unbinder {
  private SixEditTextActivity target;

  private View payBackView;

  @UiThread
  public SixEditTextActivity_ViewBinding(SixEditTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SixEditTextActivity_ViewBinding(final SixEditTextActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_back, "field 'payBack' and method 'onViewClicked'");
    target.payBack = Utils.castView(view, R.id.pay_back, "field 'payBack'", ImageView.class);
    // Kept so unbind can remove the click listener after target.payBack has been cleared.
    payBackView = view;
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
    SixEditTextActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.payBack = null;

    payBackView.setOnClickListener(null);
    payBackView = null;
  }
}
