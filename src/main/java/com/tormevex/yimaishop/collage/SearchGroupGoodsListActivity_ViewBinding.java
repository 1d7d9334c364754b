/*
 * Connects SearchGroupGoodsListActivity's annotated fields and click handlers to the views under a
 * root view, and undoes that connection on unbind. The constructor looks up each required view,
 * casts it into the matching activity field and, for clickable views, keeps a reference and
 * installs a DebouncingOnClickListener that forwards to onViewClicked. unbind may run only once:
 * it clears the activity's view fields, then detaches and releases the kept views.
 */
package com.tormevex.yimaishop.collage;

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

public class SearchGroupGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SearchGroupGoodsListActivity target;

  /**
   * The clickable views are kept in these fields so that unbind can remove their listeners; each
   * field holds one of the eight click targets.
   */
  private View view7f090333;

  private View view7f09033e;

  private View view7f090334;

  private View view7f090329;

  private View view7f09032c;

  private View view7f09032e;

  private View view7f090331;

  private View view7f090343;

  @UiThread
  public SearchGroupGoodsListActivity_ViewBinding(SearchGroupGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGroupGoodsListActivity_ViewBinding(final SearchGroupGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.good_list_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.good_list_back, "field 'back'", ImageView.class);
    view7f090333 = view;
    // Ignores clicks that arrive in quick succession. Back, cart, class and the four 01 to 04
    // cells all pass the clicked view to onViewClicked(View), which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast to the field's declared type.
    target.search = Utils.findRequiredViewAsType(source, R.id.good_list_search, "field 'search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.good_list_shop_car, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = Utils.castView(view, R.id.good_list_shop_car, "field 'shopCar'", ImageView.class);
    view7f09033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_list_class, "field 'listClass' and method 'onViewClicked'");
    target.listClass = Utils.castView(view, R.id.good_list_class, "field 'listClass'", ImageView.class);
    view7f090334 = view;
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
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodList02Tv = Utils.findRequiredViewAsType(source, R.id.good_list_02_tv, "field 'goodList02Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_list_02_Re, "field 'goodList02Re' and method 'onViewClicked'");
    target.goodList02Re = Utils.castView(view, R.id.good_list_02_Re, "field 'goodList02Re'", RelativeLayout.class);
    view7f09032c = view;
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
    view7f09032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodList04Tv = Utils.findRequiredViewAsType(source, R.id.good_list_04_tv, "field 'goodList04Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_list_04_Re, "field 'goodList04Re' and method 'onViewClicked'");
    target.goodList04Re = Utils.castView(view, R.id.good_list_04_Re, "field 'goodList04Re'", RelativeLayout.class);
    view7f090331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodListSelect = Utils.findRequiredViewAsType(source, R.id.good_list_select, "field 'goodListSelect'", LinearLayout.class);
    target.goodListHead = Utils.findRequiredViewAsType(source, R.id.good_list_head, "field 'goodListHead'", RelativeLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.good_list_recyclerView, "field 'mList'", GoTopRecylerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.good_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    // The go-top image forwards to the onViewClicked overload that takes no arguments.
    view = Utils.findRequiredView(source, R.id.goodlist_gotop, "field 'goodlistGotop' and method 'onViewClicked'");
    target.goodlistGotop = Utils.castView(view, R.id.goodlist_gotop, "field 'goodlistGotop'", ImageView.class);
    view7f090343 = view;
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
    SearchGroupGoodsListActivity target = this.target;
    // A second call fails here instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes any later call hit the check above.
    this.target = null;

    // After this the activity no longer references any of its bound views.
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

    // Each kept view drops its listener, which captures the target activity, and then the
    // reference to the view itself is cleared.
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
    view7f090343.setOnClickListener(null);
    view7f090343 = null;
  }
}
