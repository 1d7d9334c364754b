/*
 * Binds a ChangeNickNameActivity's views. The constructor finds the nickname ClearEditText and the
 * submit view under a root, which defaults to the window's decor view. It routes taps on the
 * submit view to the activity's no-argument onClick, and unbind undoes both.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  private ChangeNickNameActivity target;

  private View view2131297473;

  @UiThread
  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.change_nick_name_et, "field 'name'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.change_nick_name_submit, "method 'onClick'");
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNickNameActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of quietly nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the view.
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
  }
}
