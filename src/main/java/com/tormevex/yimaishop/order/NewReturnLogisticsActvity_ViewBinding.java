/*
 * Wires the return-logistics screen's views into NewReturnLogisticsActvity. The refund list and
 * the confirm button are looked up in the given view tree and assigned to the activity's fields,
 * and clicks on the button call the activity's no-argument onClick. unbind reverses this and may
 * run only once.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class NewReturnLogisticsActvity_ViewBinding implements Unbinder {
  private NewReturnLogisticsActvity target;

  private View refundBottomOkView;

  @UiThread
  public NewReturnLogisticsActvity_ViewBinding(NewReturnLogisticsActvity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewReturnLogisticsActvity_ViewBinding(final NewReturnLogisticsActvity target,
      View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.refund_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refund_bottom_ok, "field 'mRefundBottomOk' and method 'onClick'");
    target.mRefundBottomOk = Utils.castView(view, R.id.refund_bottom_ok, "field 'mRefundBottomOk'", Button.class);
    // Kept so unbind can still detach the listener after the activity's own field has been nulled.
    refundBottomOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewReturnLogisticsActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefundBottomOk = null;

    refundBottomOkView.setOnClickListener(null);
    refundBottomOkView = null;
  }
}
