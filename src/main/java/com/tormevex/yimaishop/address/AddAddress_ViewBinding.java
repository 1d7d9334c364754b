/*
 * Connects AddAddress's annotated fields and click handler to the views of its layout, and undoes
 * that on unbind. The constructor finds each view by id and casts it to its field's type. It gives
 * the three clickable views a debouncing listener that forwards to onViewClicked, and unbind
 * reverses each of these steps.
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

public class AddAddress_ViewBinding implements Unbinder {
  private AddAddress target;

  private View address01View;

  private View address02View;

  private View submitView;

  @UiThread
  public AddAddress_ViewBinding(AddAddress target) {
    // Looks the views up in the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddress_ViewBinding(final AddAddress target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.add_address_name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.add_address_phone, "field 'phone'", EditText.class);
    // address01 is both a field and a click target, so its view is found once, cast into the field
    // and kept for unbinding. address02 is a click target only and has no field.
    view = Utils.findRequiredView(source, R.id.add_address_address01, "field 'address01' and method 'onViewClicked'");
    target.address01 = Utils.castView(view, R.id.add_address_address01, "field 'address01'", TextView.class);
    address01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.add_address_postal_code, "field 'postalCode'", EditText.class);
    target.address03 = Utils.findRequiredViewAsType(source, R.id.add_address_postal_address03, "field 'address03'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_address_address02, "method 'onViewClicked'");
    address02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_sumbit, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap on submit calls onViewClicked once.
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
    AddAddress target = this.target;
    // Clearing target first makes a second unbind throw. The fields are nulled and listeners
    // removed so that the views no longer reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.address01 = null;
    target.postalCode = null;
    target.address03 = null;

    address01View.setOnClickListener(null);
    address01View = null;
    address02View.setOnClickListener(null);
    address02View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
