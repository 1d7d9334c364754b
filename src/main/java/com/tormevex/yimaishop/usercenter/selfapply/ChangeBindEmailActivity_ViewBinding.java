/*
 * Binds the email text view and the bind button of ChangeBindEmailActivity, routing button clicks
 * to its onClick. unbind clears the field and the click listener.
 */
package com.tormevex.yimaishop.usercenter.selfapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class ChangeBindEmailActivity_ViewBinding implements Unbinder {
  private ChangeBindEmailActivity target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View bindEmailBtn;

  @UiThread
  public ChangeBindEmailActivity_ViewBinding(ChangeBindEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBindEmailActivity_ViewBinding(final ChangeBindEmailActivity target, View source) {
    this.target = target;

    target.emailNumber = Utils.findRequiredViewAsType(source, R.id.bind_email_number, "field 'emailNumber'", TextView.class);
    View view;
    // The description names the handler method in the error thrown when the button id is missing.
    view = Utils.findRequiredView(source, R.id.bind_email_btn, "method 'onClick'");
    bindEmailBtn = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBindEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailNumber = null;

    // Removing the listener releases the anonymous class, which holds the final target parameter.
    bindEmailBtn.setOnClickListener(null);
    bindEmailBtn = null;
  }
}
