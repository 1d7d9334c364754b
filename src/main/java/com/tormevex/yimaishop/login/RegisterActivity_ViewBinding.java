/*
 * Connects RegisterActivity's fields and its single click handler to the views of the registration
 * layout. The constructor looks up all fifteen fields by id and casts each to its declared type.
 * For the six clickable views it also installs a listener that forwards to onViewClicked, and
 * keeps the view here. unbind reverses this: it clears the activity's fields, removes those six
 * listeners and drops its own references, and it may run only once.
 */
package com.tormevex.yimaishop.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind's null check uses it to detect a second call.
   */
  private RegisterActivity target;

  /**
   * The six View fields hold only the views that received click listeners, so unbind can remove
   * them.
   */
  private View backView;

  private View getCodeView;

  private View agreementView;

  private View submitView;

  private View countryEnView;

  private View register01OtherView;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once as a plain View, cast into its field, stored here and
    // given a listener. A missing id or a wrong type throws, and the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.register_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.register_back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling onViewClicked
    // with the clicked view, whose id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable need only the typed lookup, with no listener and no stored
    // reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'title'", TextView.class);
    target.invitation = Utils.findRequiredViewAsType(source, R.id.register_input_invitation, "field 'invitation'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.register_input_phone, "field 'phone'", ClearEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.register_input_code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_input_get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.register_input_get_code, "field 'getCode'", SuperTextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.register_input_password, "field 'password'", EditText.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.register_check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.register_agreement, "field 'agreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register01_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.register01_submit, "field 'submit'", SuperTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // countryEn is clickable, so a tap on it opens the country picker through onViewClicked.
    view = Utils.findRequiredView(source, R.id.register_input_head, "field 'countryEn' and method 'onViewClicked'");
    target.countryEn = Utils.castView(view, R.id.register_input_head, "field 'countryEn'", TextView.class);
    countryEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.register01_phone_ll, "field 'phoneLl'", LinearLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.register_input_email, "field 'inputEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register01_other, "field 'register01Other' and method 'onViewClicked'");
    target.register01Other = Utils.castView(view, R.id.register01_other, "field 'register01Other'", TextView.class);
    register01OtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.PsAgain = Utils.findRequiredViewAsType(source, R.id.register_input_password_again, "field 'PsAgain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not touch its bound views after this point, since every field is now null.
    target.back = null;
    target.title = null;
    target.invitation = null;
    target.phone = null;
    target.code = null;
    target.getCode = null;
    target.password = null;
    target.check = null;
    target.agreement = null;
    target.submit = null;
    target.countryEn = null;
    target.phoneLl = null;
    target.inputEmail = null;
    target.register01Other = null;
    target.PsAgain = null;

    // Detaching the listeners removes the anonymous listeners that hold the activity before the
    // stored views are dropped.
    backView.setOnClickListener(null);
    backView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    countryEnView.setOnClickListener(null);
    countryEnView = null;
    register01OtherView.setOnClickListener(null);
    register01OtherView = null;
  }
}
