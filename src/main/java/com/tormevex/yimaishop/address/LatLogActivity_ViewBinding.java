/*
 * Binds the recyclerView field of LatLogActivity and sends clicks on the add, reduce, location and
 * search buttons to onViewClicked through debouncing listeners. Each button is kept so unbind can
 * detach it. The map view and search input are not bound here; the activity finds them itself with
 * findViewById.
 */
package com.tormevex.yimaishop.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class LatLogActivity_ViewBinding implements Unbinder {
  private LatLogActivity target;

  private View addClickView;

  private View reduceClickView;

  private View locationClickView;

  private View searchBtnClickView;

  @UiThread
  public LatLogActivity_ViewBinding(LatLogActivity target) {
    // Uses the decor view as the root, so every bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatLogActivity_ViewBinding(final LatLogActivity target, View source) {
    this.target = target;

    View view;
    // If no view has this id, the lookup fails with the quoted description instead of leaving the
    // field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // None of the four buttons is a field, so each is held here only for unbind.
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reduce, "method 'onViewClicked'");
    reduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    searchBtnClickView = view;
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
    LatLogActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the finished activity.
    addClickView.setOnClickListener(null);
    addClickView = null;
    reduceClickView.setOnClickListener(null);
    reduceClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    searchBtnClickView.setOnClickListener(null);
    searchBtnClickView = null;
  }
}
