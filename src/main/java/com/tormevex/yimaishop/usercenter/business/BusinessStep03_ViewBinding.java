/*
 * Attaches the back-home button's click to BusinessStep03.onViewClicked and keeps that view so
 * unbind can remove the listener again.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class BusinessStep03_ViewBinding implements Unbinder {
  private BusinessStep03 target;

  private View backHomeClick;

  @UiThread
  public BusinessStep03_ViewBinding(BusinessStep03 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessStep03_ViewBinding(final BusinessStep03 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.busubness_step03_back_home, "method 'onViewClicked'");
    backHomeClick = view;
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
    // A second unbind throws because target is already null. The button's listener is then
    // detached so the view no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backHomeClick.setOnClickListener(null);
    backHomeClick = null;
  }
}
