/*
 * Binds and releases the sixteen header views of ConfirmOrder.HeadViewHolder.
 * ButterKnife.bind(this, header) in the holder's constructor reaches this class. Its constructor
 * looks up each id under the given root and writes the view into the matching holder field.
 * unbind() later nulls every one of those fields, so the holder keeps no references to the layout.
 * Calls must go constructor first, then unbind() at most once.
 */
package com.tormevex.yimaishop.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class ConfirmOrder$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind() nulls it, which is how a second
   * unbind() is detected.
   */
  private ConfirmOrder.HeadViewHolder target;

  @UiThread
  public ConfirmOrder$HeadViewHolder_ViewBinding(ConfirmOrder.HeadViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error, so the header layout must
    // contain all sixteen ids.
    target.shdjCheck = Utils.findRequiredViewAsType(source, R.id.shdj_check, "field 'shdjCheck'", CheckBox.class);
    target.shdjText = Utils.findRequiredViewAsType(source, R.id.shdj_text, "field 'shdjText'", TextView.class);
    target.shdjLl = Utils.findRequiredViewAsType(source, R.id.shdj_ll, "field 'shdjLl'", RelativeLayout.class);
    target.shdjBtnLl = Utils.findRequiredViewAsType(source, R.id.shdj_btn_ll, "field 'shdjBtnLl'", LinearLayout.class);
    target.zitiCheck = Utils.findRequiredViewAsType(source, R.id.ziti_check, "field 'zitiCheck'", CheckBox.class);
    target.zitiText = Utils.findRequiredViewAsType(source, R.id.ziti_text, "field 'zitiText'", TextView.class);
    target.zitiBtnLl = Utils.findRequiredViewAsType(source, R.id.ziti_btn_ll, "field 'zitiBtnLl'", LinearLayout.class);
    target.yuyueCheck = Utils.findRequiredViewAsType(source, R.id.yuyue_check, "field 'yuyueCheck'", CheckBox.class);
    target.yuyueText = Utils.findRequiredViewAsType(source, R.id.yuyue_text, "field 'yuyueText'", TextView.class);
    target.yuyueBtnLl = Utils.findRequiredViewAsType(source, R.id.yuyue_btn_ll, "field 'yuyueBtnLl'", LinearLayout.class);
    target.yuyueNoticText = Utils.findRequiredViewAsType(source, R.id.yuyue_notic_text, "field 'yuyueNoticText'", TextView.class);
    target.zitiLl = Utils.findRequiredViewAsType(source, R.id.ziti_ll, "field 'zitiLl'", RelativeLayout.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.timeEdit = Utils.findRequiredViewAsType(source, R.id.time_edit, "field 'timeEdit'", EditText.class);
    target.yuyueLl = Utils.findRequiredViewAsType(source, R.id.yuyue_ll, "field 'yuyueLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrder.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so adding a view to the holder
    // means adding a line in both places.
    target.shdjCheck = null;
    target.shdjText = null;
    target.shdjLl = null;
    target.shdjBtnLl = null;
    target.zitiCheck = null;
    target.zitiText = null;
    target.zitiBtnLl = null;
    target.yuyueCheck = null;
    target.yuyueText = null;
    target.yuyueBtnLl = null;
    target.yuyueNoticText = null;
    target.zitiLl = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.timeEdit = null;
    target.yuyueLl = null;
  }
}
