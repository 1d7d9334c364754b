/*
 * Connects AccountSafeActivity's annotated view fields and its onViewClicked method to the views
 * of a layout. The constructor looks up each required view by id, casts it into the matching field
 * on the activity, and attaches a debouncing click listener to each of the six clickable rows;
 * every listener forwards to onViewClicked. The clickable views are also stored here so that
 * unbind can detach their listeners. unbind nulls the activity's view fields and listeners, and
 * works only once: a second call throws.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  /**
   * These are kept only so unbind can remove the listeners. The last four rows have no field on
   * the activity itself.
   */
  private View trueNameView;
  private View accountManageView;
  private View psView;
  private View setPhoneView;
  private View setEmailView;
  private View setPsView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // The one-argument form uses the window's decor view as the root, so every id must exist in
    // the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail when the id is absent or the view has another type. The
    // quoted description names the field or method in that error.
    target.trueName = Utils.findRequiredViewAsType(source, R.id.safe_data_true_name, "field 'trueName'", TextView.class);
    target.safeDataPs = Utils.findRequiredViewAsType(source, R.id.safe_data_ps, "field 'safeDataPs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.safe_data_true_name_re, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.safe_data_true_name_re, "field 'button'", RelativeLayout.class);
    trueNameView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding;
    // onViewClicked then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_data_account_manage_re, "field 'account_manage_re' and method 'onViewClicked'");
    target.account_manage_re = Utils.castView(view, R.id.safe_data_account_manage_re, "field 'account_manage_re'", RelativeLayout.class);
    accountManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.safeDataPhoneNumber = Utils.findRequiredViewAsType(source, R.id.safe_data_phone_number, "field 'safeDataPhoneNumber'", TextView.class);
    target.safeDataPhoneNumberArrow = Utils.findRequiredViewAsType(source, R.id.safe_data_phone_number_arrow, "field 'safeDataPhoneNumberArrow'", TextView.class);
    target.safeDataEmailNumber = Utils.findRequiredViewAsType(source, R.id.safe_data_email_number, "field 'safeDataEmailNumber'", TextView.class);
    target.safeDataEmailNumberArrow = Utils.findRequiredViewAsType(source, R.id.safe_data_email_number_arrow, "field 'safeDataEmailNumberArrow'", TextView.class);
    target.safeDataSetPs = Utils.findRequiredViewAsType(source, R.id.safe_data_set_ps, "field 'safeDataSetPs'", TextView.class);
    target.nameArrow = Utils.findRequiredViewAsType(source, R.id.safe_data_true_name_arrow, "field 'nameArrow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.safe_data_ps_re, "method 'onViewClicked'");
    psView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_data_set_phone_rl, "method 'onViewClicked'");
    setPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_data_set_email_rl, "method 'onViewClicked'");
    setEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_data_set_ps_rl, "method 'onViewClicked'");
    setPsView = view;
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
    AccountSafeActivity target = this.target;
    // After the first unbind the target is null, so a repeated call fails here instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trueName = null;
    target.safeDataPs = null;
    target.button = null;
    target.account_manage_re = null;
    target.safeDataPhoneNumber = null;
    target.safeDataPhoneNumberArrow = null;
    target.safeDataEmailNumber = null;
    target.safeDataEmailNumberArrow = null;
    target.safeDataSetPs = null;
    target.nameArrow = null;

    // Detaching the listeners removes their references to the activity before the stored views are
    // dropped.
    trueNameView.setOnClickListener(null);
    trueNameView = null;
    accountManageView.setOnClickListener(null);
    accountManageView = null;
    psView.setOnClickListener(null);
    psView = null;
    setPhoneView.setOnClickListener(null);
    setPhoneView = null;
    setEmailView.setOnClickListener(null);
    setEmailView = null;
    setPsView.setOnClickListener(null);
    setPsView = null;
  }
}
