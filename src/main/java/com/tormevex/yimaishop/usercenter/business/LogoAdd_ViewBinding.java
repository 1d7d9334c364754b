/*
 * Binds the logo ImageView of a LogoAdd to its img field, sends its clicks to onViewClicked, and
 * undoes both in unbind.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class LogoAdd_ViewBinding implements Unbinder {
  private LogoAdd target;

  private View logoImgView;

  @UiThread
  public LogoAdd_ViewBinding(LogoAdd target) {
    // Without a source view, the view is looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoAdd_ViewBinding(final LogoAdd target, View source) {
    this.target = target;

    View view;
    // Fails with the description if logo_img is missing, and castView checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.logo_img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.logo_img, "field 'img'", ImageView.class);
    logoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoAdd target = this.target;
    // Unbinding twice throws; otherwise the target, the img field and the click listener are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    logoImgView.setOnClickListener(null);
    logoImgView = null;
  }
}
