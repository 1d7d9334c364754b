/*
 * Connects MyCooperateActivity's annotated fields and click handler to views in a layout, and
 * releases them again. The constructor looks up each view by id in the source view. The back and
 * submit views also get click listeners that forward to onViewClicked, and they are kept so that
 * unbind can detach those listeners. unbind clears every field and listener, and it may run only
 * once.
 */
package com.tormevex.yimaishop.usercenter.cooperate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCooperateActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and unbind uses that to reject a second call.
   */
  private MyCooperateActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View backView;
  private View submitView;

  @UiThread
  public MyCooperateActivity_ViewBinding(MyCooperateActivity target) {
    // The window's decor view is the default source, so this form needs the activity's content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCooperateActivity_ViewBinding(final MyCooperateActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is absent from the source; the description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.my_cooperate_back, "field 'myCooperateBack' and method 'onViewClicked'");
    target.myCooperateBack = Utils.castView(view, R.id.my_cooperate_back, "field 'myCooperateBack'", ImageView.class);
    backView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This looks up the view and casts it to the field's type in one step, failing if either step
    // fails.
    target.myCooperatePhone = Utils.findRequiredViewAsType(source, R.id.my_cooperate_phone, "field 'myCooperatePhone'", TextView.class);
    target.myCooperatePartner = Utils.findRequiredViewAsType(source, R.id.my_cooperate_partner, "field 'myCooperatePartner'", SuperTextView.class);
    target.myCooperateLogo = Utils.findRequiredViewAsType(source, R.id.my_cooperate_logo, "field 'myCooperateLogo'", CircleImageView.class);
    target.myCooperateVip = Utils.findRequiredViewAsType(source, R.id.my_cooperate_vip, "field 'myCooperateVip'", ImageView.class);
    target.myCooperateName = Utils.findRequiredViewAsType(source, R.id.my_cooperate_name, "field 'myCooperateName'", TextView.class);
    target.myCooperateImg = Utils.findRequiredViewAsType(source, R.id.my_cooperate_img, "field 'myCooperateImg'", ImageView.class);
    target.myCooperateYear = Utils.findRequiredViewAsType(source, R.id.my_cooperate_year, "field 'myCooperateYear'", TextView.class);
    target.myCooperateApply = Utils.findRequiredViewAsType(source, R.id.my_cooperate_apply, "field 'myCooperateApply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_cooperate_submit, "field 'mySubmit' and method 'onViewClicked'");
    target.mySubmit = Utils.castView(view, R.id.my_cooperate_submit, "field 'mySubmit'", SuperTextView.class);
    submitView = view;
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
    MyCooperateActivity target = this.target;
    // A second unbind throws here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCooperateBack = null;
    target.myCooperatePhone = null;
    target.myCooperatePartner = null;
    target.myCooperateLogo = null;
    target.myCooperateVip = null;
    target.myCooperateName = null;
    target.myCooperateImg = null;
    target.myCooperateYear = null;
    target.myCooperateApply = null;
    target.mySubmit = null;

    // The listeners are detached so the views no longer hold a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
