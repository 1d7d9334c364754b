/*
 * Connects LineHomeSearch to its layout: the constructor finds the list, back button, input and
 * search button, assigns them to the activity fields, and sends back and search clicks to
 * onViewClicked with the clicked view. unbind clears those fields and both click listeners, and
 * can be called only once.
 */
package com.tormevex.libline.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.libline.R;

public class LineHomeSearch_ViewBinding implements Unbinder {
  private LineHomeSearch target;

  private View view2131493372;

  private View view2131493373;

  @UiThread
  public LineHomeSearch_ViewBinding(LineHomeSearch target) {
    // Views are looked up in the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineHomeSearch_ViewBinding(final LineHomeSearch target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view has another type, instead of leaving the
    // field null.
    target.mList = Utils.findRequiredViewAsType(source, R.id.line_search_history_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_search_history_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.line_search_history_back, "field 'back'", ImageView.class);
    view2131493372 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search_Input = Utils.findRequiredViewAsType(source, R.id.line_search_history_input, "field 'search_Input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_search_history_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.line_search_history_btn, "field 'searchBtn'", SuperTextView.class);
    view2131493373 = view;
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
    LineHomeSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the exception above.
    this.target = null;

    target.mList = null;
    target.back = null;
    target.search_Input = null;
    target.searchBtn = null;

    view2131493372.setOnClickListener(null);
    view2131493372 = null;
    view2131493373.setOnClickListener(null);
    view2131493373 = null;
  }
}
