/*
 * Binds LaunchActivity's pager, indicator and countdown view by id and sends taps on the countdown
 * view to onViewClicked. unbind undoes all of this.
 */
package com.tormevex.yimaishop.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.CountDownProgressView;
import com.tormevex.yimaishop.R;

import me.relex.circleindicator.CircleIndicator;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View countdownProgressView;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.launch_viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.launch_indicator, "field 'indicator'", CircleIndicator.class);
    // One lookup serves both the ProgressView field and the click binding; it fails if the id is
    // missing from the layout.
    View view = Utils.findRequiredView(source, R.id.start_countdownProgressView, "field 'ProgressView' and method 'onViewClicked'");
    target.ProgressView = Utils.castView(view, R.id.start_countdownProgressView, "field 'ProgressView'", CountDownProgressView.class);
    countdownProgressView = view;
    // The debouncing listener drops taps that come in quick succession, so one double tap does not
    // start StartActivity twice.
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
    LaunchActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.indicator = null;
    target.ProgressView = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the activity.
    countdownProgressView.setOnClickListener(null);
    countdownProgressView = null;
  }
}
