/*
 * Connects ForgetPassword to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields, then routes clicks on the back, code and submit views to
 * onViewClicked through debouncing listeners. unbind later clears those fields and listeners.
 */
package com.tormevex.yimaishop.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;

/**
 * Holds the target until unbind, and a non-null target marks the bindings as live.
 */
public class ForgetPassword_ViewBinding implements Unbinder {
  private ForgetPassword target;

  private View backView;

  private View getCodeView;

  private View submitView;

  @UiThread
  public ForgetPassword_ViewBinding(ForgetPassword target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassword_ViewBinding(final ForgetPassword target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method for that failure message.
    view = Utils.findRequiredView(source, R.id.forget_password_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.forget_password_back, "field 'back'", ImageView.class);
    // The three clickable views are kept in fields so unbind can detach their listeners.
    backView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerTitle = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'registerTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.forget_password_phone, "field 'phone'", ClearEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.forget_password_input_code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_input_get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.forget_password_input_get_code, "field 'getCode'", SuperTextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.forget_password_input_password, "field 'password'", EditText.class);
    target.passwordAgain = Utils.findRequiredViewAsType(source, R.id.forget_password_input_password_again, "field 'passwordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.register_submit, "field 'submit'", SuperTextView.class);
    submitView = view;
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
    ForgetPassword target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.registerTitle = null;
    target.phone = null;
    target.code = null;
    target.getCode = null;
    target.password = null;
    target.passwordAgain = null;
    target.submit = null;

    // Listeners are removed so these views no longer call into the activity.
    backView.setOnClickListener(null);
    backView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
