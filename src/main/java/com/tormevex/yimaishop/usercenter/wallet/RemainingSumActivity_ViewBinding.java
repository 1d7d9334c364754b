/*
 * Fills seven view fields of RemainingSumActivity from its layout and sends clicks on the submit
 * button and the fill-all view to onViewClicked, which switches on the view id. unbind clears the
 * fields and both listeners, and may run only once.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class RemainingSumActivity_ViewBinding implements Unbinder {
  private RemainingSumActivity target;

  private View view7f090884;

  private View view7f090882;

  @UiThread
  public RemainingSumActivity_ViewBinding(RemainingSumActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemainingSumActivity_ViewBinding(final RemainingSumActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another class, naming the
    // field in the message.
    target.inputG = Utils.findRequiredViewAsType(source, R.id.remaining_sum_input_g, "field 'inputG'", EditText.class);
    target.sumNum = Utils.findRequiredViewAsType(source, R.id.remaining_sum_num, "field 'sumNum'", TextView.class);
    target.remaining_freeze = Utils.findRequiredViewAsType(source, R.id.remaining_freeze, "field 'remaining_freeze'", TextView.class);
    // A single lookup both fills the submit field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.remaining_sum_input_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.remaining_sum_input_submit, "field 'submit'", SuperTextView.class);
    view7f090884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remainingSumG = Utils.findRequiredViewAsType(source, R.id.remaining_sum_g, "field 'remainingSumG'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remaining_input_remarks, "field 'remarks'", EditText.class);
    target.g_desc = Utils.findRequiredViewAsType(source, R.id.g_desc, "field 'g_desc'", TextView.class);
    // The fill-all view gets only a listener, so view7f090882 holds the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.remaining_sum_input_all_g, "method 'onViewClicked'");
    view7f090882 = view;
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
    RemainingSumActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputG = null;
    target.sumNum = null;
    target.remaining_freeze = null;
    target.submit = null;
    target.remainingSumG = null;
    target.remarks = null;
    target.g_desc = null;

    // Detaching the listeners releases the activity captured by the anonymous listeners.
    view7f090884.setOnClickListener(null);
    view7f090884 = null;
    view7f090882.setOnClickListener(null);
    view7f090882 = null;
  }
}
