/*
 * Binds the name, time and detail text views of ApplyDetailActiviyt by id and releases them on
 * unbind.
 */
package com.tormevex.yimaishop.usercenter.selfapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class ApplyDetailActiviyt_ViewBinding implements Unbinder {
  private ApplyDetailActiviyt target;

  @UiThread
  public ApplyDetailActiviyt_ViewBinding(ApplyDetailActiviyt target) {
    // Without an explicit root, views are searched in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDetailActiviyt_ViewBinding(ApplyDetailActiviyt target, View source) {
    this.target = target;

    // Throws if a required id is absent or of the wrong type, naming the field in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.apply_detail_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.apply_detail_time, "field 'time'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.apply_detail_detail, "field 'detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDetailActiviyt target = this.target;
    // Clearing target right after this check makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.detail = null;
  }
}
