/*
 * Binds the banner field of a LineFragment.BannerViewHolder to the R.id.line_banner view and
 * clears it again on unbind; the lookup throws if the layout lacks that id or the view is not a
 * Banner.
 */
package com.tormevex.libline.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libline.R;
import com.youth.banner.Banner;

public class LineFragment$BannerViewHolder_ViewBinding implements Unbinder {
  private LineFragment.BannerViewHolder target;

  @UiThread
  public LineFragment$BannerViewHolder_ViewBinding(LineFragment.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.line_banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is set to null before the field is cleared, so a second unbind finds null and
    // throws.
    LineFragment.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
