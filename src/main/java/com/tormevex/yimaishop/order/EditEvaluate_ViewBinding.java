/*
 * Connects EditEvaluate's fields to the views in its layout, looking each one up by id under a
 * root view. Clicks on the back, more and submit views go to onViewClicked through debouncing
 * listeners. unbind clears the fields and detaches those listeners, and may be called only once.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class EditEvaluate_ViewBinding implements Unbinder {
  private EditEvaluate target;

  private View navBackView;
  private View moreView;
  private View submitView;

  @UiThread
  public EditEvaluate_ViewBinding(EditEvaluate target) {
    // Uses the activity window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEvaluate_ViewBinding(final EditEvaluate target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given field and method description if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.edit_evaluate_nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.edit_evaluate_nav_back, "field 'navBack'", ImageView.class);
    navBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too close together, so a fast
    // double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.edit_evaluate_title, "field 'editEvaluateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_evaluate_more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.edit_evaluate_more, "field 'more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreNum = Utils.findRequiredViewAsType(source, R.id.edit_evaluate_more_num, "field 'moreNum'", TextView.class);
    target.editEvaluateHead = Utils.findRequiredViewAsType(source, R.id.edit_evaluate_head, "field 'editEvaluateHead'", RelativeLayout.class);
    target.evaluateCheck = Utils.findRequiredViewAsType(source, R.id.edit_evaluate_check, "field 'evaluateCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_evaluate_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.edit_evaluate_submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.edit_evaluate_mlist, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEvaluate target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.editEvaluateTitle = null;
    target.more = null;
    target.moreNum = null;
    target.editEvaluateHead = null;
    target.evaluateCheck = null;
    target.submit = null;
    target.mList = null;

    // The three clickable views are kept only so their listeners can be detached here.
    navBackView.setOnClickListener(null);
    navBackView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
