/*
 * Connects VerifyPhoneActivity's views and onClick handler to its layout in ButterKnife form.
 * Lookups under the root view fill the target's phone, bindPhoneCode and getcode fields, and a
 * debouncing listener on each of the get-code and submit views calls target.onClick with the
 * clicked view. The activity's switch on the view id then picks the action. unbind nulls those
 * fields, detaches both listeners, and throws if called twice.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as released.
   */
  private VerifyPhoneActivity target;

  /**
   * Remembered so unbind can remove the listener; the activity's own field is nulled separately.
   */
  private View getcodeClick;

  private View submitClick;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Looks views up under the activity's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.activity_phone_number, "field 'phone'", TextView.class);
    target.bindPhoneCode = Utils.findRequiredViewAsType(source, R.id.bind_phone_code, "field 'bindPhoneCode'", EditText.class);
    // Found once as a View because it serves both the getcode field and a click listener.
    view = Utils.findRequiredView(source, R.id.bind_phone_getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.bind_phone_getcode, "field 'getcode'", SuperTextView.class);
    getcodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit has no field on the activity and is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.bind_phone_submit, "method 'onClick'");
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
    VerifyPhoneActivity target = this.target;
    // Guards against a double unbind, which would otherwise call methods on already-nulled click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.bindPhoneCode = null;
    target.getcode = null;

    getcodeClick.setOnClickListener(null);
    getcodeClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
