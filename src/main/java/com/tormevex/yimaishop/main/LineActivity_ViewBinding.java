/*
 * Binds LineActivity's NoScrollViewPager field by view id and clears it on unbind.
 */
package com.tormevex.yimaishop.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.NoScrollViewPager;
import com.tormevex.yimaishop.R;

public class LineActivity_ViewBinding implements Unbinder {
  private LineActivity target;

  @UiThread
  public LineActivity_ViewBinding(LineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineActivity_ViewBinding(LineActivity target, View source) {
    this.target = target;

    // The lookup fails if the layout has no line_viewpager of that type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.line_viewpager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
