/*
 * Binds the views of a GoodList screen to its fields and routes their clicks to its onViewClicked
 * handlers, then undoes that binding on unbind. The constructor looks up each required view by id
 * under the source view, casts it to the field's type and stores it on the target. For clickable
 * views it also keeps a private reference and attaches a debouncing listener. unbind is meant to
 * run once after construction: it nulls the target's fields, removes the listeners through the
 * kept references and drops those references, and a second call throws.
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

public class GoodList_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value is how a repeated unbind is
   * detected.
   */
  private GoodList target;

  /**
   * Kept separately from the target's fields because unbind nulls those fields first and still
   * needs these references to detach the click listeners.
   */
  private View backView;
  private View shopCarView;
  private View listClassView;
  private View goodList01ReView;
  private View goodList02ReView;
  private View goodList03ReView;
  private View goodList04ReView;
  private View goodlistGotopView;

  @UiThread
  public GoodList_ViewBinding(GoodList target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodList_ViewBinding(final GoodList target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree, and the description string names
    // the field and method in that error, so a layout missing this id fails here at bind time.
    view = Utils.findRequiredView(source, R.id.good_list_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.good_list_back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier accepted
    // click is still pending, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so one shared handler can tell the buttons apart, for example by
        // id.
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener and no kept reference, so unbind just nulls it.
    target.search = Utils.findRequiredViewAsType(source, R.id.good_list_search, "field 'search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.good_list_shop_car, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = Utils.castView(view, R.id.good_list_shop_car, "field 'shopCar'", ImageView.class);
    shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_list_class, "field 'listClass' and method 'onViewClicked'");
    target.listClass = Utils.castView(view, R.id.good_list_class, "field 'listClass'", ImageView.class);
    listClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slots 01 and 03 bind both a text view and an image, while slots 02 and 04 bind only a text
    // view. Every slot's container is clickable.
    target.goodList01Tv = Utils.findRequiredViewAsType(source, R.id.good_list_01_tv, "field 'goodList01Tv'", TextView.class);
    target.goodList01Img = Utils.findRequiredViewAsType(source, R.id.good_list_01_img, "field 'goodList01Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.good_list_01_Re, "field 'goodList01Re' and method 'onViewClicked'");
    target.goodList01Re = Utils.castView(view, R.id.good_list_01_Re, "field 'goodList01Re'", RelativeLayout.class);
    goodList01ReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodList02Tv = Utils.findRequiredViewAsType(source, R.id.good_list_02_tv, "field 'goodList02Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_list_02_Re, "field 'goodList02Re' and method 'onViewClicked'");
    target.goodList02Re = Utils.castView(view, R.id.good_list_02_Re, "field 'goodList02Re'", RelativeLayout.class);
    goodList02ReView = view;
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
    goodList03ReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodList04Tv = Utils.findRequiredViewAsType(source, R.id.good_list_04_tv, "field 'goodList04Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_list_04_Re, "field 'goodList04Re' and method 'onViewClicked'");
    target.goodList04Re = Utils.castView(view, R.id.good_list_04_Re, "field 'goodList04Re'", RelativeLayout.class);
    goodList04ReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodListSelect = Utils.findRequiredViewAsType(source, R.id.good_list_select, "field 'goodListSelect'", LinearLayout.class);
    target.goodListHead = Utils.findRequiredViewAsType(source, R.id.good_list_head, "field 'goodListHead'", RelativeLayout.class);
    // The list and refresh layout are bound only as fields, so any listeners on them are set up
    // outside this class.
    target.mList = Utils.findRequiredViewAsType(source, R.id.good_list_recyclerView, "field 'mList'", GoTopRecylerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.good_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.goodlist_gotop, "field 'goodlistGotop' and method 'onViewClicked'");
    target.goodlistGotop = Utils.castView(view, R.id.goodlist_gotop, "field 'goodlistGotop'", ImageView.class);
    goodlistGotopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other buttons, this one calls the no-argument onViewClicked overload, so the
        // clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first so the field can be nulled before the teardown work
    // runs.
    GoodList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before anything else means any later unbind call fails the null check above.
    this.target = null;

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

    // Each anonymous listener captures the final target, so a listener left on a view would keep
    // the GoodList reachable from that view. Detaching all of them and then dropping the view
    // references releases the GoodList.
    backView.setOnClickListener(null);
    backView = null;
    shopCarView.setOnClickListener(null);
    shopCarView = null;
    listClassView.setOnClickListener(null);
    listClassView = null;
    goodList01ReView.setOnClickListener(null);
    goodList01ReView = null;
    goodList02ReView.setOnClickListener(null);
    goodList02ReView = null;
    goodList03ReView.setOnClickListener(null);
    goodList03ReView = null;
    goodList04ReView.setOnClickListener(null);
    goodList04ReView = null;
    goodlistGotopView.setOnClickListener(null);
    goodlistGotopView = null;
  }
}
