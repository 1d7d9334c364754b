/*
 * Binds the header's banner view, found by id under the given root view, onto a
 * NewStoreActivity.HeaderViewHolder, and clears it again on unbind.
 */
package com.tormevex.yimaishop.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.youth.banner.Banner;

public class NewStoreActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private NewStoreActivity.HeaderViewHolder target;

  @UiThread
  public NewStoreActivity$HeaderViewHolder_ViewBinding(NewStoreActivity.HeaderViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the root has no homepage_banner view or it is not a Banner; the field
    // name in the message identifies the failing binding.
    target.homepageBanner = Utils.findRequiredViewAsType(source, R.id.homepage_banner, "field 'homepageBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStoreActivity.HeaderViewHolder target = this.target;
    // The target is nulled just below, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homepageBanner = null;
  }
}
