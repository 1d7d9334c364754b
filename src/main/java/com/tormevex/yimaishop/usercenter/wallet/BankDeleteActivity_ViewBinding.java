/*
 * Connects BankDeleteActivity's five card fields (name, number, type, logo and background) to
 * their views and nulls them again on unbind.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BankDeleteActivity_ViewBinding implements Unbinder {
  private BankDeleteActivity target;

  @UiThread
  public BankDeleteActivity_ViewBinding(BankDeleteActivity target) {
    // Uses the window's decor view as the search root, so setContentView must run before binding,
    // as BankDeleteActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankDeleteActivity_ViewBinding(BankDeleteActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id or holds a
    // different view type there.
    target.name = Utils.findRequiredViewAsType(source, R.id.delete_bank_card_name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.delete_bank_card_num, "field 'num'", TextView.class);
    target.style = Utils.findRequiredViewAsType(source, R.id.delete_bank_card_style, "field 'style'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.delete_bank_card_logo, "field 'logo'", CircleImageView.class);
    target.cardBackground = Utils.findRequiredViewAsType(source, R.id.delete_bank_card_background, "field 'cardBackground'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankDeleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind hit the exception above.
    this.target = null;

    target.name = null;
    target.num = null;
    target.style = null;
    target.logo = null;
    target.cardBackground = null;
  }
}
