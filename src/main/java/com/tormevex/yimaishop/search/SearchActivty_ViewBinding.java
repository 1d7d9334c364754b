/*
 * Connects SearchActivty's annotated view fields to views in its layout. Clicks on the back icon
 * and the search button are routed to onViewClicked through debouncing listeners. unbind reverses
 * this by clearing all four fields and both listeners, and a second call throws because target is
 * already null.
 */
package com.tormevex.yimaishop.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;

public class SearchActivty_ViewBinding implements Unbinder {
  private SearchActivty target;

  private View view7f0908d8;

  private View view7f0908da;

  @UiThread
  public SearchActivty_ViewBinding(SearchActivty target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivty_ViewBinding(final SearchActivty target, View source) {
    this.target = target;

    View view;
    // The findRequiredView lookups fail when no view with the id exists under source, so every
    // bound id must be present in the layout.
    target.mList = Utils.findRequiredViewAsType(source, R.id.search_history_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_history_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.search_history_back, "field 'back'", ImageView.class);
    // Kept so that unbind can detach this listener later.
    view7f0908d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search_Input = Utils.findRequiredViewAsType(source, R.id.search_history_input, "field 'search_Input'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_history_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_history_btn, "field 'searchBtn'", SuperTextView.class);
    view7f0908da = view;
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
    SearchActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.back = null;
    target.search_Input = null;
    target.searchBtn = null;

    view7f0908d8.setOnClickListener(null);
    view7f0908d8 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
