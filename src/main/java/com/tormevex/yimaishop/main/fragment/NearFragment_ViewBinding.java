/*
 * Binds NearFragment's toolbar back icon and title fields to its layout, and sends debounced
 * clicks on the add, reduce and location views to onViewClicked. That method tells them apart by
 * view id. The three clickable views are kept in fields so unbind can remove their listeners.
 * unbind nulls the fragment's fields and throws if called a second time.
 */
package com.tormevex.yimaishop.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class NearFragment_ViewBinding implements Unbinder {
  private NearFragment target;

  private View view2131296308;

  private View view2131298365;

  private View view2131297777;

  @UiThread
  public NearFragment_ViewBinding(final NearFragment target, View source) {
    this.target = target;

    View view;
    // Both views are required, so binding fails if the layout lacks either id.
    target.baseNavBack = Utils.findRequiredViewAsType(source, R.id.base_nav_back, "field 'baseNavBack'", ImageView.class);
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    // The zoom and location controls are only click targets with no fragment field; the private
    // view fields are the only references kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reduce, "method 'onViewClicked'");
    view2131298365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
    view2131297777 = view;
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
    NearFragment target = this.target;
    // target marks whether binding is still active, so a second unbind throws here instead of
    // acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseNavBack = null;
    target.baseToolbarTitle = null;

    // Each listener holds the fragment, so removing them stops clicks reaching the fragment after
    // unbind.
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131298365.setOnClickListener(null);
    view2131298365 = null;
    view2131297777.setOnClickListener(null);
    view2131297777 = null;
  }
}
