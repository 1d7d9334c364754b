/*
 * Binds a BannerViewHolder to its banner header layout. The constructor looks up the banner and
 * the activity image by resource id, casts each one and stores it in the holder, and fails if
 * either view is missing or has the wrong type. unbind clears both fields and the stored target,
 * so a second call throws IllegalStateException.
 */
package com.tormevex.yimaishop.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.youth.banner.Banner;

public class NewHomepageFragment$BannerViewHolder_ViewBinding implements Unbinder {
  private NewHomepageFragment.BannerViewHolder target;

  @UiThread
  public NewHomepageFragment$BannerViewHolder_ViewBinding(NewHomepageFragment.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.history_order_title, "field 'banner'", Banner.class);
    target.acti_img = Utils.findRequiredViewAsType(source, R.id.goods_xiangou, "field 'acti_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomepageFragment.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.acti_img = null;
  }
}
