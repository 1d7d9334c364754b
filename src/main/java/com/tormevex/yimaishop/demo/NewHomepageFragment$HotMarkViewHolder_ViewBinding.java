/*
 * Connects a HotMarkViewHolder's fields to the views in the hot-market header layout. The
 * constructor looks up each view in source by resource id, casts it to the field's type and stores
 * it in the holder. unbind clears the same fields in the same order and drops the holder. Once
 * unbind has run, the stored target is null, and a second call throws IllegalStateException.
 */
package com.tormevex.yimaishop.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class NewHomepageFragment$HotMarkViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is kept so that unbind clears the same object, and set to null once
   * the bindings have been cleared.
   */
  private NewHomepageFragment.HotMarkViewHolder target;

  @UiThread
  public NewHomepageFragment$HotMarkViewHolder_ViewBinding(NewHomepageFragment.HotMarkViewHolder target,
      View source) {
    // Stored before any lookup, so the binding keeps its holder reference even if a later lookup
    // throws.
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view has the wrong type. A missing view therefore fails at bind time.
    target.imageView01 = Utils.findRequiredViewAsType(source, R.id.homepage_banner, "field 'imageView01'", ImageView.class);
    target.imageView02 = Utils.findRequiredViewAsType(source, R.id.homepage_class_img, "field 'imageView02'", ImageView.class);
    target.imageView03 = Utils.findRequiredViewAsType(source, R.id.homepage_class_name, "field 'imageView03'", ImageView.class);
    target.imageView04 = Utils.findRequiredViewAsType(source, R.id.homepage_gotop, "field 'imageView04'", ImageView.class);
    target.imageView05 = Utils.findRequiredViewAsType(source, R.id.homepage_head_bg_notice, "field 'imageView05'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_helper_tv, "field 'title'", TextView.class);
    target.hotbg = Utils.findRequiredViewAsType(source, R.id.item_heart_list_distance, "field 'hotbg'", LinearLayout.class);
    target.hot_mark_ll01 = Utils.findRequiredViewAsType(source, R.id.item_heart_list_icon, "field 'hot_mark_ll01'", LinearLayout.class);
    target.hot_mark_ll02 = Utils.findRequiredViewAsType(source, R.id.item_heart_list_img, "field 'hot_mark_ll02'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_heart_list_addr, "field 'mImageView'", ImageView.class);
    target.mpopImageView = Utils.findRequiredViewAsType(source, R.id.item_homepage_class_recyclerView, "field 'mpopImageView'", ImageView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.item_to_group_date, "field 'ivRecommend'", ImageView.class);
    target.ivNewProduct = Utils.findRequiredViewAsType(source, R.id.item_to_group, "field 'ivNewProduct'", ImageView.class);
    target.pop01 = Utils.findRequiredViewAsType(source, R.id.homepage_hot_mark_03, "field 'pop01'", ImageView.class);
    target.pop02 = Utils.findRequiredViewAsType(source, R.id.homepage_hot_mark_04, "field 'pop02'", ImageView.class);
    target.pop03 = Utils.findRequiredViewAsType(source, R.id.homepage_hot_mark_05, "field 'pop03'", ImageView.class);
    target.pop04 = Utils.findRequiredViewAsType(source, R.id.homepage_hot_name, "field 'pop04'", ImageView.class);
    target.pop05 = Utils.findRequiredViewAsType(source, R.id.homepage_img, "field 'pop05'", ImageView.class);
    target.pop06 = Utils.findRequiredViewAsType(source, R.id.homepage_linear, "field 'pop06'", ImageView.class);
    // The only RecyclerView in this holder, cast from the view at this id; the fragment later
    // gives it a grid layout manager and an adapter.
    target.mNewRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_line_hot_recyclerView, "field 'mNewRecyclerView'", RecyclerView.class);
    target.newgood = Utils.findRequiredViewAsType(source, R.id.item_line_hot_recyclerView_ll, "field 'newgood'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the stored reference has been set
    // to null.
    NewHomepageFragment.HotMarkViewHolder target = this.target;
    // A repeated unbind stops here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the header's views.
    target.imageView01 = null;
    target.imageView02 = null;
    target.imageView03 = null;
    target.imageView04 = null;
    target.imageView05 = null;
    target.title = null;
    target.hotbg = null;
    target.hot_mark_ll01 = null;
    target.hot_mark_ll02 = null;
    target.mImageView = null;
    target.mpopImageView = null;
    target.ivRecommend = null;
    target.ivNewProduct = null;
    target.pop01 = null;
    target.pop02 = null;
    target.pop03 = null;
    target.pop04 = null;
    target.pop05 = null;
    target.pop06 = null;
    target.mNewRecyclerView = null;
    target.newgood = null;
  }
}
