/*
 * Assigns AccoutManageActivity's three view fields from a layout root and clears them on unbind.
 * The one-argument constructor uses the window's decor view as that root, and each lookup fails if
 * its id is missing or has another type. No click listeners are attached. unbind can run once;
 * after that the target is null and a second call throws.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccoutManageActivity_ViewBinding implements Unbinder {
  private AccoutManageActivity target;

  @UiThread
  public AccoutManageActivity_ViewBinding(AccoutManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccoutManageActivity_ViewBinding(AccoutManageActivity target, View source) {
    this.target = target;

    target.accountManageImg = Utils.findRequiredViewAsType(source, R.id.account_manage_img, "field 'accountManageImg'", CircleImageView.class);
    target.accountManageName = Utils.findRequiredViewAsType(source, R.id.account_manage_name, "field 'accountManageName'", TextView.class);
    target.accountManageCode = Utils.findRequiredViewAsType(source, R.id.account_manage_code, "field 'accountManageCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccoutManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.accountManageImg = null;
    target.accountManageName = null;
    target.accountManageCode = null;
  }
}
