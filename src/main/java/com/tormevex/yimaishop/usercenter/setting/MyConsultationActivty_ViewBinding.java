/*
 * Wires MyConsultationActivty's three contact rows. Each row is found under the given root, which
 * defaults to the window's decor view. Each gets a debouncing listener that passes the tapped view
 * to onViewClicked, which switches on its id. unbind throws if it has already run, then removes
 * all three listeners.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class MyConsultationActivty_ViewBinding implements Unbinder {
  private MyConsultationActivty target;

  private View view2131296663;

  private View view2131296662;

  private View view2131296664;

  @UiThread
  public MyConsultationActivty_ViewBinding(MyConsultationActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConsultationActivty_ViewBinding(final MyConsultationActivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.consultation_manage_re, "method 'onViewClicked'");
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consultation_manage_re01, "method 'onViewClicked'");
    // view2131296664 holds the consultation_manage_re01 row and view2131296662 holds
    // consultation_manage_re02. Keep this pairing in mind when editing unbind.
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consultation_manage_re02, "method 'onViewClicked'");
    view2131296662 = view;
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
    // There are no target fields to clear, so nulling target is what makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
  }
}
