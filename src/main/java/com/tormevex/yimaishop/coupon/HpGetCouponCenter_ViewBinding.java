/*
 * Binds HpGetCouponCenter's tab strip and pager and wires its three click targets, keeping each
 * clicked view so that unbind can detach its listener. The one-argument constructor binds against
 * the activity's window decor view.
 */
package com.tormevex.yimaishop.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tormevex.yimaishop.R;

public class HpGetCouponCenter_ViewBinding implements Unbinder {
  private HpGetCouponCenter target;

  private View tabImgView;
  private View baseNavBackView;
  private View baseNavRightImgView;

  @UiThread
  public HpGetCouponCenter_ViewBinding(HpGetCouponCenter target) {
    // Uses the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpGetCouponCenter_ViewBinding(final HpGetCouponCenter target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.coupon_hp_tab, "field 'tab'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.coupon_hp_viewpager, "field 'viewpager'", ViewPager.class);
    // The tab image calls the no-argument onViewClicked; the two nav views below call the overload
    // that takes the view and switches on its id.
    view = Utils.findRequiredView(source, R.id.coupon_hp_tab_img, "method 'onViewClicked'");
    tabImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps opens the popup
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_nav_back, "method 'onViewClicked'");
    baseNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_nav_right_img, "method 'onViewClicked'");
    baseNavRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HpGetCouponCenter target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;

    // Listeners are removed before the view references are dropped.
    tabImgView.setOnClickListener(null);
    tabImgView = null;
    baseNavBackView.setOnClickListener(null);
    baseNavBackView = null;
    baseNavRightImgView.setOnClickListener(null);
    baseNavRightImgView = null;
  }
}
