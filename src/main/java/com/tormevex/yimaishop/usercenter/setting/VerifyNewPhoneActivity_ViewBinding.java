/*
 * Connects VerifyNewPhoneActivity's views and click handler to its layout, in the style of
 * ButterKnife binding code. The two-argument constructor looks the views up under a root view and
 * stores them in the target's phoneNumber, code and getcode fields. It also sends clicks on the
 * get-code and submit views to target.onClick through debouncing listeners. unbind undoes this and
 * may run only once.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class VerifyNewPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private VerifyNewPhoneActivity target;

  /**
   * Kept only so unbind can detach the listener it set on this view.
   */
  private View getcodeClick;

  private View submitClick;

  @UiThread
  public VerifyNewPhoneActivity_ViewBinding(VerifyNewPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyNewPhoneActivity_ViewBinding(final VerifyNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_bind_new_phone_numbers, "field 'phoneNumber'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.winner_bind_new_phone_code, "field 'code'", EditText.class);
    // The get-code view is both a field and a click source, so it is found once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.bind_new_phone_getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.bind_new_phone_getcode, "field 'getcode'", SuperTextView.class);
    getcodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view has no field on the target; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.bind_new_phone_submit, "method 'onClick'");
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyNewPhoneActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.code = null;
    target.getcode = null;

    getcodeClick.setOnClickListener(null);
    getcodeClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
