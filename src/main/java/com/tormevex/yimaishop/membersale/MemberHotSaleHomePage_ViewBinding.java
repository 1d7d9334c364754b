/*
 * Connects the activity's tab and pager fields to views found by id, and sends clicks on the back,
 * tab image and search views to its onClick. unbind reverses every step, clearing target first so
 * that a second unbind throws and listeners don't stay attached.
 */
package com.tormevex.yimaishop.membersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tormevex.yimaishop.R;

public class MemberHotSaleHomePage_ViewBinding implements Unbinder {
  /**
   * Also marks whether bindings are live: unbind sets it to null, and a null target means the
   * bindings are already cleared.
   */
  private MemberHotSaleHomePage target;

  /**
   * The three clicked views are kept only so unbind can detach their listeners.
   */
  private View viewOutBuyBack;

  private View viewOutBuyTabImg;

  private View viewOutBuySearch;

  @UiThread
  public MemberHotSaleHomePage_ViewBinding(MemberHotSaleHomePage target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberHotSaleHomePage_ViewBinding(final MemberHotSaleHomePage target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is absent or of the wrong
    // type.
    target.tab = Utils.findRequiredViewAsType(source, R.id.out_buy_tab, "field 'tab'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.out_buy_viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.out_buy_back, "method 'onClick'");
    viewOutBuyBack = view;
    // The debouncing base class filters rapid repeat clicks before doClick forwards to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_buy_tab_img, "method 'onClick'");
    viewOutBuyTabImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_buy_search, "method 'onClick'");
    viewOutBuySearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberHotSaleHomePage target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;

    // Detaching the listeners drops their references to the activity held by these views.
    viewOutBuyBack.setOnClickListener(null);
    viewOutBuyBack = null;
    viewOutBuyTabImg.setOnClickListener(null);
    viewOutBuyTabImg = null;
    viewOutBuySearch.setOnClickListener(null);
    viewOutBuySearch = null;
  }
}
