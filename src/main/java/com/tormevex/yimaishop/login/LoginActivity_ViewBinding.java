/*
 * Finds LoginActivity's views by id under a root view, stores them in its fields and routes clicks
 * on nine of them to onViewClicked; unbind reverses this. Each clickable view is found once, cast
 * to its field's type, kept in a local field and given a DebouncingOnClickListener.
 * findRequiredView throws when the layout lacks an id, so every bound id must exist. unbind can
 * run once: it nulls the target's fields and removes the saved listeners.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listeners. phone, password and loginBg get no listener and
   * are not kept.
   */
  private View backClickView;
  private View qqClickView;
  private View weChatClickView;
  private View weiboClickView;
  private View forgetPsClickView;
  private View registerClickView;
  private View countryEnClickView;
  private View submitClickView;
  private View emailLoginClickView;

  /**
   * Uses the window's decor view as root, so the content view must be set before binding;
   * LoginActivity calls bind right after setContentView.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.login_back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a click that comes while an earlier click is still being
    // debounced. It then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method use findRequiredViewAsType, which finds and casts in one call.
    target.phone = Utils.findRequiredViewAsType(source, R.id.login_input_phone, "field 'phone'", ClearEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.login_input_password, "field 'password'", EditText.class);
    // The description string names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'qq' and method 'onViewClicked'");
    target.qq = Utils.castView(view, R.id.login_qq, "field 'qq'", ImageView.class);
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weChat, "field 'weChat' and method 'onViewClicked'");
    target.weChat = Utils.castView(view, R.id.login_weChat, "field 'weChat'", ImageView.class);
    weChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weibo, "field 'weibo' and method 'onViewClicked'");
    target.weibo = Utils.castView(view, R.id.login_weibo, "field 'weibo'", ImageView.class);
    weiboClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weibo_forget_ps, "field 'forgetPs' and method 'onViewClicked'");
    target.forgetPs = Utils.castView(view, R.id.login_weibo_forget_ps, "field 'forgetPs'", TextView.class);
    forgetPsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.login_register, "field 'register'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginBg = Utils.findRequiredViewAsType(source, R.id.login_bg, "field 'loginBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_input_head, "field 'countryEn' and method 'onViewClicked'");
    target.countryEn = Utils.castView(view, R.id.login_input_head, "field 'countryEn'", TextView.class);
    countryEnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.login_submit, "field 'submit'", SuperTextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_other, "field 'emailLogin' and method 'onViewClicked'");
    target.emailLogin = Utils.castView(view, R.id.login_other, "field 'emailLogin'", TextView.class);
    emailLoginClickView = view;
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
    LoginActivity target = this.target;
    // Checked before anything is cleared, so a second call throws without touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.phone = null;
    target.password = null;
    target.qq = null;
    target.weChat = null;
    target.weibo = null;
    target.forgetPs = null;
    target.register = null;
    target.loginBg = null;
    target.countryEn = null;
    target.submit = null;
    target.emailLogin = null;

    // Removing each listener stops a late click from calling onViewClicked on an activity whose
    // view fields are now null.
    backClickView.setOnClickListener(null);
    backClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    weChatClickView.setOnClickListener(null);
    weChatClickView = null;
    weiboClickView.setOnClickListener(null);
    weiboClickView = null;
    forgetPsClickView.setOnClickListener(null);
    forgetPsClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    countryEnClickView.setOnClickListener(null);
    countryEnClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    emailLoginClickView.setOnClickListener(null);
    emailLoginClickView = null;
  }
}
