/*
 * Binds ClassFragment's views from its root: class_search fills classSearch and calls
 * onViewClicked through a debouncing listener, while rv_sort and title_text fill rvSort and
 * titleText; unbind clears all three fields and removes that listener.
 */
package com.tormevex.yimaishop.main.classlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tormevex.yimaishop.R;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

/**
 * ButterKnife binding of ClassFragment (written as the processor writes them).
 */
public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View view_class_search;

  @UiThread
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.class_search, "field 'classSearch' and method 'onViewClicked'");
    target.classSearch = Utils.castView(view, R.id.class_search, "field 'classSearch'", TextView.class);
    view_class_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.titleText = null;
    target.classSearch = null;

    view_class_search.setOnClickListener(null);
    view_class_search = null;
  }
}
