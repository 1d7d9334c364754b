/*
 * Connects UpAgentDetailActivity's fields and click handling to a root view. Each of the four
 * clickable views is looked up as required, cast to its field type, stored on the target and given
 * a debouncing listener that forwards to target.onClick; noticeText is only looked up. unbind
 * reverses this by clearing the target's fields and detaching the listeners, and it may run only
 * once.
 */
package com.tormevex.yimaishop.usercenter.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class UpAgentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which makes a second unbind throw.
   */
  private UpAgentDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners from these views.
   */
  private View cityAddressBtnView;
  private View agreeCheckBoxView;
  private View agreeMsgBtnView;
  private View nextStepBtnView;

  @UiThread
  public UpAgentDetailActivity_ViewBinding(UpAgentDetailActivity target) {
    // For an activity, the window's decor view serves as the root that holds every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpAgentDetailActivity_ViewBinding(final UpAgentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.city_address_btn, "field 'cityAddressBtn' and method 'onClick'");
    target.cityAddressBtn = Utils.castView(view, R.id.city_address_btn, "field 'cityAddressBtn'", TextView.class);
    cityAddressBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_check_box, "field 'agreeCheckBox' and method 'onClick'");
    target.agreeCheckBox = Utils.castView(view, R.id.agree_check_box, "field 'agreeCheckBox'", CheckBox.class);
    agreeCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_msg_btn, "field 'agreeMsgBtn' and method 'onClick'");
    target.agreeMsgBtn = Utils.castView(view, R.id.agree_msg_btn, "field 'agreeMsgBtn'", TextView.class);
    agreeMsgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no click handler, so it is only found and cast in one step.
    target.noticeText = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'noticeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'nextStepBtn' and method 'onClick'");
    target.nextStepBtn = Utils.castView(view, R.id.next_step_btn, "field 'nextStepBtn'", SuperTextView.class);
    nextStepBtnView = view;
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
    UpAgentDetailActivity target = this.target;
    // A second unbind fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityAddressBtn = null;
    target.agreeCheckBox = null;
    target.agreeMsgBtn = null;
    target.noticeText = null;
    target.nextStepBtn = null;

    // Clearing the listeners drops the views' references to the activity's click handler.
    cityAddressBtnView.setOnClickListener(null);
    cityAddressBtnView = null;
    agreeCheckBoxView.setOnClickListener(null);
    agreeCheckBoxView = null;
    agreeMsgBtnView.setOnClickListener(null);
    agreeMsgBtnView = null;
    nextStepBtnView.setOnClickListener(null);
    nextStepBtnView = null;
  }
}
