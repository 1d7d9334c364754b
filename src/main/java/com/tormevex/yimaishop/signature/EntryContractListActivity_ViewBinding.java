/*
 * Binds EntryContractListActivity's one annotated field, the RecyclerView found by id in the
 * activity's view tree, and clears it again on unbind; there are no click listeners to manage.
 */
package com.tormevex.yimaishop.signature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class EntryContractListActivity_ViewBinding implements Unbinder {
  private EntryContractListActivity target;

  @UiThread
  public EntryContractListActivity_ViewBinding(EntryContractListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryContractListActivity_ViewBinding(EntryContractListActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.logistics_state_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryContractListActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
