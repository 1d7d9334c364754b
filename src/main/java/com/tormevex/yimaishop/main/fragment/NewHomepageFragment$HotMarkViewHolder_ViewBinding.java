/*
 * ButterKnife binding for HotMarkViewHolder. The constructor looks up twenty-one views by id in
 * the source view and stores them in the holder's fields. unbind sets the same twenty-one fields
 * to null. Every lookup is required, so a missing id or a view of another type makes binding fail
 * with an error naming the field. unbind may run only once.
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

public class NewHomepageFragment$HotMarkViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; the null check in unbind relies on it.
     */
    private NewHomepageFragment.HotMarkViewHolder target;

    @UiThread
    public NewHomepageFragment$HotMarkViewHolder_ViewBinding(NewHomepageFragment.HotMarkViewHolder target, View source) {
        this.target = target;
        // Field names and ids do not line up by name: imageView01 comes from homepage_class_name,
        // imageView02 from homepage_gotop, and so on. The pairs are the same as on
        // HotMarkViewHolder's @BindView annotations, so go by those ids when tracing a view.
        target.imageView01 = Utils.findRequiredViewAsType(source, R.id.homepage_class_name, "field 'imageView01'", ImageView.class);
        target.imageView02 = Utils.findRequiredViewAsType(source, R.id.homepage_gotop, "field 'imageView02'", ImageView.class);
        target.imageView03 = Utils.findRequiredViewAsType(source, R.id.homepage_head_bg_notice, "field 'imageView03'", ImageView.class);
        target.imageView04 = Utils.findRequiredViewAsType(source, R.id.homepage_head_grid, "field 'imageView04'", ImageView.class);
        target.imageView05 = Utils.findRequiredViewAsType(source, R.id.homepage_head_grid_img, "field 'imageView05'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_homepage_hot_mark_img, "field 'title'", TextView.class);
        target.hotbg = Utils.findRequiredViewAsType(source, R.id.item_heart_list_img, "field 'hotbg'", LinearLayout.class);
        target.hot_mark_ll01 = Utils.findRequiredViewAsType(source, R.id.item_heart_list_name, "field 'hot_mark_ll01'", LinearLayout.class);
        target.hot_mark_ll02 = Utils.findRequiredViewAsType(source, R.id.item_heart_list_price, "field 'hot_mark_ll02'", LinearLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_heart_list_icon, "field 'mImageView'", ImageView.class);
        target.mpopImageView = Utils.findRequiredViewAsType(source, R.id.item_homepage_hot_mark_ll, "field 'mpopImageView'", ImageView.class);
        target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.item_to_group_submit, "field 'ivRecommend'", ImageView.class);
        target.ivNewProduct = Utils.findRequiredViewAsType(source, R.id.item_to_group_list, "field 'ivNewProduct'", ImageView.class);
        // pop01..pop06 are the six slots that the hot-mark callback fills with popular images
        // 0..5. Reordering these assignments changes which picture lands in which view.
        target.pop01 = Utils.findRequiredViewAsType(source, R.id.homepage_hot_mark_05, "field 'pop01'", ImageView.class);
        target.pop02 = Utils.findRequiredViewAsType(source, R.id.homepage_hot_name, "field 'pop02'", ImageView.class);
        target.pop03 = Utils.findRequiredViewAsType(source, R.id.homepage_img, "field 'pop03'", ImageView.class);
        target.pop04 = Utils.findRequiredViewAsType(source, R.id.homepage_linear, "field 'pop04'", ImageView.class);
        target.pop05 = Utils.findRequiredViewAsType(source, R.id.homepage_location, "field 'pop05'", ImageView.class);
        target.pop06 = Utils.findRequiredViewAsType(source, R.id.homepage_name, "field 'pop06'", ImageView.class);
        // The recycler view that the popular-goods callback gives a three-column grid and a fresh
        // mGridViewAdapter; it must be a RecyclerView for that to work.
        target.mNewRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_line_hot_root, "field 'mNewRecyclerView'", RecyclerView.class);
        target.newgood = Utils.findRequiredViewAsType(source, R.id.item_line_hot_title, "field 'newgood'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomepageFragment.HotMarkViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind throws at the check above rather than
        // running again.
        this.target = null;
        // These nulls must mirror the constructor's assignments one for one, twenty-one in all.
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
