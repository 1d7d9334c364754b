/*
 * Binds a HotMarkViewHolder to the hot-market header. The constructor resolves the five hot slots,
 * the six popular slots, the titles, the section containers and the new-goods grid from source,
 * and stores each in the holder. unbind clears them again. The fragment fills these fields only
 * after this constructor has run, so every view listed must exist in that layout.
 */
package com.tormevex.yimaishop.main.fragment;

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

public class OldHomepageFragment$HotMarkViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; null after unbind, which lets a repeated unbind be detected.
   */
  private OldHomepageFragment.HotMarkViewHolder target;

  /**
   * A lookup throws when the id is absent from source or the view is not of the requested class,
   * and the quoted field name is included in that error.
   */
  @UiThread
  public OldHomepageFragment$HotMarkViewHolder_ViewBinding(OldHomepageFragment.HotMarkViewHolder target,
      View source) {
    this.target = target;

    target.imageView01 = Utils.findRequiredViewAsType(source, R.id.homepage_hot_mark_01, "field 'imageView01'", ImageView.class);
    target.imageView02 = Utils.findRequiredViewAsType(source, R.id.homepage_hot_mark_02, "field 'imageView02'", ImageView.class);
    target.imageView03 = Utils.findRequiredViewAsType(source, R.id.homepage_hot_mark_03, "field 'imageView03'", ImageView.class);
    target.imageView04 = Utils.findRequiredViewAsType(source, R.id.homepage_hot_mark_04, "field 'imageView04'", ImageView.class);
    target.imageView05 = Utils.findRequiredViewAsType(source, R.id.homepage_hot_mark_05, "field 'imageView05'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_homepage_person_title, "field 'title'", TextView.class);
    target.hotbg = Utils.findRequiredViewAsType(source, R.id.item_homepage_hot_mark_ll, "field 'hotbg'", LinearLayout.class);
    target.hot_mark_ll01 = Utils.findRequiredViewAsType(source, R.id.item_homepage_hot_mark_ll01, "field 'hot_mark_ll01'", LinearLayout.class);
    target.hot_mark_ll02 = Utils.findRequiredViewAsType(source, R.id.item_homepage_hot_mark_ll02, "field 'hot_mark_ll02'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_homepage_hot_mark_img, "field 'mImageView'", ImageView.class);
    target.mpopImageView = Utils.findRequiredViewAsType(source, R.id.item_homepage_pop_img, "field 'mpopImageView'", ImageView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.ivRecommend, "field 'ivRecommend'", ImageView.class);
    target.ivNewProduct = Utils.findRequiredViewAsType(source, R.id.ivNewProduct, "field 'ivNewProduct'", ImageView.class);
    target.pop01 = Utils.findRequiredViewAsType(source, R.id.homepage_pop_01, "field 'pop01'", ImageView.class);
    target.pop02 = Utils.findRequiredViewAsType(source, R.id.homepage_pop_02, "field 'pop02'", ImageView.class);
    target.pop03 = Utils.findRequiredViewAsType(source, R.id.homepage_pop_03, "field 'pop03'", ImageView.class);
    target.pop04 = Utils.findRequiredViewAsType(source, R.id.homepage_pop_04, "field 'pop04'", ImageView.class);
    target.pop05 = Utils.findRequiredViewAsType(source, R.id.homepage_pop_05, "field 'pop05'", ImageView.class);
    target.pop06 = Utils.findRequiredViewAsType(source, R.id.homepage_pop_06, "field 'pop06'", ImageView.class);
    // mNewRecyclerView is checked against the support RecyclerView class imported above, matching
    // the holder's field type.
    target.mNewRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_new_good_grid, "field 'mNewRecyclerView'", RecyclerView.class);
    target.newgood = Utils.findRequiredViewAsType(source, R.id.item_new_good_title, "field 'newgood'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldHomepageFragment.HotMarkViewHolder target = this.target;
    // Fails on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, in the same order.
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
