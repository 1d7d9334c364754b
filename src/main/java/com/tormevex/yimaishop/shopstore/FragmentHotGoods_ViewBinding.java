/*
 * Binds the single RecyclerView of the hot-goods layout into FragmentHotGoods.mList when
 * constructed and clears it in unbind.
 */
package com.tormevex.yimaishop.shopstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class FragmentHotGoods_ViewBinding implements Unbinder {
  private FragmentHotGoods target;

  @UiThread
  public FragmentHotGoods_ViewBinding(FragmentHotGoods target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.store_hot_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotGoods target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
