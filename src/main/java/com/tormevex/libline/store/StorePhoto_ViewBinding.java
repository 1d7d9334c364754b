/*
 * Binds StorePhoto's tab bar and pager either from the activity window's decor view or from a
 * given root, and nulls both on unbind.
 */
package com.tormevex.libline.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tormevex.libline.R;

public class StorePhoto_ViewBinding implements Unbinder {
  private StorePhoto target;

  @UiThread
  public StorePhoto_ViewBinding(StorePhoto target) {
    // The decor view as root lets the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePhoto_ViewBinding(StorePhoto target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.collage_hp_tab, "field 'tab'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.collage_hp_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePhoto target = this.target;
    // Unbinding can happen only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;
  }
}
