/*
 * Finds the fragment's two annotated views by id and assigns them when the fragment binds. unbind
 * nulls those fields again, and a second unbind throws IllegalStateException.
 */
package com.tormevex.yimaishop.membersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberBuyFragment_ViewBinding implements Unbinder {
  private MemberBuyFragment target;

  @UiThread
  public MemberBuyFragment_ViewBinding(MemberBuyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, with the
    // quoted field name in the message.
    target.mList = Utils.findRequiredViewAsType(source, R.id.collage_recyclerView, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.collage_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
