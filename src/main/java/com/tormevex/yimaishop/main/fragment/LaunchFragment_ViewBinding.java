/*
 * Wires LaunchFragment's launchBg and launchJump fields to views in its layout, and routes
 * debounced clicks on the jump view to onViewClicked. The jump view is kept in a field so unbind
 * can remove its listener. unbind nulls the fragment's fields and throws if it is called a second
 * time.
 */
package com.tormevex.yimaishop.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class LaunchFragment_ViewBinding implements Unbinder {
  private LaunchFragment target;

  private View view2131297497;

  @UiThread
  public LaunchFragment_ViewBinding(final LaunchFragment target, View source) {
    this.target = target;

    View view;
    target.launchBg = Utils.findRequiredViewAsType(source, R.id.launch_bg, "field 'launchBg'", RelativeLayout.class);
    // The jump view is both a field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.launch_jump, "field 'launchJump' and method 'onViewClicked'");
    target.launchJump = Utils.castView(view, R.id.launch_jump, "field 'launchJump'", ImageView.class);
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.launchBg = null;
    target.launchJump = null;

    // Dropping the listener releases its reference to the fragment.
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
  }
}
