/*
 * Connects ThreeBindCountActivity's annotated fields to views in a layout and sends taps on the
 * get-code, submit and agreement views to its onViewClicked. The constructor must run after the
 * content view is set, because every lookup is required. unbind then detaches the click listeners
 * and nulls every bound field.
 */
package com.tormevex.yimaishop.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class ThreeBindCountActivity_ViewBinding implements Unbinder {
  private ThreeBindCountActivity target;

  /**
   * Kept so that unbind can remove the listener from the get-code view; the next two fields do the
   * same for submit and the agreement.
   */
  private View view2131298878;

  private View view2131298881;

  private View view2131298871;

  @UiThread
  public ThreeBindCountActivity_ViewBinding(ThreeBindCountActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeBindCountActivity_ViewBinding(final ThreeBindCountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.mThreeLoginPlatform = Utils.findRequiredViewAsType(source, R.id.three_login_platform, "field 'mThreeLoginPlatform'", ImageView.class);
    target.mThreeLoginPhone = Utils.findRequiredViewAsType(source, R.id.three_login_phone, "field 'mThreeLoginPhone'", EditText.class);
    target.mThreeLoginCodeTips = Utils.findRequiredViewAsType(source, R.id.three_login_code_tips, "field 'mThreeLoginCodeTips'", TextView.class);
    target.mThreeLoginCode = Utils.findRequiredViewAsType(source, R.id.three_login_code, "field 'mThreeLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.three_login_get_code, "field 'mSuperTextView' and method 'onViewClicked'");
    target.mSuperTextView = Utils.castView(view, R.id.three_login_get_code, "field 'mSuperTextView'", SuperTextView.class);
    view2131298878 = view;
    // The debouncing listener ignores a tap that arrives before the main thread has finished
    // handling the previous one, so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_login_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.three_login_submit, "field 'submit'", SuperTextView.class);
    view2131298881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no click binding here; its change listener is set in initUI.
    target.mThreeLoginCheck = Utils.findRequiredViewAsType(source, R.id.three_login_check, "field 'mThreeLoginCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.three_login_agreement, "field 'mThreeLoginAgreement' and method 'onViewClicked'");
    target.mThreeLoginAgreement = Utils.castView(view, R.id.three_login_agreement, "field 'mThreeLoginAgreement'", TextView.class);
    view2131298871 = view;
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
    ThreeBindCountActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before the views are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThreeLoginPlatform = null;
    target.mThreeLoginPhone = null;
    target.mThreeLoginCodeTips = null;
    target.mThreeLoginCode = null;
    target.mSuperTextView = null;
    target.submit = null;
    target.mThreeLoginCheck = null;
    target.mThreeLoginAgreement = null;

    // Removing the listeners drops their references to the activity, so these views no longer call
    // onViewClicked.
    view2131298878.setOnClickListener(null);
    view2131298878 = null;
    view2131298881.setOnClickListener(null);
    view2131298881 = null;
    view2131298871.setOnClickListener(null);
    view2131298871 = null;
  }
}
