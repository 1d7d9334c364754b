/*
 * Binds ReturnOrderSuccess: the constructor finds the back-home view, stores it in backHome, keeps
 * a reference and attaches a click listener that calls onViewClicked. unbind clears the field and
 * detaches the listener. It may be called once only.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class ReturnOrderSuccess_ViewBinding implements Unbinder {
  private ReturnOrderSuccess target;

  private View backHomeView;

  @UiThread
  public ReturnOrderSuccess_ViewBinding(ReturnOrderSuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnOrderSuccess_ViewBinding(final ReturnOrderSuccess target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the cast below throws if the view is not a
    // SuperTextView.
    view = Utils.findRequiredView(source, R.id.return_success_busubness_step03_back_home, "field 'backHome' and method 'onViewClicked'");
    target.backHome = Utils.castView(view, R.id.return_success_busubness_step03_back_home, "field 'backHome'", SuperTextView.class);
    // Kept separately so unbind can detach the listener after target's field has been cleared.
    backHomeView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps, so the home page is not started
    // more than once for them.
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
    ReturnOrderSuccess target = this.target;
    // After the first unbind target is null, so a repeated call throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backHome = null;

    // Removing the listener drops the inner class's reference to the activity, so the view no
    // longer holds it.
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
