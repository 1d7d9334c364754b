/*
 * Wires the two ID card ImageViews of an IdCardAdd into its fields, routes their clicks to
 * onViewClicked, and undoes both in unbind.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class IdCardAdd_ViewBinding implements Unbinder {
  private IdCardAdd target;

  private View idcard01View;

  private View idcard02View;

  @UiThread
  public IdCardAdd_ViewBinding(IdCardAdd target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardAdd_ViewBinding(final IdCardAdd target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, and castView
    // checks the view is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.idcard_01, "field 'idcard01' and method 'onViewClicked'");
    target.idcard01 = Utils.castView(view, R.id.idcard_01, "field 'idcard01'", ImageView.class);
    idcard01View = view;
    // The debouncing listener drops repeated clicks until its posted re-enable step runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_02, "field 'idcard02' and method 'onViewClicked'");
    target.idcard02 = Utils.castView(view, R.id.idcard_02, "field 'idcard02'", ImageView.class);
    idcard02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardAdd target = this.target;
    // A second unbind throws; otherwise the target and the click listeners are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idcard01 = null;
    target.idcard02 = null;

    idcard01View.setOnClickListener(null);
    idcard01View = null;
    idcard02View.setOnClickListener(null);
    idcard02View = null;
  }
}
