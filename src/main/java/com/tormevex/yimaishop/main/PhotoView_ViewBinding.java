/*
 * Assigns PhotoView's five bound fields from a layout and routes clicks on the back view to
 * onViewClicked. That method takes no arguments, so the clicked view is not passed on. unbind
 * clears the fields and the back listener, and throws if the bindings were already cleared.
 */
package com.tormevex.yimaishop.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.RoundImageView;
import com.tormevex.yimaishop.R;
import com.youth.banner.Banner;

public class PhotoView_ViewBinding implements Unbinder {
  private PhotoView target;

  private View mBackView;

  @UiThread
  public PhotoView_ViewBinding(PhotoView target) {
    // The decor view is the search root, so setContentView must already have run. Each lookup
    // throws if its id is missing or the view has another type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoView_ViewBinding(final PhotoView target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.photoview_banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.photoview_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.photoview_back, "field 'mBack'", ImageView.class);
    // Kept only so that unbind can remove the listener.
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mImg = Utils.findRequiredViewAsType(source, R.id.photoview_img, "field 'mImg'", RoundImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.photoview_name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.photoview_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoView target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBack = null;
    target.mImg = null;
    target.mName = null;
    target.mContent = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
