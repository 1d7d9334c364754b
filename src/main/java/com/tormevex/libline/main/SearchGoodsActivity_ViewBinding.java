/*
 * Binds the views of SearchGoodsActivity's layout to the activity's fields by resource id and
 * nulls them again in unbind. It looks up the same ids and types as HotGoodsActivity_ViewBinding,
 * so both activities rely on layouts that share these ids. Nothing here attaches listeners; each
 * field is set once in the constructor and cleared once in unbind.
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

import com.coorchice.library.SuperTextView;
import com.tormevex.libline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // The decor view is the root for every lookup, so the activity's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.line_good_list_recyclerView, "field 'mList'", RecyclerView.class);
    target.lineGoodList01Tv = Utils.findRequiredViewAsType(source, R.id.line_good_list_01_tv, "field 'lineGoodList01Tv'", TextView.class);
    target.lineGoodList02Tv = Utils.findRequiredViewAsType(source, R.id.line_good_list_02_tv, "field 'lineGoodList02Tv'", TextView.class);
    target.lineGoodList03Tv = Utils.findRequiredViewAsType(source, R.id.line_good_list_03_tv, "field 'lineGoodList03Tv'", TextView.class);
    target.lineGoodList04Tv = Utils.findRequiredViewAsType(source, R.id.line_good_list_04_tv, "field 'lineGoodList04Tv'", TextView.class);
    target.lineGoodList01Img = Utils.findRequiredViewAsType(source, R.id.line_good_list_01_img, "field 'lineGoodList01Img'", ImageView.class);
    target.lineGoodList02Img = Utils.findRequiredViewAsType(source, R.id.line_good_list_02_img, "field 'lineGoodList02Img'", ImageView.class);
    target.lineGoodList03Img = Utils.findRequiredViewAsType(source, R.id.line_good_list_03_img, "field 'lineGoodList03Img'", ImageView.class);
    // The search button is a SuperTextView and the input an EditText; a view of any other class
    // under these ids makes the cast throw IllegalStateException.
    target.search = Utils.findRequiredViewAsType(source, R.id.line_good_list_search_btn, "field 'search'", SuperTextView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.line_good_list_search, "field 'searchInput'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.line_good_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // this.target is nulled before the fields, so calling unbind twice throws here rather than
    // clearing an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.lineGoodList01Tv = null;
    target.lineGoodList02Tv = null;
    target.lineGoodList03Tv = null;
    target.lineGoodList04Tv = null;
    target.lineGoodList01Img = null;
    target.lineGoodList02Img = null;
    target.lineGoodList03Img = null;
    target.search = null;
    target.searchInput = null;
    target.mRefresh = null;
  }
}
