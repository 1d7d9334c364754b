/*
 * Connects ThreeBindComplete to its layout. The platform icon and message view are stored in its
 * fields, and the submit view is stored as a SuperTextView and wired so a tap calls onViewClicked.
 * unbind clears those fields, detaches the listener and refuses a second call.
 */
package com.tormevex.yimaishop.login;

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

public class ThreeBindComplete_ViewBinding implements Unbinder {
  private ThreeBindComplete target;

  private View view2131493155;

  @UiThread
  public ThreeBindComplete_ViewBinding(ThreeBindComplete target) {
    // Binds against the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeBindComplete_ViewBinding(final ThreeBindComplete target, View source) {
    this.target = target;

    View view;
    target.platform = Utils.findRequiredViewAsType(source, R.id.three_login_complete_platform, "field 'platform'", ImageView.class);
    target.completeMsg = Utils.findRequiredViewAsType(source, R.id.three_login_complete_msg, "field 'completeMsg'", TextView.class);
    // The same view serves both the field and the click method, so it is looked up once and cast
    // afterwards; castView throws if it is not a SuperTextView.
    view = Utils.findRequiredView(source, R.id.three_login_complete_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.three_login_complete_submit, "field 'submit'", SuperTextView.class);
    view2131493155 = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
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
    ThreeBindComplete target = this.target;
    // Throws on a repeated unbind rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.platform = null;
    target.completeMsg = null;
    target.submit = null;

    view2131493155.setOnClickListener(null);
    view2131493155 = null;
  }
}
