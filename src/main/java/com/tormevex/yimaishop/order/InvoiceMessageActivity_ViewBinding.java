/*
 * Connects InvoiceMessageActivity to its layout. The constructor looks up each view by id and
 * casts it into the activity's matching field. For clickable ids it also installs a listener that
 * forwards the click to the activity's onClick. ButterKnife.bind in the activity's onCreate
 * reaches this class by its name. Every clicked view is also kept here so unbind can detach its
 * listener; after that the activity's fields are null, and a second unbind throws.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class InvoiceMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private InvoiceMessageActivity target;

  /**
   * These references are kept only so unbind can remove each listener. The two type rows have no
   * field in the activity, so these are the only references to them.
   */
  private View notClickView;
  private View defaultClickView;
  private View okClickView;
  private View typeIvClickView;
  private View companyIvClickView;
  private View typeCbClickView;
  private View typeCompanyClickView;

  @UiThread
  public InvoiceMessageActivity_ViewBinding(InvoiceMessageActivity target) {
    // With no root given, the search covers the whole window through its decor view, so any id in
    // the activity's content view is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceMessageActivity_ViewBinding(final InvoiceMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.invoice_message_not, "field 'invoiceMessageNot' and method 'onClick'");
    target.invoiceMessageNot = Utils.castView(view, R.id.invoice_message_not, "field 'invoiceMessageNot'", SuperTextView.class);
    notClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run past the
    // current one, so a second tap delivered before then is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_message_default, "field 'invoiceMessageDefault' and method 'onClick'");
    target.invoiceMessageDefault = Utils.castView(view, R.id.invoice_message_default, "field 'invoiceMessageDefault'", SuperTextView.class);
    defaultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_message_ok, "field 'invoiceMessageOk' and method 'onClick'");
    target.invoiceMessageOk = Utils.castView(view, R.id.invoice_message_ok, "field 'invoiceMessageOk'", SuperTextView.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need only a reference and no click handling are found and cast in one call.
    target.invoiceMessageNotLl = Utils.findRequiredViewAsType(source, R.id.invoice_message_not_ll, "field 'invoiceMessageNotLl'", LinearLayout.class);
    target.type_ll = Utils.findRequiredViewAsType(source, R.id.invoice_message_type_ll, "field 'type_ll'", LinearLayout.class);
    target.invoiceMessageNumber = Utils.findRequiredViewAsType(source, R.id.invoice_message_number, "field 'invoiceMessageNumber'", EditText.class);
    target.invoiceMessageNumberLl = Utils.findRequiredViewAsType(source, R.id.invoice_message_number_ll, "field 'invoiceMessageNumberLl'", LinearLayout.class);
    target.mEdCompanyNumber = Utils.findRequiredViewAsType(source, R.id.invoice_message_company_number, "field 'mEdCompanyNumber'", EditText.class);
    target.companyNumberLl = Utils.findRequiredViewAsType(source, R.id.invoice_message_company_number_ll, "field 'companyNumberLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.invoice_message_type_iv, "field 'typeIv' and method 'onClick'");
    target.typeIv = Utils.castView(view, R.id.invoice_message_type_iv, "field 'typeIv'", ImageView.class);
    typeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_message_type_company_iv, "field 'companyIv' and method 'onClick'");
    target.companyIv = Utils.castView(view, R.id.invoice_message_type_company_iv, "field 'companyIv'", ImageView.class);
    companyIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two ids have no field in the activity, only a click route to onClick.
    view = Utils.findRequiredView(source, R.id.invoice_message_type_cb, "method 'onClick'");
    typeCbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_message_type_company, "method 'onClick'");
    typeCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvoiceMessageActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.invoiceMessageNot = null;
    target.invoiceMessageDefault = null;
    target.invoiceMessageOk = null;
    target.invoiceMessageNotLl = null;
    target.type_ll = null;
    target.invoiceMessageNumber = null;
    target.invoiceMessageNumberLl = null;
    target.mEdCompanyNumber = null;
    target.companyNumberLl = null;
    target.typeIv = null;
    target.companyIv = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    notClickView.setOnClickListener(null);
    notClickView = null;
    defaultClickView.setOnClickListener(null);
    defaultClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
    typeIvClickView.setOnClickListener(null);
    typeIvClickView = null;
    companyIvClickView.setOnClickListener(null);
    companyIvClickView = null;
    typeCbClickView.setOnClickListener(null);
    typeCbClickView = null;
    typeCompanyClickView.setOnClickListener(null);
    typeCompanyClickView = null;
  }
}
