/*
 * Connects the annotated fields of RegisterEmailActivity and its onViewClicked handler to the
 * views of the inflated layout. The constructor looks up each id in the source view, casts it to
 * the field's type and stores it on the target. The lookups are required, so a missing id or a
 * wrong type fails during construction with a message naming the field. Six clickable views are
 * also kept in fields of their own so that unbind can detach their listeners, and unbind may run
 * only once because it clears target first.
 */
package com.tormevex.yimaishop.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;

public class RegisterEmailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second call is
   * detected.
   */
  private RegisterEmailActivity target;

  /**
   * This field and the five below it hold views that received a click listener, kept only so that
   * unbind can remove that listener.
   */
  private View view2131298415;

  private View view2131298422;

  private View view2131298412;

  private View view2131298414;

  private View view2131298420;

  private View view2131298410;

  @UiThread
  public RegisterEmailActivity_ViewBinding(RegisterEmailActivity target) {
    // The one-argument form binds against the window's decor view, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterEmailActivity_ViewBinding(final RegisterEmailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found with findRequiredView and then cast
    // with castView, so the same View object can also be kept for unbind.
    view = Utils.findRequiredView(source, R.id.register_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.register_back, "field 'back'", ImageView.class);
    view2131298415 = view;
    // DebouncingOnClickListener passes the click to onViewClicked along with the clicked view,
    // whose id selects the case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'title'", TextView.class);
    target.invitation = Utils.findRequiredViewAsType(source, R.id.register_input_invitation, "field 'invitation'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.register_input_phone, "field 'phone'", ClearEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.register_input_code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_input_get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.register_input_get_code, "field 'getCode'", SuperTextView.class);
    view2131298422 = view;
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
    view2131298414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register01_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.register01_submit, "field 'submit'", SuperTextView.class);
    view2131298412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countryEn = Utils.findRequiredViewAsType(source, R.id.register_input_head, "field 'countryEn'", TextView.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.register01_phone_ll, "field 'phoneLl'", LinearLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.register_input_email, "field 'inputEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register01_other, "field 'register01Other' and method 'onViewClicked'");
    target.register01Other = Utils.castView(view, R.id.register01_other, "field 'register01Other'", TextView.class);
    view2131298410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.register_input_code_re, "field 'mRelativeLayout'", RelativeLayout.class);
    // mView is declared as a plain View, so no cast is needed.
    target.mView = Utils.findRequiredView(source, R.id.register_input_code_view, "field 'mView'");
    target.psAgain = Utils.findRequiredViewAsType(source, R.id.register_input_password_again, "field 'psAgain'", EditText.class);
    // register_input_country has no field, only a click binding, so the description names just the
    // method and a missing view is reported that way.
    view = Utils.findRequiredView(source, R.id.register_input_country, "method 'onViewClicked'");
    view2131298420 = view;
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
    RegisterEmailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views.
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
    target.mRelativeLayout = null;
    target.mView = null;
    target.psAgain = null;

    // The listeners capture target and would otherwise still send clicks to onViewClicked after
    // unbinding, so each one is detached before its view field is nulled.
    view2131298415.setOnClickListener(null);
    view2131298415 = null;
    view2131298422.setOnClickListener(null);
    view2131298422 = null;
    view2131298414.setOnClickListener(null);
    view2131298414 = null;
    view2131298412.setOnClickListener(null);
    view2131298412 = null;
    view2131298410.setOnClickListener(null);
    view2131298410 = null;
    view2131298420.setOnClickListener(null);
    view2131298420 = null;
  }
}
