/*
 * Connects SelectTimeActivity to its layout. It finds the two required date TextViews under a root
 * view and stores them in the activity's fields. Clicks on both views are routed to onViewClicked
 * through debouncing listeners. unbind() reverses all of this and may run only once per binding.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class SelectTimeActivity_ViewBinding implements Unbinder {
  private SelectTimeActivity target;

  private View selectStartTimeView;
  private View selectEndTimeView;

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
    // Uses the window's decor view as the root in which both ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, so a layout lacking either
    // view stops binding at once.
    view = Utils.findRequiredView(source, R.id.select_start_time, "field 'selectStartTime' and method 'onViewClicked'");
    target.selectStartTime = Utils.castView(view, R.id.select_start_time, "field 'selectStartTime'", TextView.class);
    // Kept so unbind() can detach the listener after the target's field has been cleared.
    selectStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_end_time, "field 'selectEndTime' and method 'onViewClicked'");
    target.selectEndTime = Utils.castView(view, R.id.select_end_time, "field 'selectEndTime'", TextView.class);
    selectEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeActivity target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the activity and its views.
    target.selectStartTime = null;
    target.selectEndTime = null;

    selectStartTimeView.setOnClickListener(null);
    selectStartTimeView = null;
    selectEndTimeView.setOnClickListener(null);
    selectEndTimeView = null;
  }
}
