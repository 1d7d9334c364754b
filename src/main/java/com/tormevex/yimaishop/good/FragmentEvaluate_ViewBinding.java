/*
 * Binds FragmentEvaluate's annotated view fields. The constructor looks up the RecyclerView and
 * the SmartRefreshLayout by id and assigns them to the target. unbind nulls those fields and
 * forgets the target, so a second call fails. FragmentEvaluate calls it from onDestroyView.
 */
package com.tormevex.yimaishop.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentEvaluate_ViewBinding implements Unbinder {
  private FragmentEvaluate target;

  @UiThread
  public FragmentEvaluate_ViewBinding(FragmentEvaluate target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.evaluate_list_recyclerView, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.evaluate_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEvaluate target = this.target;
    // A binder can be unbound once only, and a repeated call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
