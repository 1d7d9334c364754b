/*
 * Binds the store_homepage_list RecyclerView into FragmentStroreHP.mList and clears it again on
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

public class FragmentStroreHP_ViewBinding implements Unbinder {
  private FragmentStroreHP target;

  @UiThread
  public FragmentStroreHP_ViewBinding(FragmentStroreHP target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.store_homepage_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStroreHP target = this.target;
    // A second unbind throws, because the first call nulls target before it clears mList.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
