/*
 * Looks up FragmentLoadActivity's pager and back-arrow views by id inside a root view, stores them
 * in its fields, and clears those fields again on unbind.
 */
package com.tormevex.yimaishop.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.NoScrollViewPager;
import com.tormevex.yimaishop.R;

public class FragmentLoadActivity_ViewBinding implements Unbinder {
  private FragmentLoadActivity target;

  @UiThread
  public FragmentLoadActivity_ViewBinding(FragmentLoadActivity target) {
    // Searching the window's decor view finds the views only after the activity has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentLoadActivity_ViewBinding(FragmentLoadActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.base_nav_back, "field 'backimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLoadActivity target = this.target;
    // A second unbind throws because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.backimg = null;
  }
}
