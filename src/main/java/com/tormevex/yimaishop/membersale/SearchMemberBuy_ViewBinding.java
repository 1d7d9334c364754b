/*
 * Binds the SearchMemberBuy screen's views to its fields and sends clicks on eight of them to the
 * screen's onViewClicked handler. The two-argument constructor looks up each view by id under a
 * root view and assigns it to the matching field on target. It also keeps each clickable view in a
 * private field so that unbind can detach its listener later. unbind may be called only once after
 * binding. It nulls every bound field on the screen and removes the listeners, so the views no
 * longer hold a reference back to the screen.
 */
package com.tormevex.yimaishop.membersale;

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

public class SearchMemberBuy_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SearchMemberBuy target;

  /**
   * This field and the seven like it are kept only so unbind can clear their listeners. Each is
   * assigned in the constructor just before its listener is set.
   */
  private View view2131296513;

  private View view2131296526;

  private View view2131296516;

  private View view2131296408;

  private View view2131296410;

  private View view2131296409;

  private View view2131296411;

  private View view2131297228;

  /**
   * Uses the window's decor view as the lookup root, so every id must be present in the screen's
   * current window content. The layout must already be set when this is called.
   */
  @UiThread
  public SearchMemberBuy_ViewBinding(SearchMemberBuy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw IllegalStateException with the quoted field text in
   * the message, and a view of the wrong class makes castView throw. So renaming or retyping any
   * of these views in the layout fails here, at bind time.
   */
  @UiThread
  public SearchMemberBuy_ViewBinding(final SearchMemberBuy target, View source) {
    this.target = target;

    View view;
    // Views that also get a listener are found as a plain View and then cast, because the View
    // reference is needed to set and store the listener.
    view = Utils.findRequiredView(source, R.id.good_list_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.good_list_back, "field 'back'", ImageView.class);
    view2131296513 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the re-enable
    // it posts after a click has run, so a quick double tap reaches onViewClicked once. The
    // clicked view is passed on so the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // search gets no listener, so it is found and cast in one call and is not kept for unbind.
    target.search = Utils.findRequiredViewAsType(source, R.id.good_list_search, "field 'search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.good_list_shop_car, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = Utils.castView(view, R.id.good_list_shop_car, "field 'shopCar'", ImageView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_list_class, "field 'listClass' and method 'onViewClicked'");
    target.listClass = Utils.castView(view, R.id.good_list_class, "field 'listClass'", ImageView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodList01Tv = Utils.findRequiredViewAsType(source, R.id.good_list_01_tv, "field 'goodList01Tv'", TextView.class);
    target.goodList01Img = Utils.findRequiredViewAsType(source, R.id.good_list_01_img, "field 'goodList01Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.good_list_01_Re, "field 'goodList01Re' and method 'onViewClicked'");
    target.goodList01Re = Utils.castView(view, R.id.good_list_01_Re, "field 'goodList01Re'", RelativeLayout.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodList02Tv = Utils.findRequiredViewAsType(source, R.id.good_list_02_tv, "field 'goodList02Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_list_02_Re, "field 'goodList02Re' and method 'onViewClicked'");
    target.goodList02Re = Utils.castView(view, R.id.good_list_02_Re, "field 'goodList02Re'", RelativeLayout.class);
    view2131296410 = view;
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
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodList04Tv = Utils.findRequiredViewAsType(source, R.id.good_list_04_tv, "field 'goodList04Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_list_04_Re, "field 'goodList04Re' and method 'onViewClicked'");
    target.goodList04Re = Utils.castView(view, R.id.good_list_04_Re, "field 'goodList04Re'", RelativeLayout.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to mRefresh are display-only: they get fields but no listeners.
    target.goodListSelect = Utils.findRequiredViewAsType(source, R.id.good_list_select, "field 'goodListSelect'", LinearLayout.class);
    target.goodListHead = Utils.findRequiredViewAsType(source, R.id.good_list_head, "field 'goodListHead'", RelativeLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.good_list_recyclerView, "field 'mList'", GoTopRecylerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.good_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.goodlist_gotop, "field 'goodlistGotop' and method 'onViewClicked'");
    target.goodlistGotop = Utils.castView(view, R.id.goodlist_gotop, "field 'goodlistGotop'", ImageView.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other seven handlers, this one calls the no-argument onViewClicked overload,
        // so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMemberBuy target = this.target;
    // target is cleared on the first call, so a repeat call throws here instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the screen's fields lets the view hierarchy be released while the screen object
    // lives on.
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

    // Removing each listener breaks the link from the view back to the screen that the anonymous
    // listeners hold through the captured target.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
  }
}
