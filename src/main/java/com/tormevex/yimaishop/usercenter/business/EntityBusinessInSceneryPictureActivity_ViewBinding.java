/*
 * Generated view binding that finds the RecyclerView with id entity_business_rv, assigns it to the
 * activity's mList field, and clears that field on unbind.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class EntityBusinessInSceneryPictureActivity_ViewBinding implements Unbinder {
  private EntityBusinessInSceneryPictureActivity target;

  @UiThread
  public EntityBusinessInSceneryPictureActivity_ViewBinding(
      EntityBusinessInSceneryPictureActivity target) {
    // Without an explicit root, the search for views starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntityBusinessInSceneryPictureActivity_ViewBinding(
      EntityBusinessInSceneryPictureActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.entity_business_rv, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntityBusinessInSceneryPictureActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
