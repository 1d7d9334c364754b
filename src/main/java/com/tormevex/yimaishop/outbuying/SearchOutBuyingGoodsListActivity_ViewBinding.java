/*
 * Binds SearchOutBuyingGoodsListActivity's annotated fields to views from a source tree and sends
 * clicks on eight of them to the activity's onViewClicked overloads. Each clickable view is looked
 * up once, cast into its field, stored in a private field and given a debouncing listener; the
 * other views are only looked up and cast. unbind nulls every bound field, detaches all eight
 * listeners, and throws if called a second time because target is already null.
 */
package com.tormevex.yimaishop.outbuying;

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

public class SearchOutBuyingGoodsListActivity_ViewBinding implements Unbinder {
  private SearchOutBuyingGoodsListActivity target;

  /**
   * One stored view per clicked id, in binding order; each is held only so unbind can detach its
   * listener.
   */
  private View view2131297065;

  private View view2131297086;

  private View view2131297073;

  private View view2131297070;

  private View view2131297076;

  private View view2131297068;

  private View view2131297075;

  private View view2131297091;

  @UiThread
  public SearchOutBuyingGoodsListActivity_ViewBinding(
      SearchOutBuyingGoodsListActivity target) {
    // The decor view spans the whole window, so every required id is searched for within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOutBuyingGoodsListActivity_ViewBinding(
      final SearchOutBuyingGoodsListActivity target, View source) {
    // Kept so unbind can reach the activity and detect a repeated call.
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView then checks the type and puts
    // the description string in its error message.
    view = Utils.findRequiredView(source, R.id.good_list_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.good_list_back, "field 'back'", ImageView.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // The search box gets no listener here; the activity attaches its editor-action listener
    // itself in initData.
    target.search = Utils.findRequiredViewAsType(source, R.id.good_list_search, "field 'search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.good_list_shop_car, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = Utils.castView(view, R.id.good_list_shop_car, "field 'shopCar'", ImageView.class);
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_list_class, "field 'listClass' and method 'onViewClicked'");
    target.listClass = Utils.castView(view, R.id.good_list_class, "field 'listClass'", ImageView.class);
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The first cell's text and image are bound without listeners; only the view at
    // good_list_01_Re gets one.
    target.goodList01Tv = Utils.findRequiredViewAsType(source, R.id.good_list_01_tv, "field 'goodList01Tv'", TextView.class);
    target.goodList01Img = Utils.findRequiredViewAsType(source, R.id.good_list_01_img, "field 'goodList01Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.good_list_01_Re, "field 'goodList01Re' and method 'onViewClicked'");
    target.goodList01Re = Utils.castView(view, R.id.good_list_01_Re, "field 'goodList01Re'", RelativeLayout.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodList02Tv = Utils.findRequiredViewAsType(source, R.id.good_list_02_tv, "field 'goodList02Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_list_02_Re, "field 'goodList02Re' and method 'onViewClicked'");
    target.goodList02Re = Utils.castView(view, R.id.good_list_02_Re, "field 'goodList02Re'", RelativeLayout.class);
    view2131297076 = view;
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
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodList04Tv = Utils.findRequiredViewAsType(source, R.id.good_list_04_tv, "field 'goodList04Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_list_04_Re, "field 'goodList04Re' and method 'onViewClicked'");
    target.goodList04Re = Utils.castView(view, R.id.good_list_04_Re, "field 'goodList04Re'", RelativeLayout.class);
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views need no click handling, so each is found and cast in a single
    // findRequiredViewAsType call.
    target.goodListSelect = Utils.findRequiredViewAsType(source, R.id.good_list_select, "field 'goodListSelect'", LinearLayout.class);
    target.goodListHead = Utils.findRequiredViewAsType(source, R.id.good_list_head, "field 'goodListHead'", RelativeLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.good_list_recyclerView, "field 'mList'", GoTopRecylerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.good_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.goodlist_gotop, "field 'goodlistGotop' and method 'onViewClicked'");
    target.goodlistGotop = Utils.castView(view, R.id.goodlist_gotop, "field 'goodlistGotop'", ImageView.class);
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The go-to-top view calls the no-argument overload, not the one that takes a view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOutBuyingGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the check above instead of reaching
    // null fields.
    this.target = null;

    // Every bound field is nulled, so the activity holds no views once unbound, and code reading
    // them afterwards sees null.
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

    // Each listener is removed before its stored view is dropped, so the views no longer hold
    // callbacks into the activity.
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
  }
}
