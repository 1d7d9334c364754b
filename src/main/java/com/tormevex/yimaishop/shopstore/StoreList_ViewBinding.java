/*
 * Binds StoreList's views for ButterKnife. Each required view is looked up by id and cast to its
 * field's type, and the four clickable ones get a debouncing listener that forwards to
 * onViewClicked. unbind clears the fields and listeners and can run only once.
 */
package com.tormevex.yimaishop.shopstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.libline.utils.GoTopRecylerView;
import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreList_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Being null afterwards marks the bindings as cleared.
   */
  private StoreList target;

  /**
   * Each of these four fields keeps one clickable view so that unbind can remove the listener set
   * on it.
   */
  private View view2131298720;

  private View view2131298726;

  private View view2131298727;

  private View view2131298721;

  @UiThread
  public StoreList_ViewBinding(StoreList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreList_ViewBinding(final StoreList target, View source) {
    this.target = target;

    View view;
    // The description string is what the thrown error names if the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.store_list_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.store_list_back, "field 'back'", ImageView.class);
    view2131298720 = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so rapid taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_list_search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.store_list_search, "field 'search'", ClearEditText.class);
    view2131298726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_list_shop_car, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = Utils.castView(view, R.id.store_list_shop_car, "field 'shopCar'", ImageView.class);
    view2131298727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_list_class, "field 'listClass' and method 'onViewClicked'");
    target.listClass = Utils.castView(view, R.id.store_list_class, "field 'listClass'", ImageView.class);
    view2131298721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, refresh layout and go-top image get no click binding, so only their fields are
    // set.
    target.mList = Utils.findRequiredViewAsType(source, R.id.store_list_recyclerView, "field 'mList'", GoTopRecylerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.store_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.storeListGotop = Utils.findRequiredViewAsType(source, R.id.storeList_gotop, "field 'storeListGotop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreList target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.search = null;
    target.shopCar = null;
    target.listClass = null;
    target.mList = null;
    target.mRefresh = null;
    target.storeListGotop = null;

    // Removing the listeners stops these views from keeping references back to the activity.
    view2131298720.setOnClickListener(null);
    view2131298720 = null;
    view2131298726.setOnClickListener(null);
    view2131298726 = null;
    view2131298727.setOnClickListener(null);
    view2131298727 = null;
    view2131298721.setOnClickListener(null);
    view2131298721 = null;
  }
}
