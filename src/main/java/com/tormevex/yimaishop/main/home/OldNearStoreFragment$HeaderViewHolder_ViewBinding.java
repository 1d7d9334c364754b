/*
 * Finds the banner, category grid and subject grid in an inflated header view and stores them in a
 * OldNearStoreFragment.HeaderViewHolder, then clears them again in unbind. The constructor must
 * run first, and unbind may run only once.
 */
package com.tormevex.yimaishop.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.youth.banner.Banner;

//头View
public class OldNearStoreFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private OldNearStoreFragment.HeaderViewHolder target;

  @UiThread
  public OldNearStoreFragment$HeaderViewHolder_ViewBinding(OldNearStoreFragment.HeaderViewHolder target, View source) {
    // Kept so unbind can clear this same holder's fields; once it is set to null, the binding
    // counts as released.
    this.target = target;

    // If an id is missing or the view has another type, findRequiredViewAsType fails with the
    // quoted field name, so a header layout without any of these three views breaks construction.
    target.homepageBanner = Utils.findRequiredViewAsType(source, R.id.homepage_banner, "field 'homepageBanner'", Banner.class);
    target.classifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.classify_recyclerView, "field 'classifyRecyclerView'", RecyclerView.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recyclerView, "field 'hotRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldNearStoreFragment.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homepageBanner = null;
    target.classifyRecyclerView = null;
    target.hotRecyclerView = null;
  }
}
