/*
 * Wires RefundExamineActivity's back-home view: the constructor looks it up, stores it in the
 * activity field and sends its clicks to onViewClicked; unbind later removes the listener and
 * clears both references.
 */
package com.tormevex.libline.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.libline.R;

public class RefundExamineActivity_ViewBinding implements Unbinder {
  private RefundExamineActivity target;

  private View view2131493516;

  @UiThread
  public RefundExamineActivity_ViewBinding(RefundExamineActivity target) {
    // With no source view given, lookups run against the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundExamineActivity_ViewBinding(final RefundExamineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.refund_examine_back_home, "field 'backHome' and method 'onViewClicked'");
    target.backHome = Utils.castView(view, R.id.refund_examine_back_home, "field 'backHome'", SuperTextView.class);
    // Kept so that unbind can remove the click listener from this same view.
    view2131493516 = view;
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
    RefundExamineActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backHome = null;

    view2131493516.setOnClickListener(null);
    view2131493516 = null;
  }
}
