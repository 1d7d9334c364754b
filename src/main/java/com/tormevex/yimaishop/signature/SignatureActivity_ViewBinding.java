/*
 * Wires the two buttons of SignatureActivity to its onViewClicked method without binding any
 * fields. The constructor finds each required view in the activity's tree, keeps it in a private
 * field and sets a debouncing listener that forwards the tapped view. unbind clears both listeners
 * and references once, and throws if it is called again.
 */
package com.tormevex.yimaishop.signature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  private View view2131298624;

  private View view2131298628;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    // Only a method is bound here, so the view is not cast or stored in the activity; the private
    // field is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.sign_again, "method 'onViewClicked'");
    view2131298624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_submit, "method 'onViewClicked'");
    view2131298628 = view;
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
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131298624.setOnClickListener(null);
    view2131298624 = null;
    view2131298628.setOnClickListener(null);
    view2131298628 = null;
  }
}
