/*
 * Looks up OutBuyFragment's list and refresh views by id when constructed and clears them again on
 * unbind, which OutBuyFragment calls from onDestroyView.
 */
package com.tormevex.yimaishop.outbuying;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OutBuyFragment_ViewBinding implements Unbinder {
  private OutBuyFragment target;

  @UiThread
  public OutBuyFragment_ViewBinding(OutBuyFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.collage_recyclerView, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.collage_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutBuyFragment target = this.target;
    // A second unbind throws because the first one nulls target; the nulled fields let the
    // fragment tell that its view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
