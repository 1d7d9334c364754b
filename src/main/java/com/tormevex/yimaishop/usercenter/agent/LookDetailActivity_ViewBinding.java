/*
 * Looks up eighteen TextViews by resource id in a view tree and stores each one in the matching
 * field of a LookDetailActivity, then clears those same fields on unbind. The constructor does
 * every lookup at once, so the layout holding all the ids must already be set. The only state kept
 * is the target reference, which the first unbind drops, so unbind can run once per instance.
 */
package com.tormevex.yimaishop.usercenter.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class LookDetailActivity_ViewBinding implements Unbinder {
  private LookDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole content set by
   * setContentView; calling this before the layout is set makes every required lookup fail.
   */
  @UiThread
  public LookDetailActivity_ViewBinding(LookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is absent or its view is not a TextView, ButterKnife throws,
   * and the message names the field given in the third argument, e.g. field 'storeName'.
   */
  @UiThread
  public LookDetailActivity_ViewBinding(LookDetailActivity target, View source) {
    this.target = target;

    // Writes directly into the target's fields, so those fields in LookDetailActivity cannot be
    // private.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeNumber = Utils.findRequiredViewAsType(source, R.id.store_number, "field 'storeNumber'", TextView.class);
    target.storeUser = Utils.findRequiredViewAsType(source, R.id.store_user, "field 'storeUser'", TextView.class);
    target.storeType = Utils.findRequiredViewAsType(source, R.id.store_type, "field 'storeType'", TextView.class);
    target.storeAddTime = Utils.findRequiredViewAsType(source, R.id.store_add_time, "field 'storeAddTime'", TextView.class);
    target.storeLocation = Utils.findRequiredViewAsType(source, R.id.store_location, "field 'storeLocation'", TextView.class);
    target.xianLocation = Utils.findRequiredViewAsType(source, R.id.xian_location, "field 'xianLocation'", TextView.class);
    target.xianPhone = Utils.findRequiredViewAsType(source, R.id.xian_phone, "field 'xianPhone'", TextView.class);
    target.shengLocation = Utils.findRequiredViewAsType(source, R.id.sheng_location, "field 'shengLocation'", TextView.class);
    target.shengPhone = Utils.findRequiredViewAsType(source, R.id.sheng_phone, "field 'shengPhone'", TextView.class);
    target.xiaXianLocation = Utils.findRequiredViewAsType(source, R.id.xia_xian_location, "field 'xiaXianLocation'", TextView.class);
    target.xiaXianPhone = Utils.findRequiredViewAsType(source, R.id.xia_xian_phone, "field 'xiaXianPhone'", TextView.class);
    target.xiaShengLocation = Utils.findRequiredViewAsType(source, R.id.xia_sheng_location, "field 'xiaShengLocation'", TextView.class);
    target.xiaShengPhone = Utils.findRequiredViewAsType(source, R.id.xia_sheng_phone, "field 'xiaShengPhone'", TextView.class);
    target.allCount = Utils.findRequiredViewAsType(source, R.id.all_count, "field 'allCount'", TextView.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.tuiJianName = Utils.findRequiredViewAsType(source, R.id.tui_jian_name, "field 'tuiJianName'", TextView.class);
    target.tuiJianPhone = Utils.findRequiredViewAsType(source, R.id.tui_jian_phone, "field 'tuiJianPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookDetailActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // activity; the local copy is used for the clearing below.
    this.target = null;

    // Nulls the same eighteen fields the constructor set, in the same order; a field added to the
    // constructor needs a matching line here.
    target.storeName = null;
    target.storeNumber = null;
    target.storeUser = null;
    target.storeType = null;
    target.storeAddTime = null;
    target.storeLocation = null;
    target.xianLocation = null;
    target.xianPhone = null;
    target.shengLocation = null;
    target.shengPhone = null;
    target.xiaXianLocation = null;
    target.xiaXianPhone = null;
    target.xiaShengLocation = null;
    target.xiaShengPhone = null;
    target.allCount = null;
    target.allMoney = null;
    target.tuiJianName = null;
    target.tuiJianPhone = null;
  }
}
