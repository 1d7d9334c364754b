/*
 * Binds ForgetPayPassWordActivity. It finds the six input and label views under the given root and
 * casts each to the type its field declares. The get-code button and the confirm view are routed
 * to the activity's onClick with the tapped view, which the activity switches on by id. unbind
 * clears the fields and both listeners.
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
import com.tormevex.yimaishop.password.PasswordNumberEditText;

public class ForgetPayPassWordActivity_ViewBinding implements Unbinder {
  private ForgetPayPassWordActivity target;

  private View view2131297489;

  private View view2131296992;

  @UiThread
  public ForgetPayPassWordActivity_ViewBinding(ForgetPayPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPayPassWordActivity_ViewBinding(final ForgetPayPassWordActivity target,
      View source) {
    this.target = target;

    View view;
    target.forgetPayPhone = Utils.findRequiredViewAsType(source, R.id.forget_pay_phone, "field 'forgetPayPhone'", EditText.class);
    target.forgetPayPhoneCodeInput = Utils.findRequiredViewAsType(source, R.id.forget_pay_phone_code_input, "field 'forgetPayPhoneCodeInput'", EditText.class);
    // The get-code button is both a field and a click source. It is found once as a plain View,
    // cast to SuperTextView for the field, and the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.launch_apply_getcode_button, "field 'launchApplyGetcodeButton' and method 'onClick'");
    target.launchApplyGetcodeButton = Utils.castView(view, R.id.launch_apply_getcode_button, "field 'launchApplyGetcodeButton'", SuperTextView.class);
    view2131297489 = view;
    // A debouncing listener turns a quick double tap into a single onClick, so one burst of taps
    // asks for one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.forgetPayPs01 = Utils.findRequiredViewAsType(source, R.id.forget_pay_ps01, "field 'forgetPayPs01'", EditText.class);
    target.phone_name = Utils.findRequiredViewAsType(source, R.id.forget_pay_phone_name, "field 'phone_name'", TextView.class);
    target.forgetPayPs02 = Utils.findRequiredViewAsType(source, R.id.forget_pay_ps02, "field 'forgetPayPs02'", PasswordNumberEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pay_ok, "method 'onClick'");
    view2131296992 = view;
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
    ForgetPayPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPayPhone = null;
    target.forgetPayPhoneCodeInput = null;
    target.launchApplyGetcodeButton = null;
    target.forgetPayPs01 = null;
    target.phone_name = null;
    target.forgetPayPs02 = null;

    // Each listener is removed before its view reference is dropped, so after unbind the views no
    // longer reach the activity.
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
  }
}
