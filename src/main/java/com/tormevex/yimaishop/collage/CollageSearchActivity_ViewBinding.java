/*
 * Connects CollageSearchActivity to its layout. It finds the history list, back image, input field
 * and search button into the activity's fields, and routes back and search clicks to
 * onViewClicked. The two clickable views are also kept here so unbind can detach their listeners
 * before nulling everything; a second unbind throws.
 */
package com.tormevex.yimaishop.collage;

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

public class CollageSearchActivity_ViewBinding implements Unbinder {
  private CollageSearchActivity target;

  private View view7f0908d8;

  private View view7f0908da;

  @UiThread
  public CollageSearchActivity_ViewBinding(CollageSearchActivity target) {
    // The decor view is the lookup root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageSearchActivity_ViewBinding(final CollageSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.search_history_list, "field 'mList'", RecyclerView.class);
    // Found once and then cast; the cast fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.search_history_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.search_history_back, "field 'back'", ImageView.class);
    view7f0908d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search_Input = Utils.findRequiredViewAsType(source, R.id.search_history_input, "field 'search_Input'", ClearEditText.class);
    // Like the back view, the search button is both a field and a click target, and the cast fails
    // if it is not a SuperTextView.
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
    CollageSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.mList = null;
    target.back = null;
    target.search_Input = null;
    target.searchBtn = null;

    // Detaching the listeners drops their hold on the activity before the references are cleared.
    view7f0908d8.setOnClickListener(null);
    view7f0908d8 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
