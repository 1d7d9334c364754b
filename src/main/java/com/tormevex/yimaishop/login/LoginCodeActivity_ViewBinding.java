/*
 * Connects LoginCodeActivity's annotated fields and its click handler to the views in its layout.
 * The constructor looks up each view by id and stores it in the activity's fields. It routes
 * clicks on back, submit and get-code to onViewClicked, and keeps those three views here so unbind
 * can detach their listeners. unbind clears everything and can run only once.
 */
package com.tormevex.yimaishop.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  private View backView;

  private View submitView;

  private View getCodeView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run
   * before binding.
   */
  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.login_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.login_back, "field 'back'", ImageView.class);
    backView = view;
    // Clicks pass through ButterKnife's debouncing listener, which filters rapid repeats, before
    // reaching onViewClicked; that method picks its case by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.login_input_phone, "field 'phone'", ClearEditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.login_input_password, "field 'codeEdit'", EditText.class);
    target.loginBg = Utils.findRequiredViewAsType(source, R.id.login_bg, "field 'loginBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.login_submit, "field 'submit'", SuperTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", SuperTextView.class);
    getCodeView = view;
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
    LoginCodeActivity target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.phone = null;
    target.codeEdit = null;
    target.loginBg = null;
    target.submit = null;
    target.getCode = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
