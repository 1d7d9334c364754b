/*
 * Fills the three header fields of ZTNearStoreFragment.HeaderViewHolder (banner, category grid,
 * hot grid) from the given header view, and nulls them again in unbind.
 * Utils.findRequiredViewAsType throws if an id is missing from the view or has another type, so a
 * changed header layout fails at bind time.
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

public class ZTNearStoreFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the holder's fields; it is nulled there.
   */
  private ZTNearStoreFragment.HeaderViewHolder target;

  @UiThread
  public ZTNearStoreFragment$HeaderViewHolder_ViewBinding(ZTNearStoreFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.homepageBanner = Utils.findRequiredViewAsType(source, R.id.homepage_banner, "field 'homepageBanner'", Banner.class);
    target.classifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.classify_recyclerView, "field 'classifyRecyclerView'", RecyclerView.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recyclerView, "field 'hotRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZTNearStoreFragment.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homepageBanner = null;
    target.classifyRecyclerView = null;
    target.hotRecyclerView = null;
  }
}
