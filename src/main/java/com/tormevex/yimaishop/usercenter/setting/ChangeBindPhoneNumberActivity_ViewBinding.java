/*
 * Binds the phone text view and sends clicks on the button to
 * ChangeBindPhoneNumberActivity.onClick. The button view is kept only so unbind can detach its
 * listener. unbind also nulls phoneNumber and throws IllegalStateException when the bindings were
 * already cleared.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class ChangeBindPhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangeBindPhoneNumberActivity target;

  private View view2131296422;

  @UiThread
  public ChangeBindPhoneNumberActivity_ViewBinding(ChangeBindPhoneNumberActivity target) {
    // Searches the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBindPhoneNumberActivity_ViewBinding(final ChangeBindPhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a TextView.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.bind_phone_number, "field 'phoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_btn, "method 'onClick'");
    view2131296422 = view;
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
    ChangeBindPhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;

    // Removing the listener drops the captured activity reference.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
