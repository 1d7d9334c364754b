/*
 * Binds the three header views of NearStoreFragment.HeaderViewHolder. The constructor finds each
 * required view in the inflated header by id and assigns it to the matching field. unbind later
 * clears those fields so the holder stops referring to the views.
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

public class NearStoreFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private NearStoreFragment.HeaderViewHolder target;

  @UiThread
  public NearStoreFragment$HeaderViewHolder_ViewBinding(NearStoreFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.homepageBanner = Utils.findRequiredViewAsType(source, R.id.home, "field 'homepageBanner'", Banner.class);
    target.classifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.classify_desc, "field 'classifyRecyclerView'", RecyclerView.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_s, "field 'hotRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearStoreFragment.HeaderViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homepageBanner = null;
    target.classifyRecyclerView = null;
    target.hotRecyclerView = null;
  }
}
