/*
 * Connects SettingActivity to its layout. The constructor looks up each view by id under a source
 * view, casts it into the matching activity field, and for clickable ids attaches a debouncing
 * listener that forwards the view to target.onViewClicked. Each clicked view is also kept in a
 * private field so that unbind can later remove its listener. unbind resets every view field on
 * the activity and every kept view, and works once; a second call throws IllegalStateException.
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

import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.view.RoundImageView;
import com.tormevex.yimaishop.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor, and unbind sets it to null, using null to
   * mark that the binding is already cleared.
   */
  private SettingActivity target;

  /**
   * Views that received click listeners, kept only so unbind can detach them. There are twelve,
   * including personal data and account contact, which have no field on the activity.
   */
  private View loginOutView;
  private View accountSecurityView;
  private View myReceivingAddressView;
  private View onlineConsultingView;
  private View wipeCacheView;
  private View wipeCacheRlView;
  private View helpAndFeedbackView;
  private View aboutUsView;
  private View callPhoneServiceView;
  private View versionCodeView;
  private View personalDataView;
  private View accountContactView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view so that ids anywhere in the activity's content
    // resolve. setContentView must have run first, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if source lacks the id. A layout missing
    // any of these ids therefore fails at bind time, not later with a null field.
    view = Utils.findRequiredView(source, R.id.setting_login_out, "field 'loginOut' and method 'onViewClicked'");
    // castView checks the view's class, so if the layout changes the view type, binding fails here
    // with the field name in the message.
    target.loginOut = Utils.castView(view, R.id.setting_login_out, "field 'loginOut'", SuperTextView.class);
    loginOutView = view;
    // A debouncing listener ignores clicks that arrive before the main thread has re-enabled
    // clicks after the previous one. A fast double tap therefore opens only one dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_security, "field 'settingAccountSecurity' and method 'onViewClicked'");
    target.settingAccountSecurity = Utils.castView(view, R.id.setting_account_security, "field 'settingAccountSecurity'", TextView.class);
    accountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_my_receiving_address, "field 'settingMyReceivingAddress' and method 'onViewClicked'");
    target.settingMyReceivingAddress = Utils.castView(view, R.id.setting_my_receiving_address, "field 'settingMyReceivingAddress'", TextView.class);
    myReceivingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_online_consulting, "field 'settingOnlineConsulting' and method 'onViewClicked'");
    target.settingOnlineConsulting = Utils.castView(view, R.id.setting_online_consulting, "field 'settingOnlineConsulting'", TextView.class);
    onlineConsultingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_wipe_cache, "field 'settingWipeCache' and method 'onViewClicked'");
    target.settingWipeCache = Utils.castView(view, R.id.setting_wipe_cache, "field 'settingWipeCache'", TextView.class);
    wipeCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click action are only looked up and cast, and this object keeps no
    // reference to them.
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.setting_wipe_cache_size, "field 'cacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_wipe_cache_rl, "field 'settingWipeCacheRl' and method 'onViewClicked'");
    target.settingWipeCacheRl = Utils.castView(view, R.id.setting_wipe_cache_rl, "field 'settingWipeCacheRl'", RelativeLayout.class);
    wipeCacheRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_help_and_feedback, "field 'settingHelpAndFeedback' and method 'onViewClicked'");
    target.settingHelpAndFeedback = Utils.castView(view, R.id.setting_help_and_feedback, "field 'settingHelpAndFeedback'", TextView.class);
    helpAndFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us, "field 'settingAboutUs' and method 'onViewClicked'");
    target.settingAboutUs = Utils.castView(view, R.id.setting_about_us, "field 'settingAboutUs'", TextView.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingCallPhoneService = Utils.findRequiredViewAsType(source, R.id.setting_call_phone_service, "field 'settingCallPhoneService'", TextView.class);
    target.settingCallPhoneServiceNumber = Utils.findRequiredViewAsType(source, R.id.setting_call_phone_service_number, "field 'settingCallPhoneServiceNumber'", TextView.class);
    // The same version_code view serves as the version label and as the trigger for the update
    // check.
    view = Utils.findRequiredView(source, R.id.version_code, "field 'versionCode' and method 'onViewClicked'");
    target.versionCode = Utils.castView(view, R.id.version_code, "field 'versionCode'", TextView.class);
    versionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Header avatar and name, which the profile callback in SettingActivity fills.
    target.mSettingHeadImg = Utils.findRequiredViewAsType(source, R.id.setting_headImg, "field 'mSettingHeadImg'", RoundImageView.class);
    target.mSettingHeadName = Utils.findRequiredViewAsType(source, R.id.setting_head_name, "field 'mSettingHeadName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_call_phone_service_re, "field 'mSettingCallPhoneServiceRe' and method 'onViewClicked'");
    target.mSettingCallPhoneServiceRe = Utils.castView(view, R.id.setting_call_phone_service_re, "field 'mSettingCallPhoneServiceRe'", RelativeLayout.class);
    callPhoneServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required by the layout and assigned to the activity, but given no click listener here.
    target.mVersionNumber = Utils.findRequiredViewAsType(source, R.id.version_number, "field 'mVersionNumber'", TextView.class);
    target.mSettingVersionCode = Utils.findRequiredViewAsType(source, R.id.setting_version_code, "field 'mSettingVersionCode'", RelativeLayout.class);
    // These two ids are required and clickable but go to no activity field, so the kept view is
    // the only way unbind can reach their listeners.
    view = Utils.findRequiredView(source, R.id.setting_personal_data, "method 'onViewClicked'");
    personalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_contact, "method 'onViewClicked'");
    accountContactView = view;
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
    // Reads target into a local before clearing the field, so the fields below can still be reset
    // after the binding is marked cleared.
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws, instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting the activity's view fields drops its references into the view tree. Activity code
    // must not use these fields after unbind.
    target.loginOut = null;
    target.settingAccountSecurity = null;
    target.settingMyReceivingAddress = null;
    target.settingOnlineConsulting = null;
    target.settingWipeCache = null;
    target.cacheSize = null;
    target.settingWipeCacheRl = null;
    target.settingHelpAndFeedback = null;
    target.settingAboutUs = null;
    target.settingCallPhoneService = null;
    target.settingCallPhoneServiceNumber = null;
    target.versionCode = null;
    target.mSettingHeadImg = null;
    target.mSettingHeadName = null;
    target.mSettingCallPhoneServiceRe = null;
    target.mVersionNumber = null;
    target.mSettingVersionCode = null;

    // Each listener is removed before its view reference is dropped. A view that outlives the
    // binding then no longer forwards clicks to the activity.
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    myReceivingAddressView.setOnClickListener(null);
    myReceivingAddressView = null;
    onlineConsultingView.setOnClickListener(null);
    onlineConsultingView = null;
    wipeCacheView.setOnClickListener(null);
    wipeCacheView = null;
    wipeCacheRlView.setOnClickListener(null);
    wipeCacheRlView = null;
    helpAndFeedbackView.setOnClickListener(null);
    helpAndFeedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    versionCodeView.setOnClickListener(null);
    versionCodeView = null;
    callPhoneServiceView.setOnClickListener(null);
    callPhoneServiceView = null;
    personalDataView.setOnClickListener(null);
    personalDataView = null;
    accountContactView.setOnClickListener(null);
    accountContactView = null;
  }
}
