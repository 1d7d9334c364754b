/*
 * Wires BindPhoneNumberActivity's two text fields and its get-code button. Clicks on get-code go
 * to onViewClicked and clicks on submit go to onClick. The submit view gets a listener but is not
 * stored on the activity. unbind nulls the three fields, detaches both listeners, and throws
 * IllegalStateException if called twice.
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

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
  private BindPhoneNumberActivity target;

  /**
   * Get-code view, kept so unbind can remove its listener.
   */
  private View view2131296424;

  /**
   * Submit view, held only for unbind because the activity has no field for it.
   */
  private View view2131296426;

  @UiThread
  public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
    // The decor view is the lookup root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.bindPhoneNumber = Utils.findRequiredViewAsType(source, R.id.bind_phone_number, "field 'bindPhoneNumber'", EditText.class);
    target.bindPhoneCode = Utils.findRequiredViewAsType(source, R.id.bind_phone_code, "field 'bindPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_getcode, "field 'bindPhoneGetcode' and method 'onViewClicked'");
    target.bindPhoneGetcode = Utils.castView(view, R.id.bind_phone_getcode, "field 'bindPhoneGetcode'", SuperTextView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The description names only the method because no field receives this view; a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.bind_phone_submit, "method 'onClick'");
    view2131296426 = view;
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
    BindPhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhoneNumber = null;
    target.bindPhoneCode = null;
    target.bindPhoneGetcode = null;

    // Detaching both listeners releases the activity reference the anonymous listeners hold.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
  }
}
