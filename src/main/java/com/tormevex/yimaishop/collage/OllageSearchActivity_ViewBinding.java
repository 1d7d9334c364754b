/*
 * Connects an OllageSearchActivity to its layout by finding the history list and input field by id
 * and assigning them to the activity's fields. It also gives the back and search buttons debounced
 * click listeners that both call the activity's onViewClicked with the tapped view. Both button
 * views are kept so that unbind can detach their listeners.
 */
package com.tormevex.yimaishop.collage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;

public class OllageSearchActivity_ViewBinding implements Unbinder {
  private OllageSearchActivity target;

  private View view2131298534;

  private View view2131298535;

  @UiThread
  public OllageSearchActivity_ViewBinding(OllageSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OllageSearchActivity_ViewBinding(final OllageSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.search_ollage_history_list, "field 'mList'", RecyclerView.class);
    target.search_Input = Utils.findRequiredViewAsType(source, R.id.search_ollage_history_input, "field 'search_Input'", ClearEditText.class);
    // findRequiredView throws if the id is not in the layout, so a missing button fails here at
    // binding time.
    view = Utils.findRequiredView(source, R.id.search_ollage_history_back, "method 'onViewClicked'");
    view2131298534 = view;
    // Debouncing drops a second tap that arrives while the first click is still being handled, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ollage_history_btn, "method 'onViewClicked'");
    view2131298535 = view;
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
    OllageSearchActivity target = this.target;
    // unbind may run only once; a second call throws before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.search_Input = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131298534.setOnClickListener(null);
    view2131298534 = null;
    view2131298535.setOnClickListener(null);
    view2131298535 = null;
  }
}
