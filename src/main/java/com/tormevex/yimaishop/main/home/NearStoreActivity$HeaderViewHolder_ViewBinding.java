/*
 * Fills a NearStoreActivity.HeaderViewHolder's banner and category RecyclerView fields from an
 * inflated header view, and sets them back to null in unbind. There is no activity-based
 * constructor, so the caller must supply the header view as the search root. NearStoreActivity
 * does this through ButterKnife.bind(this, headView) in the holder's constructor.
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

public class NearStoreActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private NearStoreActivity.HeaderViewHolder target;

  @UiThread
  public NearStoreActivity$HeaderViewHolder_ViewBinding(NearStoreActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    // If a view is missing or has another type, the lookup fails at once with a message naming the
    // field, so the header layout must contain both ids.
    target.homepageBanner = Utils.findRequiredViewAsType(source, R.id.homepage_banner, "field 'homepageBanner'", Banner.class);
    target.classifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.classify_recyclerView, "field 'classifyRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearStoreActivity.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homepageBanner = null;
    target.classifyRecyclerView = null;
  }
}
