/*
 * Connects FragmentStoreDetail's picture list and description text view to its fields, and
 * disconnects them later. The constructor looks up both views by id and assigns them. unbind sets
 * both fields to null and drops the fragment reference, so a second call throws
 * IllegalStateException.
 */
package com.tormevex.libline.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libline.R;

public class FragmentStoreDetail_ViewBinding implements Unbinder {
  private FragmentStoreDetail target;

  @UiThread
  public FragmentStoreDetail_ViewBinding(FragmentStoreDetail target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.storedetail_recyclerView, "field 'mList'", RecyclerView.class);
    target.shopdetail = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail, "field 'shopdetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStoreDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.shopdetail = null;
  }
}
