/*
 * Connects AddBankActivity's views and its onViewClicked handler to the layout in ButterKnife
 * form. The constructor fills ten fields on the target from lookups under a root view. It also
 * attaches debouncing listeners to five clickable views: bank name, submit, person tab, company
 * tab and get-code. Each listener passes the view to onViewClicked, whose switch on the view id
 * picks the action. unbind nulls the ten fields and detaches the five listeners, and a second call
 * throws IllegalStateException.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class AddBankActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards shows the binding has been released.
   */
  private AddBankActivity target;

  /**
   * Each of the five click views is kept only so unbind can detach its listener.
   */
  private View bankNameClick;

  private View submitClick;

  private View personClick;

  private View companyClick;

  private View getCodeClick;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view has the wrong type,
    // so the layout and field types must agree.
    target.name = Utils.findRequiredViewAsType(source, R.id.add_bank_card_name, "field 'name'", EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.add_bank_card_num, "field 'num'", EditText.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.add_bank_card_bank, "field 'bank'", EditText.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", EditText.class);
    // Views that are both a field and a click source are found once and then cast, so one lookup
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.add_bank_card_bank_name, "field 'bank_name' and method 'onViewClicked'");
    target.bank_name = Utils.castView(view, R.id.add_bank_card_bank_name, "field 'bank_name'", TextView.class);
    bankNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_card_bank_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.add_bank_card_bank_submit, "field 'submit'", SuperTextView.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_card_person, "field 'addBankCardPerson' and method 'onViewClicked'");
    target.addBankCardPerson = Utils.castView(view, R.id.add_bank_card_person, "field 'addBankCardPerson'", TextView.class);
    personClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_card_company, "field 'addBankCardCompany' and method 'onViewClicked'");
    target.addBankCardCompany = Utils.castView(view, R.id.add_bank_card_company, "field 'addBankCardCompany'", TextView.class);
    companyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two tab underlines are plain Views with no cast and no listener; selectPerson and
    // selectCompany only change their background color.
    target.addBankCardPersonLine = Utils.findRequiredView(source, R.id.add_bank_card_person_line, "field 'addBankCardPersonLine'");
    target.addBankCardCompanyLine = Utils.findRequiredView(source, R.id.add_bank_card_company_line, "field 'addBankCardCompanyLine'");
    // The get-code button has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.get_code, "method 'onViewClicked'");
    getCodeClick = view;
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
    AddBankActivity target = this.target;
    // Fails on a second call, so the activity must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten view fields are nulled; the activity must not use them after unbind.
    target.name = null;
    target.num = null;
    target.bank = null;
    target.inputCode = null;
    target.bank_name = null;
    target.submit = null;
    target.addBankCardPerson = null;
    target.addBankCardCompany = null;
    target.addBankCardPersonLine = null;
    target.addBankCardCompanyLine = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    bankNameClick.setOnClickListener(null);
    bankNameClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
    personClick.setOnClickListener(null);
    personClick = null;
    companyClick.setOnClickListener(null);
    companyClick = null;
    getCodeClick.setOnClickListener(null);
    getCodeClick = null;
  }
}
