/*
 * Links GoodsClass's two @BindView fields to views found under a root view, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view. findRequired*
 * fails when an id is missing, and unbind can succeed only once.
 */
package com.tormevex.yimaishop.shopstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

@SuppressWarnings("ALL")
public class GoodsClass_ViewBinding implements Unbinder {
  private GoodsClass target;

  @UiThread
  public GoodsClass_ViewBinding(GoodsClass target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClass_ViewBinding(GoodsClass target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.goods_class_list, "field 'mList'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.good_class_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClass target = this.target;
    // A second call to unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.view = null;
  }
}
