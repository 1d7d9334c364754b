/*
 * Binds ManageAddress's list, bottom button and refresh layout to their views by id. It routes the
 * bottom button's clicks to onViewClicked through a debounced listener. unbind clears those fields
 * and the listener, and it may run only once.
 */
package com.tormevex.yimaishop.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManageAddress_ViewBinding implements Unbinder {
  private ManageAddress target;

  /**
   * Kept so that unbind can detach the click listener from the bottom button.
   */
  private View view2131298563;

  @UiThread
  public ManageAddress_ViewBinding(ManageAddress target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAddress_ViewBinding(final ManageAddress target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.select_address_list, "field 'mList'", RecyclerView.class);
    // A single required lookup serves both the addressBottom field and the click binding.
    view = Utils.findRequiredView(source, R.id.select_address_bottom, "field 'addressBottom' and method 'onViewClicked'");
    target.addressBottom = Utils.castView(view, R.id.select_address_bottom, "field 'addressBottom'", TextView.class);
    view2131298563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.store_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAddress target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.addressBottom = null;
    target.mRefresh = null;

    view2131298563.setOnClickListener(null);
    view2131298563 = null;
  }
}
