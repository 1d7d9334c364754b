/*
 * Binds the views of a SearchShopActivity to its fields through ButterKnife: the constructor looks
 * each view up by resource ID under the given root and stores it in the activity's matching field,
 * and unbind clears them again. The one-argument constructor uses the activity window's decor view
 * as that root, so the layout must already be set. Unbind may run once per binder; a second call
 * throws.
 */
package com.tormevex.libline.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchShopActivity_ViewBinding implements Unbinder {
  private SearchShopActivity target;

  @UiThread
  public SearchShopActivity_ViewBinding(SearchShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopActivity_ViewBinding(SearchShopActivity target, View source) {
    // The target is kept so unbind can reach the same activity; a null target later marks the
    // binder as already unbound.
    this.target = target;

    // Each lookup throws if the ID is missing from the source tree or the view is not of the
    // requested class; the quoted field name goes into that error message.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.line_good_list_search, "field 'searchText'", EditText.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.line_good_list_recyclerView, "field 'mList'", RecyclerView.class);
    target.lineGoodList01Tv = Utils.findRequiredViewAsType(source, R.id.line_good_list_01_tv, "field 'lineGoodList01Tv'", TextView.class);
    target.lineGoodList02Tv = Utils.findRequiredViewAsType(source, R.id.line_good_list_02_tv, "field 'lineGoodList02Tv'", TextView.class);
    target.lineGoodList03Tv = Utils.findRequiredViewAsType(source, R.id.line_good_list_03_tv, "field 'lineGoodList03Tv'", TextView.class);
    target.lineGoodList04Tv = Utils.findRequiredViewAsType(source, R.id.line_good_list_04_tv, "field 'lineGoodList04Tv'", TextView.class);
    target.lineGoodList01Img = Utils.findRequiredViewAsType(source, R.id.line_good_list_01_img, "field 'lineGoodList01Img'", ImageView.class);
    target.lineGoodList02Img = Utils.findRequiredViewAsType(source, R.id.line_good_list_02_img, "field 'lineGoodList02Img'", ImageView.class);
    target.lineGoodList03Img = Utils.findRequiredViewAsType(source, R.id.line_good_list_03_img, "field 'lineGoodList03Img'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.line_good_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any repeat call fails at the check above.
    this.target = null;

    target.searchText = null;
    target.mList = null;
    target.lineGoodList01Tv = null;
    target.lineGoodList02Tv = null;
    target.lineGoodList03Tv = null;
    target.lineGoodList04Tv = null;
    target.lineGoodList01Img = null;
    target.lineGoodList02Img = null;
    target.lineGoodList03Img = null;
    target.mRefresh = null;
  }
}
