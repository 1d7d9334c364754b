/*
 * Binds LookPictureActivity's banner and root layout by id, and sends taps on the back and save
 * buttons to the same onClick, which tells them apart by view id. unbind clears the fields and
 * removes both listeners.
 */
package com.tormevex.yimaishop.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.youth.banner.Banner;

public class LookPictureActivity_ViewBinding implements Unbinder {
  private LookPictureActivity target;

  /**
   * Both button views are kept so unbind can detach their listeners.
   */
  private View lookPictureBackView;

  private View lookPictureSaveView;

  @UiThread
  public LookPictureActivity_ViewBinding(LookPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPictureActivity_ViewBinding(final LookPictureActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.look_picture_banner, "field 'banner'", Banner.class);
    target.pictureRoot = Utils.findRequiredViewAsType(source, R.id.look_picture_root, "field 'pictureRoot'", RelativeLayout.class);
    // Both button bindings pass the clicked view on, so onClick's switch on its id picks the
    // action.
    View view = Utils.findRequiredView(source, R.id.look_picture_back, "method 'onClick'");
    lookPictureBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_picture_save, "method 'onClick'");
    lookPictureSaveView = view;
    // Debouncing drops quick repeat taps, so a double tap on save does not start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPictureActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.pictureRoot = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the activity.
    lookPictureBackView.setOnClickListener(null);
    lookPictureBackView = null;
    lookPictureSaveView.setOnClickListener(null);
    lookPictureSaveView = null;
  }
}
