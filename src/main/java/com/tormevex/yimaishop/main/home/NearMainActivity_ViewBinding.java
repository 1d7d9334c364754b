/*
 * Binds NearMainActivity's viewPager and tabLayoutView fields to the views with ids main_viewpager
 * and main_tab found under a root view, and sets both fields back to null in unbind. The binding
 * keeps a reference to the activity only until unbind runs. A second unbind call then throws,
 * because target is already null.
 */
package com.tormevex.yimaishop.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.NoScrollViewPager;
import com.tormevex.libcomm.view.TabLayoutView;
import com.tormevex.yimaishop.R;

public class NearMainActivity_ViewBinding implements Unbinder {
  private NearMainActivity target;

  @UiThread
  public NearMainActivity_ViewBinding(NearMainActivity target) {
    // Without an explicit root, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearMainActivity_ViewBinding(NearMainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayoutView = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'tabLayoutView'", TabLayoutView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayoutView = null;
  }
}
