/*
 * Looks up the six ProfitDetailActivity views by id, assigns them to its fields, and clears them
 * again in unbind. No click handling is bound, so unbind only drops references, and it may be
 * called once.
 */
package com.tormevex.yimaishop.usercenter.myprofit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class ProfitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind clears it, so a repeated call is detected.
   */
  private ProfitDetailActivity target;

  @UiThread
  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is absent or the view has another type, so a
    // mismatch between layout and fields shows up when binding.
    target.profitOrderNumber = Utils.findRequiredViewAsType(source, R.id.profit_order_number, "field 'profitOrderNumber'", TextView.class);
    target.profitTime = Utils.findRequiredViewAsType(source, R.id.profit_time, "field 'profitTime'", TextView.class);
    target.profitType = Utils.findRequiredViewAsType(source, R.id.profit_type, "field 'profitType'", TextView.class);
    target.profitInAccount = Utils.findRequiredViewAsType(source, R.id.profit_in_account, "field 'profitInAccount'", TextView.class);
    target.ofaAccount = Utils.findRequiredViewAsType(source, R.id.profit_in_out_of_account, "field 'ofaAccount'", TextView.class);
    // descRl is cast to RelativeLayout, so the layout element with this id must be one.
    target.descRl = Utils.findRequiredViewAsType(source, R.id.profit_type_desc_rl, "field 'descRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitDetailActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; there are no listeners here
    // to detach.
    target.profitOrderNumber = null;
    target.profitTime = null;
    target.profitType = null;
    target.profitInAccount = null;
    target.ofaAccount = null;
    target.descRl = null;
  }
}
