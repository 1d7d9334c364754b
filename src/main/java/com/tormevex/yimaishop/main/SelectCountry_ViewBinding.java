/*
 * Finds the required RecyclerView with id lan_list and stores it in the mList field. unbind clears
 * that field and throws IllegalStateException if called a second time.
 */
package com.tormevex.yimaishop.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class SelectCountry_ViewBinding implements Unbinder {
  private SelectCountry target;

  @UiThread
  public SelectCountry_ViewBinding(SelectCountry target) {
    // With the decor view as the root, the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCountry_ViewBinding(SelectCountry target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.lan_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountry target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
