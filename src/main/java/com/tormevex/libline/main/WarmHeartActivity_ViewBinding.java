/*
 * Connects WarmHeartActivity's list and refresh-layout fields to the views with the matching IDs
 * through ButterKnife, and nulls them on unbind. Given only the activity, it searches the window's
 * decor view, so the content view must already be set.
 */
package com.tormevex.libline.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarmHeartActivity_ViewBinding implements Unbinder {
  private WarmHeartActivity target;

  @UiThread
  public WarmHeartActivity_ViewBinding(WarmHeartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarmHeartActivity_ViewBinding(WarmHeartActivity target, View source) {
    this.target = target;

    // Throws if the ID is absent or the view has another class, naming the field in the message.
    target.mList = Utils.findRequiredViewAsType(source, R.id.warm_heart_list_recyclerView, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.warm_heart_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarmHeartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
