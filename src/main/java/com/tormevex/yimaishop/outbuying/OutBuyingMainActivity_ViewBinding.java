/*
 * Binds OutBuyingMainActivity's tab strip and view pager and sends clicks on three views to its
 * onClick. unbind undoes this and throws if called a second time, because target is already null
 * by then.
 */
package com.tormevex.yimaishop.outbuying;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tormevex.yimaishop.R;

public class OutBuyingMainActivity_ViewBinding implements Unbinder {
  private OutBuyingMainActivity target;

  /**
   * Held only so unbind can detach this view's listener. The two view fields below do the same for
   * the tab image and the search view.
   */
  private View view2131298453;

  private View view2131298457;

  private View view2131298456;

  @UiThread
  public OutBuyingMainActivity_ViewBinding(OutBuyingMainActivity target) {
    // Searches the activity's whole window, so each required id must exist somewhere in its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutBuyingMainActivity_ViewBinding(final OutBuyingMainActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.out_buy_tab, "field 'tab'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.out_buy_viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.out_buy_back, "method 'onClick'");
    view2131298453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view to the same onClick, so the activity must tell
        // the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_buy_tab_img, "method 'onClick'");
    view2131298457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_buy_search, "method 'onClick'");
    view2131298456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutBuyingMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    view2131298453.setOnClickListener(null);
    view2131298453 = null;
    view2131298457.setOnClickListener(null);
    view2131298457 = null;
    view2131298456.setOnClickListener(null);
    view2131298456 = null;
  }
}
