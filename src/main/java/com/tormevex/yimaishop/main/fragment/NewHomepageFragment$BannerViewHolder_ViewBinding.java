/*
 * ButterKnife binding for BannerViewHolder. The constructor looks up the banner and the image view
 * in the source view and stores them on the holder, and unbind sets both back to null. Each lookup
 * is required, so a missing or wrongly typed view fails when binding.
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

public class NewHomepageFragment$BannerViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private NewHomepageFragment.BannerViewHolder target;

    @UiThread
    public NewHomepageFragment$BannerViewHolder_ViewBinding(NewHomepageFragment.BannerViewHolder target, View source) {
        this.target = target;
        target.banner = Utils.findRequiredViewAsType(source, R.id.holo_dark, "field 'banner'", Banner.class);
        target.acti_img = Utils.findRequiredViewAsType(source, R.id.google_wallet_classic, "field 'acti_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomepageFragment.BannerViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the holder's fields, so a second unbind call hits the check above and
        // throws.
        this.target = null;
        target.banner = null;
        target.acti_img = null;
    }
}
