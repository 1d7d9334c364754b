/*
 * Connects BindEmailActivity's four annotated fields to views in its layout and sends clicks on
 * the submit and get-code buttons to its onClick(View). The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind nulls target first, so a
 * second call throws IllegalStateException.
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
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;

public class BindEmailActivity_ViewBinding implements Unbinder {
  private BindEmailActivity target;

  /**
   * Submit button, kept so unbind can detach its listener.
   */
  private View view2131296520;

  /**
   * Get-code button, kept for the same reason.
   */
  private View view2131296519;

  @UiThread
  public BindEmailActivity_ViewBinding(BindEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view has another
    // type; the quoted text names the field in that error.
    target.changeEmailEt = Utils.findRequiredViewAsType(source, R.id.change_email_et, "field 'changeEmailEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.change_email_submit, "field 'changeEmailSubmit' and method 'onClick'");
    target.changeEmailSubmit = Utils.castView(view, R.id.change_email_submit, "field 'changeEmailSubmit'", SuperTextView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, which lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    target.changeEmailCode = Utils.findRequiredViewAsType(source, R.id.change_email_code, "field 'changeEmailCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_email_get_code, "field 'getEmailCode' and method 'onClick'");
    target.getEmailCode = Utils.castView(view, R.id.change_email_get_code, "field 'getEmailCode'", SuperTextView.class);
    view2131296519 = view;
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
    BindEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field this binding set, so the activity holds no view references after
    // unbinding.
    target.changeEmailEt = null;
    target.changeEmailSubmit = null;
    target.changeEmailCode = null;
    target.getEmailCode = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
  }
}
