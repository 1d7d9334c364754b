/*
 * Binds BusunessActivity's two label views and routes clicks on both rows to its onViewClicked
 * through debouncing listeners. It keeps the row views so that unbind can detach them. The
 * one-argument constructor binds against the window's decor view, and unbind clears every
 * reference and may run only once.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class BusunessActivity_ViewBinding implements Unbinder {
  private BusunessActivity target;

  private View enterRlView;

  private View lineRlView;

  @UiThread
  public BusunessActivity_ViewBinding(BusunessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusunessActivity_ViewBinding(final BusunessActivity target, View source) {
    this.target = target;

    // Required lookups throw if the view is absent, so the layout must contain all four ids.
    target.bunesssEnterBtn = Utils.findRequiredViewAsType(source, R.id.bussiness_enter_btn, "field 'bunesssEnterBtn'", SuperTextView.class);
    target.bunesssLineBtn = Utils.findRequiredViewAsType(source, R.id.bussiness_line_btn, "field 'bunesssLineBtn'", SuperTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bussiness_enter_rl, "method 'onViewClicked'");
    enterRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bussiness_line_rl, "method 'onViewClicked'");
    lineRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusunessActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bunesssEnterBtn = null;
    target.bunesssLineBtn = null;

    // Listeners are removed before the view references are dropped, so the rows no longer hold the
    // activity.
    enterRlView.setOnClickListener(null);
    enterRlView = null;
    lineRlView.setOnClickListener(null);
    lineRlView = null;
  }
}
