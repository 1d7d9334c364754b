/*
 * Connects BusinessStep02 to its layout. It looks up each view by id under a root view, stores the
 * display views in the activity's fields, and gives six clickable views listeners that all forward
 * to onViewClicked. The clickable views are kept here so unbind can detach their listeners and
 * clear every field when the screen is done; unbind may run only once.
 */
package com.tormevex.yimaishop.usercenter.business;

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

public class BusinessStep02_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private BusinessStep02 target;

  private View sumbitClick;
  private View textClick;
  private View idCardClick;
  private View bussinessPicClick;
  private View logoClick;
  private View inPactClick;

  @UiThread
  public BusinessStep02_ViewBinding(BusinessStep02 target) {
    // With no root given, the activity window's decor view is searched, so any view in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessStep02_ViewBinding(final BusinessStep02 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description string when the id is absent. A layout that
    // lacks one of these views therefore fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.busubness_step02_sumbit, "field 'sumbit' and method 'onViewClicked'");
    target.sumbit = Utils.castView(view, R.id.busubness_step02_sumbit, "field 'sumbit'", SuperTextView.class);
    sumbitClick = view;
    // DebouncingOnClickListener drops clicks that follow the first one too closely, which absorbs
    // fast double taps on buttons such as submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // BusinessStep02.initView later replaces the listener set on text here.
    view = Utils.findRequiredView(source, R.id.busubness_step02_text, "field 'text' and method 'onViewClicked'");
    target.text = Utils.castView(view, R.id.busubness_step02_text, "field 'text'", TextView.class);
    textClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity only reads or writes these status views and the checkbox, so they get no
    // listener.
    target.idCardStatus = Utils.findRequiredViewAsType(source, R.id.busubness_step02_id_card_status, "field 'idCardStatus'", TextView.class);
    target.bussinessStatus = Utils.findRequiredViewAsType(source, R.id.busubness_step02_bussiness_pic_name_status, "field 'bussinessStatus'", TextView.class);
    target.logoStatus = Utils.findRequiredViewAsType(source, R.id.busubness_step02_logo_status, "field 'logoStatus'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.busubness_step02_check, "field 'check'", CheckBox.class);
    target.entityInPactStatus = Utils.findRequiredViewAsType(source, R.id.entity_busubness_step02_bussiness_in_pact_status, "field 'entityInPactStatus'", TextView.class);
    // The upload rows are bound only for clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.busubness_step02_id_card, "method 'onViewClicked'");
    idCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.busubness_step02_bussiness_pic, "method 'onViewClicked'");
    bussinessPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.busubness_step02_logo, "method 'onViewClicked'");
    logoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entity_busubness_step02_in_pact_rl, "method 'onViewClicked'");
    inPactClick = view;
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
    BusinessStep02 target = this.target;
    // target is nulled first, so a second call to unbind always fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sumbit = null;
    target.text = null;
    target.idCardStatus = null;
    target.bussinessStatus = null;
    target.logoStatus = null;
    target.check = null;
    target.entityInPactStatus = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    sumbitClick.setOnClickListener(null);
    sumbitClick = null;
    textClick.setOnClickListener(null);
    textClick = null;
    idCardClick.setOnClickListener(null);
    idCardClick = null;
    bussinessPicClick.setOnClickListener(null);
    bussinessPicClick = null;
    logoClick.setOnClickListener(null);
    logoClick = null;
    inPactClick.setOnClickListener(null);
    inPactClick = null;
  }
}
