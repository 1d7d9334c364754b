/*
 * Binds SelectAddress's list and refresh views and wires its bottom button to onViewClicked,
 * looking each up in a given root view. unbind undoes this once, clearing the activity's fields
 * and the button's listener.
 */
package com.tormevex.yimaishop.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectAddress_ViewBinding implements Unbinder {
  private SelectAddress target;

  private View selectAddressBottomView;

  @UiThread
  public SelectAddress_ViewBinding(SelectAddress target) {
    // Uses the activity's window decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddress_ViewBinding(final SelectAddress target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.select_address_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.store_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    // The bottom button is looked up only to attach the click handler, and kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.select_address_bottom, "method 'onViewClicked'");
    selectAddressBottomView = view;
    // Debouncing drops rapid repeat taps, so one press opens the add screen once.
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
    SelectAddress target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;

    // Detaching the listener stops the button from calling into the activity after unbinding.
    selectAddressBottomView.setOnClickListener(null);
    selectAddressBottomView = null;
  }
}
