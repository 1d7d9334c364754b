/*
 * Links License's licensePic field to the license_pic ImageView found under a root view, and sets
 * it back to null in unbind. The one-argument constructor searches the window's decor view.
 */
package com.tormevex.yimaishop.shopstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

@SuppressWarnings("ALL")
public class License_ViewBinding implements Unbinder {
  private License target;

  @UiThread
  public License_ViewBinding(License target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public License_ViewBinding(License target, View source) {
    this.target = target;

    target.licensePic = Utils.findRequiredViewAsType(source, R.id.license_pic, "field 'licensePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    License target = this.target;
    // Only the first call to unbind clears the field; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licensePic = null;
  }
}
