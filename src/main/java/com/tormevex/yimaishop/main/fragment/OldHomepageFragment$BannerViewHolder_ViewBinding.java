/*
 * Connects a BannerViewHolder to its layout: the constructor finds the banner and the activity
 * image in source by id and stores them in the holder, and unbind nulls both fields again.
 */
package com.tormevex.yimaishop.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.youth.banner.Banner;

public class OldHomepageFragment$BannerViewHolder_ViewBinding implements Unbinder {
  private OldHomepageFragment.BannerViewHolder target;

  @UiThread
  public OldHomepageFragment$BannerViewHolder_ViewBinding(
      OldHomepageFragment.BannerViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.homepage_banner, "field 'banner'", Banner.class);
    target.acti_img = Utils.findRequiredViewAsType(source, R.id.head_activity_img, "field 'acti_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldHomepageFragment.BannerViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.acti_img = null;
  }
}
