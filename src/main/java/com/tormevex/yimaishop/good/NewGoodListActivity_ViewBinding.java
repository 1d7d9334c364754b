/*
 * Wires the good-list screen's views into NewGoodListActivity's fields and routes their clicks
 * back to it, then undoes both. The constructor looks up each view by id under a root view, checks
 * it against the field's declared type and assigns it to the activity. Eight of those views also
 * get a click listener that forwards to onViewClicked, and each of those eight is kept in a
 * private field here. unbind may run only once after a completed constructor: it nulls the
 * activity's fields, detaches the eight listeners and drops the kept views.
 */
package com.tormevex.yimaishop.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.GoTopRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewGoodListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private NewGoodListActivity target;

  /**
   * Each of these view fields holds one clickable view so unbind can remove its listener later;
   * all eight are set together in the constructor and cleared together in unbind.
   */
  private View view2131298144;

  private View view2131298156;

  private View view2131298159;

  private View view2131298153;

  private View view2131298147;

  private View view2131298150;

  private View view2131298160;

  private View view2131298154;

  @UiThread
  public NewGoodListActivity_ViewBinding(NewGoodListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGoodListActivity_ViewBinding(final NewGoodListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the string only feeds that
    // error message; castView then checks the type, so a layout where this id is not an ImageView
    // fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.good_list_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.good_list_back, "field 'back'", ImageView.class);
    view2131298144 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the first one
    // has been handled; the clicked view is passed on, so one onViewClicked method serves several
    // views and learns which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which does the lookup and
    // type check in one call and keeps no local reference.
    target.search = Utils.findRequiredViewAsType(source, R.id.good_list_search, "field 'search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.good_list_shop_car, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = Utils.castView(view, R.id.good_list_shop_car, "field 'shopCar'", ImageView.class);
    view2131298156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_list_class, "field 'listClass' and method 'onViewClicked'");
    target.listClass = Utils.castView(view, R.id.good_list_class, "field 'listClass'", ImageView.class);
    view2131298159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodList01Tv = Utils.findRequiredViewAsType(source, R.id.good_list_01_tv, "field 'goodList01Tv'", TextView.class);
    target.goodList01Img = Utils.findRequiredViewAsType(source, R.id.good_list_01_img, "field 'goodList01Img'", ImageView.class);
    // The clickable row containers, not their inner text and image views, carry the listeners for
    // these filter entries.
    view = Utils.findRequiredView(source, R.id.good_list_01_Re, "field 'goodList01Re' and method 'onViewClicked'");
    target.goodList01Re = Utils.castView(view, R.id.good_list_01_Re, "field 'goodList01Re'", RelativeLayout.class);
    view2131298153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodList02Tv = Utils.findRequiredViewAsType(source, R.id.good_list_02_tv, "field 'goodList02Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_list_02_Re, "field 'goodList02Re' and method 'onViewClicked'");
    target.goodList02Re = Utils.castView(view, R.id.good_list_02_Re, "field 'goodList02Re'", RelativeLayout.class);
    view2131298147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodList03Tv = Utils.findRequiredViewAsType(source, R.id.good_list_03_tv, "field 'goodList03Tv'", TextView.class);
    target.goodList03Img = Utils.findRequiredViewAsType(source, R.id.good_list_03_img, "field 'goodList03Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.good_list_03_Re, "field 'goodList03Re' and method 'onViewClicked'");
    target.goodList03Re = Utils.castView(view, R.id.good_list_03_Re, "field 'goodList03Re'", RelativeLayout.class);
    view2131298150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodList04Tv = Utils.findRequiredViewAsType(source, R.id.good_list_04_tv, "field 'goodList04Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_list_04_Re, "field 'goodList04Re' and method 'onViewClicked'");
    target.goodList04Re = Utils.castView(view, R.id.good_list_04_Re, "field 'goodList04Re'", RelativeLayout.class);
    view2131298160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodListSelect = Utils.findRequiredViewAsType(source, R.id.good_list_select, "field 'goodListSelect'", LinearLayout.class);
    target.goodListHead = Utils.findRequiredViewAsType(source, R.id.good_list_head, "field 'goodListHead'", RelativeLayout.class);
    // The list, refresh container and head are bound only as fields; their behaviour is set up by
    // the activity itself.
    target.mList = Utils.findRequiredViewAsType(source, R.id.good_list_recyclerView, "field 'mList'", GoTopRecylerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.good_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.goodlist_gotop, "field 'goodlistGotop' and method 'onViewClicked'");
    target.goodlistGotop = Utils.castView(view, R.id.goodlist_gotop, "field 'goodlistGotop'", ImageView.class);
    view2131298154 = view;
    // Like the others this is debounced, but it calls the no-argument onViewClicked overload, so
    // that handler is not told which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGoodListActivity target = this.target;
    // target is cleared on the next line, so a second unbind finds null and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released even while the activity object is still
    // referenced.
    target.back = null;
    target.search = null;
    target.shopCar = null;
    target.listClass = null;
    target.goodList01Tv = null;
    target.goodList01Img = null;
    target.goodList01Re = null;
    target.goodList02Tv = null;
    target.goodList02Re = null;
    target.goodList03Tv = null;
    target.goodList03Img = null;
    target.goodList03Re = null;
    target.goodList04Tv = null;
    target.goodList04Re = null;
    target.goodListSelect = null;
    target.goodListHead = null;
    target.mList = null;
    target.mRefresh = null;
    target.goodlistGotop = null;

    // Removing each listener breaks the link from view to listener to activity; this relies on the
    // constructor having finished, since a kept view left null would throw here.
    view2131298144.setOnClickListener(null);
    view2131298144 = null;
    view2131298156.setOnClickListener(null);
    view2131298156 = null;
    view2131298159.setOnClickListener(null);
    view2131298159 = null;
    view2131298153.setOnClickListener(null);
    view2131298153 = null;
    view2131298147.setOnClickListener(null);
    view2131298147 = null;
    view2131298150.setOnClickListener(null);
    view2131298150 = null;
    view2131298160.setOnClickListener(null);
    view2131298160 = null;
    view2131298154.setOnClickListener(null);
    view2131298154 = null;
  }
}
