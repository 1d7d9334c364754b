/*
 * Connects ThreeBindActivity to its layout. The three status TextViews are looked up and stored in
 * the activity's fields, and the three clickable rows each forward taps to the activity's onClick.
 * Each row is kept in a field so unbind can remove its listener and drop the reference.
 */
package com.tormevex.yimaishop.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class ThreeBindActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as spent.
   */
  private ThreeBindActivity target;

  private View view2131492866;

  private View view2131492869;

  private View view2131492872;

  /**
   * Uses the window's decor view as the root, so setContentView must have run before this
   * constructor.
   */
  @UiThread
  public ThreeBindActivity_ViewBinding(ThreeBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeBindActivity_ViewBinding(final ThreeBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the member that needed it.
    target.threeBindWeixinContact = Utils.findRequiredViewAsType(source, R.id.three_bind_weixin_contact, "field 'threeBindWeixinContact'", TextView.class);
    target.threeBindQqContact = Utils.findRequiredViewAsType(source, R.id.three_bind_qq_contact, "field 'threeBindQqContact'", TextView.class);
    target.threeBind_zfb_contact = Utils.findRequiredViewAsType(source, R.id.three_bind_zfb_contact, "field 'threeBind_zfb_contact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.three_bind_weixin_contact_ll, "method 'onClick'");
    view2131492866 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one onClick call, so a double
    // tap does not start two sign-ins or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_bind_qq_contact_ll, "method 'onClick'");
    view2131492869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_bind_zfb_contact_ll, "method 'onClick'");
    view2131492872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeBindActivity target = this.target;
    // A second call throws instead of failing later on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released; any later use of them in the activity would
    // see null.
    target.threeBindWeixinContact = null;
    target.threeBindQqContact = null;
    target.threeBind_zfb_contact = null;

    view2131492866.setOnClickListener(null);
    view2131492866 = null;
    view2131492869.setOnClickListener(null);
    view2131492869 = null;
    view2131492872.setOnClickListener(null);
    view2131492872 = null;
  }
}
