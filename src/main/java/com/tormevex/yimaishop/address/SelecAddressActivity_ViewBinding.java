/*
 * Wires SelecAddressActivity's frame layout and its three close-type buttons to the activity. Each
 * button gets a debounced listener that passes the clicked view to onViewClicked, whose switch on
 * the view id picks the branch. unbind drops the field and all three listeners, and it refuses a
 * second call.
 */
package com.tormevex.yimaishop.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class SelecAddressActivity_ViewBinding implements Unbinder {
  private SelecAddressActivity target;

  /**
   * Each bound button is kept in its own field only so that unbind can remove its listener.
   */
  private View view2131296328;

  private View view2131298561;

  private View view2131296327;

  @UiThread
  public SelecAddressActivity_ViewBinding(SelecAddressActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelecAddressActivity_ViewBinding(final SelecAddressActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // This is a required lookup, so a layout without addr_img fails the bind instead of leaving
    // the button unwired.
    view = Utils.findRequiredView(source, R.id.addr_img, "method 'onViewClicked'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwarding p0 lets the single onViewClicked method tell the three buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_Re, "method 'onViewClicked'");
    view2131298561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addr_back, "method 'onViewClicked'");
    view2131296327 = view;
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
    SelecAddressActivity target = this.target;
    // Setting target to null first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;

    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131298561.setOnClickListener(null);
    view2131298561 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
