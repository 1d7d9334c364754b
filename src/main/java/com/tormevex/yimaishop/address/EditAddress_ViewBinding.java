/*
 * Connects the views of EditAddress to its fields and its click handler. The constructor finds
 * each required view by id and assigns name, phone, address01, postalCode and address03. It
 * attaches debouncing listeners to address01, the submit button and address02, and all three
 * forward to onViewClicked. unbind undoes all of this and may run only once per instance.
 */
package com.tormevex.yimaishop.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class EditAddress_ViewBinding implements Unbinder {
  private EditAddress target;

  private View address01ClickView;

  private View submitClickView;

  private View address02ClickView;

  @UiThread
  public EditAddress_ViewBinding(EditAddress target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddress_ViewBinding(final EditAddress target, View source) {
    this.target = target;

    View view;
    // If a view with this id is missing, the lookup fails with the quoted description instead of
    // leaving the field null.
    target.name = Utils.findRequiredViewAsType(source, R.id.add_address_name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.add_address_phone, "field 'phone'", EditText.class);
    // address01 is both a field and a click target, so it is found once and then cast, and the
    // field and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.add_address_address01, "field 'address01' and method 'onViewClicked'");
    target.address01 = Utils.castView(view, R.id.add_address_address01, "field 'address01'", TextView.class);
    address01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.add_address_postal_code, "field 'postalCode'", EditText.class);
    target.address03 = Utils.findRequiredViewAsType(source, R.id.add_address_postal_address03, "field 'address03'", EditText.class);
    // Submit and address02 are kept only so unbind can remove their listeners; the activity holds
    // no field for them.
    view = Utils.findRequiredView(source, R.id.add_address_sumbit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_address02, "method 'onViewClicked'");
    address02ClickView = view;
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
    EditAddress target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.address01 = null;
    target.postalCode = null;
    target.address03 = null;

    // Removing the listeners drops the views' references back to the activity before the fields
    // are cleared.
    address01ClickView.setOnClickListener(null);
    address01ClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    address02ClickView.setOnClickListener(null);
    address02ClickView = null;
  }
}
