/*
 * Looks up LogisticsDetailActivity's message TextView and RecyclerView by id, stores them in its
 * fields, and clears both again on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set; a missing view or one of the wrong type
 * makes the lookup throw. A second unbind throws IllegalStateException, because the first one sets
 * target to null.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  private LogisticsDetailActivity target;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
    this.target = target;

    target.message_tv = Utils.findRequiredViewAsType(source, R.id.logistics_detail_message, "field 'message_tv'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.logistics_detail_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_tv = null;
    target.mList = null;
  }
}
