/*
 * Binds AuditingResultActivity's back-home button to its backHome field and sends its clicks to
 * onViewClicked. The view is kept so unbind can detach the listener. unbind clears the field and
 * the listener, and it throws if called a second time.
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

public class AuditingResultActivity_ViewBinding implements Unbinder {
  private AuditingResultActivity target;

  private View view2131296375;

  @UiThread
  public AuditingResultActivity_ViewBinding(AuditingResultActivity target) {
    // The decor view is the lookup root, so the content layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditingResultActivity_ViewBinding(final AuditingResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException carrying the quoted field and method text, and
    // castView throws if the view is not a SuperTextView.
    view = Utils.findRequiredView(source, R.id.auditing_result_back_home, "field 'backHome' and method 'onViewClicked'");
    target.backHome = Utils.castView(view, R.id.auditing_result_back_home, "field 'backHome'", SuperTextView.class);
    view2131296375 = view;
    // While one click is being handled, further clicks on debounced views are ignored; the clicked
    // view is passed on for the id check.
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
    AuditingResultActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backHome = null;

    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
