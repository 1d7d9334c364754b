/*
 * Binds the store_new_goods_list RecyclerView into FragmentNewGoods.mList and clears it again on
 * unbind. The constructor must run on the UI thread, and the lookup throws if the view is missing
 * from source.
 */
package com.tormevex.yimaishop.shopstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class FragmentNewGoods_ViewBinding implements Unbinder {
  private FragmentNewGoods target;

  @UiThread
  public FragmentNewGoods_ViewBinding(FragmentNewGoods target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.store_new_goods_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNewGoods target = this.target;
    // A second unbind throws, because the first call nulls target before it clears mList.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
