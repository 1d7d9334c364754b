/*
 * Connects the view fields of FollowWithInterestPublicActivity to views found by id and clears
 * them again. The one-argument constructor searches the activity's whole window, while the
 * two-argument one searches a given root. unbind can succeed only once per instance.
 */
package com.tormevex.yimaishop.usercenter.publicnumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class FollowWithInterestPublicActivity_ViewBinding implements Unbinder {
  private FollowWithInterestPublicActivity target;

  @UiThread
  public FollowWithInterestPublicActivity_ViewBinding(FollowWithInterestPublicActivity target) {
    // Uses the decor view, so ids are looked up across the entire window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowWithInterestPublicActivity_ViewBinding(FollowWithInterestPublicActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a layout change shows up at bind time rather than later.
    target.tab = Utils.findRequiredViewAsType(source, R.id.my_invition_list_tab, "field 'tab'", TabLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.my_invitation_head_2, "field 'headImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.my_invitation_phone_number_2, "field 'name'", TextView.class);
    target.code2 = Utils.findRequiredViewAsType(source, R.id.my_invition_code_qr_code_2, "field 'code2'", ImageView.class);
    target.followName = Utils.findRequiredViewAsType(source, R.id.my_invition_follow_2, "field 'followName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowWithInterestPublicActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tab = null;
    target.headImg = null;
    target.name = null;
    target.code2 = null;
    target.followName = null;
  }
}
