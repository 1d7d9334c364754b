/*
 * Binds ChangePassword's three PasswordEditText fields (old, new and confirm) from the given root,
 * which defaults to the window's decor view, and unbind sets them back to null. No click handler
 * is attached here, because the activity submits through its header's right click.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libcomm.utils.PasswordEditText;
import com.tormevex.yimaishop.R;

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target, View source) {
    this.target = target;

    target.oldps = Utils.findRequiredViewAsType(source, R.id.changeps_name, "field 'oldps'", PasswordEditText.class);
    target.ps01 = Utils.findRequiredViewAsType(source, R.id.changeps_ps01, "field 'ps01'", PasswordEditText.class);
    target.ps02 = Utils.findRequiredViewAsType(source, R.id.changeps_ps02, "field 'ps02'", PasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassword target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldps = null;
    target.ps01 = null;
    target.ps02 = null;
  }
}
