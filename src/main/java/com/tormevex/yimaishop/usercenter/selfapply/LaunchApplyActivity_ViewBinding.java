/*
 * Connects LaunchApplyActivity's fields and click handler to its layout, in the form ButterKnife
 * generates. The constructor looks up each id under the given root view and assigns the view to
 * the activity's package-private field with a type check. For the ten clickable ids it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked, keeping each clicked view
 * in a field of its own. unbind reverses this exactly once: it nulls the activity fields, detaches
 * every listener and drops the stored views; a second call throws.
 */
package com.tormevex.yimaishop.usercenter.selfapply;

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
import com.tormevex.yimaishop.R;

public class LaunchApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as its already-cleared marker.
   */
  private LaunchApplyActivity target;

  /**
   * The click views are kept only so that unbind can remove their listeners. The
   * launck_apply_other one has no matching activity field.
   */
  private View launckApplyBankIvClickView;
  private View launckApplyBankClickView;
  private View launckApplyUpdataShopIvClickView;
  private View launckApplyUpdataShopClickView;
  private View launckApplyUpdataPhoneNumberIvClickView;
  private View launckApplyUpdataPhoneNumberClickView;
  private View launckApplyOtherIvClickView;
  private View launchApplyGetcodeClickView;
  private View launchApplySubmitClickView;
  private View launckApplyOtherClickView;

  @UiThread
  public LaunchApplyActivity_ViewBinding(LaunchApplyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchApplyActivity_ViewBinding(final LaunchApplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.launchApplyProject = Utils.findRequiredViewAsType(source, R.id.launch_apply_project, "field 'launchApplyProject'", TextView.class);
    View view;
    // Views that are both a field and a click target are fetched once and then cast, so the field
    // and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.launck_apply_bank_iv, "field 'launckApplyBankIv' and method 'onViewClicked'");
    target.launckApplyBankIv = Utils.castView(view, R.id.launck_apply_bank_iv, "field 'launckApplyBankIv'", ImageView.class);
    launckApplyBankIvClickView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled. This way, a quick double tap does not reach onViewClicked twice and send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.launck_apply_bank, "field 'launckApplyBank' and method 'onViewClicked'");
    target.launckApplyBank = Utils.castView(view, R.id.launck_apply_bank, "field 'launckApplyBank'", TextView.class);
    launckApplyBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.launck_apply_updata_shop_iv, "field 'launckApplyUpdataShopIv' and method 'onViewClicked'");
    target.launckApplyUpdataShopIv = Utils.castView(view, R.id.launck_apply_updata_shop_iv, "field 'launckApplyUpdataShopIv'", ImageView.class);
    launckApplyUpdataShopIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.launck_apply_updata_shop, "field 'launckApplyUpdataShop' and method 'onViewClicked'");
    target.launckApplyUpdataShop = Utils.castView(view, R.id.launck_apply_updata_shop, "field 'launckApplyUpdataShop'", TextView.class);
    launckApplyUpdataShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.launck_apply_updata_phone_number_iv, "field 'launckApplyUpdataPhoneNumberIv' and method 'onViewClicked'");
    target.launckApplyUpdataPhoneNumberIv = Utils.castView(view, R.id.launck_apply_updata_phone_number_iv, "field 'launckApplyUpdataPhoneNumberIv'", ImageView.class);
    launckApplyUpdataPhoneNumberIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.launck_apply_updata_phone_number, "field 'launckApplyUpdataPhoneNumber' and method 'onViewClicked'");
    target.launckApplyUpdataPhoneNumber = Utils.castView(view, R.id.launck_apply_updata_phone_number, "field 'launckApplyUpdataPhoneNumber'", TextView.class);
    launckApplyUpdataPhoneNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.launck_apply_other_iv, "field 'launckApplyOtherIv' and method 'onViewClicked'");
    target.launckApplyOtherIv = Utils.castView(view, R.id.launck_apply_other_iv, "field 'launckApplyOtherIv'", ImageView.class);
    launckApplyOtherIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are looked up and type-checked in one call.
    target.launchApplyInput = Utils.findRequiredViewAsType(source, R.id.launch_apply_input, "field 'launchApplyInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.launch_apply_getcode, "field 'launchApplyGetcode' and method 'onViewClicked'");
    target.launchApplyGetcode = Utils.castView(view, R.id.launch_apply_getcode, "field 'launchApplyGetcode'", SuperTextView.class);
    launchApplyGetcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.launch_apply_submit, "field 'launchApplySubmit' and method 'onViewClicked'");
    target.launchApplySubmit = Utils.castView(view, R.id.launch_apply_submit, "field 'launchApplySubmit'", SuperTextView.class);
    launchApplySubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.launchApplyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.launch_apply_phone_number, "field 'launchApplyPhoneNumber'", EditText.class);
    target.launchApplyCode = Utils.findRequiredViewAsType(source, R.id.launch_apply_code, "field 'launchApplyCode'", EditText.class);
    // This label has only a click handler and no activity field, so its view is looked up but
    // never cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.launck_apply_other, "method 'onViewClicked'");
    launckApplyOtherClickView = view;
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
    // Copies target to a local and clears the field before doing any work, so a second unbind hits
    // the exception instead of touching the views again.
    LaunchApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means it no longer reaches the view hierarchy through
    // them after unbinding.
    target.launchApplyProject = null;
    target.launckApplyBankIv = null;
    target.launckApplyBank = null;
    target.launckApplyUpdataShopIv = null;
    target.launckApplyUpdataShop = null;
    target.launckApplyUpdataPhoneNumberIv = null;
    target.launckApplyUpdataPhoneNumber = null;
    target.launckApplyOtherIv = null;
    target.launchApplyInput = null;
    target.launchApplyGetcode = null;
    target.launchApplySubmit = null;
    target.launchApplyPhoneNumber = null;
    target.launchApplyCode = null;

    // Each listener is removed before its view reference is dropped. The listeners capture target,
    // so removing them breaks the link from the views back to the activity.
    launckApplyBankIvClickView.setOnClickListener(null);
    launckApplyBankIvClickView = null;
    launckApplyBankClickView.setOnClickListener(null);
    launckApplyBankClickView = null;
    launckApplyUpdataShopIvClickView.setOnClickListener(null);
    launckApplyUpdataShopIvClickView = null;
    launckApplyUpdataShopClickView.setOnClickListener(null);
    launckApplyUpdataShopClickView = null;
    launckApplyUpdataPhoneNumberIvClickView.setOnClickListener(null);
    launckApplyUpdataPhoneNumberIvClickView = null;
    launckApplyUpdataPhoneNumberClickView.setOnClickListener(null);
    launckApplyUpdataPhoneNumberClickView = null;
    launckApplyOtherIvClickView.setOnClickListener(null);
    launckApplyOtherIvClickView = null;
    launchApplyGetcodeClickView.setOnClickListener(null);
    launchApplyGetcodeClickView = null;
    launchApplySubmitClickView.setOnClickListener(null);
    launchApplySubmitClickView = null;
    launckApplyOtherClickView.setOnClickListener(null);
    launckApplyOtherClickView = null;
  }
}
