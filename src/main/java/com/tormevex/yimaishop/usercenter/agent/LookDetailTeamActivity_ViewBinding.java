/*
 * Binds the sixteen TextViews of LookDetailTeamActivity. The constructor finds each view by id in
 * a view tree and writes it into the activity's field, and unbind writes null into the same
 * fields. Because the constructor does every lookup at once, the layout must already be set. The
 * instance keeps only the target reference, which unbind clears, so a second call fails.
 */
package com.tormevex.yimaishop.usercenter.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class LookDetailTeamActivity_ViewBinding implements Unbinder {
  private LookDetailTeamActivity target;

  /**
   * Searches from the window's decor view, which covers the whole content layout.
   */
  @UiThread
  public LookDetailTeamActivity_ViewBinding(LookDetailTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view that is not a TextView, makes the required lookup throw with the
   * quoted field name in the message.
   */
  @UiThread
  public LookDetailTeamActivity_ViewBinding(LookDetailTeamActivity target, View source) {
    this.target = target;

    // Each id must exist in ui_agent_team_detail, the layout the activity inflates, or binding
    // fails when the screen opens.
    target.storeNumber = Utils.findRequiredViewAsType(source, R.id.store_number, "field 'storeNumber'", TextView.class);
    target.storeUser = Utils.findRequiredViewAsType(source, R.id.store_user, "field 'storeUser'", TextView.class);
    target.storeType = Utils.findRequiredViewAsType(source, R.id.store_type, "field 'storeType'", TextView.class);
    target.storeAddTime = Utils.findRequiredViewAsType(source, R.id.store_add_time, "field 'storeAddTime'", TextView.class);
    target.xianLocation = Utils.findRequiredViewAsType(source, R.id.xian_location, "field 'xianLocation'", TextView.class);
    target.xianPhone = Utils.findRequiredViewAsType(source, R.id.xian_phone, "field 'xianPhone'", TextView.class);
    target.shengLocation = Utils.findRequiredViewAsType(source, R.id.sheng_location, "field 'shengLocation'", TextView.class);
    target.shengPhone = Utils.findRequiredViewAsType(source, R.id.sheng_phone, "field 'shengPhone'", TextView.class);
    target.xiaXianLocation = Utils.findRequiredViewAsType(source, R.id.xia_xian_location, "field 'xiaXianLocation'", TextView.class);
    target.xiaXianPhone = Utils.findRequiredViewAsType(source, R.id.xia_xian_phone, "field 'xiaXianPhone'", TextView.class);
    target.xiaShengLocation = Utils.findRequiredViewAsType(source, R.id.xia_sheng_location, "field 'xiaShengLocation'", TextView.class);
    target.xiaShengPhone = Utils.findRequiredViewAsType(source, R.id.xia_sheng_phone, "field 'xiaShengPhone'", TextView.class);
    // The three count views are bound like the rest; the activity fills them, and allCount, from
    // the response counts.
    target.geCount = Utils.findRequiredViewAsType(source, R.id.ge_count, "field 'geCount'", TextView.class);
    target.xiaCount = Utils.findRequiredViewAsType(source, R.id.xia_count, "field 'xiaCount'", TextView.class);
    target.shuCount = Utils.findRequiredViewAsType(source, R.id.shu_count, "field 'shuCount'", TextView.class);
    target.allCount = Utils.findRequiredViewAsType(source, R.id.all_count, "field 'allCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookDetailTeamActivity target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the activity.
    this.target = null;

    // Mirrors the constructor field for field; a new view has to be added in both places.
    target.storeNumber = null;
    target.storeUser = null;
    target.storeType = null;
    target.storeAddTime = null;
    target.xianLocation = null;
    target.xianPhone = null;
    target.shengLocation = null;
    target.shengPhone = null;
    target.xiaXianLocation = null;
    target.xiaXianPhone = null;
    target.xiaShengLocation = null;
    target.xiaShengPhone = null;
    target.geCount = null;
    target.xiaCount = null;
    target.shuCount = null;
    target.allCount = null;
  }
}
