/*
 * Binds ChangeName's name field and sends clicks on the submit view to its onClick. unbind nulls
 * the field, detaches the listener, and throws IllegalStateException if the bindings were already
 * cleared.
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

public class ChangeName_ViewBinding implements Unbinder {
  private ChangeName target;

  /**
   * Submit view, held only so unbind can remove its listener.
   */
  private View view2131296522;

  @UiThread
  public ChangeName_ViewBinding(ChangeName target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeName_ViewBinding(final ChangeName target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a ClearEditText.
    target.name = Utils.findRequiredViewAsType(source, R.id.change_name_et, "field 'name'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.change_name_submit, "method 'onClick'");
    view2131296522 = view;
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
    ChangeName target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;

    // Dropping the listener releases its captured reference to the activity.
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
