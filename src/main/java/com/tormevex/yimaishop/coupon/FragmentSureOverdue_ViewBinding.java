/*
 * Butter Knife binding for FragmentSureOverdue. The constructor finds the RecyclerView and
 * SmartRefreshLayout by id in the inflated view and writes them into the fragment's
 * package-private fields. unbind nulls both fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.tormevex.yimaishop.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentSureOverdue_ViewBinding implements Unbinder {
  private FragmentSureOverdue target;

  @UiThread
  public FragmentSureOverdue_ViewBinding(FragmentSureOverdue target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name goes into
    // that error message.
    target.mList = Utils.findRequiredViewAsType(source, R.id.fragment_goods_recyclerView, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.my_coupon_RefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSureOverdue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
