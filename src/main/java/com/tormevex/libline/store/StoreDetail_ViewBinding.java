/*
 * Connects StoreDetail's fields to views in its layout. Clicks on back, share, collect, more and
 * the submit button all go to the single handler onViewClicked, which receives the clicked view.
 * The one-argument constructor binds against the activity window's decor view. Each clickable view
 * is kept in a viewSource field so that unbind can remove its listener. unbind nulls every bound
 * field and may run only once.
 */
package com.tormevex.libline.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.coorchice.library.SuperTextView;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.libline.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StoreDetail_ViewBinding implements Unbinder {
  private StoreDetail target;

  /**
   * viewSource through viewSource4 hold the five clickable views in binding order: back, share,
   * collect, more and tab11.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public StoreDetail_ViewBinding(StoreDetail target) {
    // Using the decor view as root lets the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetail_ViewBinding(final StoreDetail target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, which is first found untyped and then cast
    // for its field.
    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.line_store_detail_tab, "field 'tab'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.line_store_detail_viewpager, "field 'viewpager'", ViewPager.class);
    // The description names both the field and the method, so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.line_store_detail_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.line_store_detail_back, "field 'back'", ImageView.class);
    viewSource = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view, which is how the single handler can tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_store_detail_share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.line_store_detail_share, "field 'share'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_store_detail_collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.line_store_detail_collect, "field 'collect'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_store_detail_more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.line_store_detail_more, "field 'more'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound only as fields, without listeners.
    target.banner = Utils.findRequiredViewAsType(source, R.id.detail_line_store_banner, "field 'banner'", Banner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.line_store_theme_name, "field 'name'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.line_store_rating_bar, "field 'ratingBar'", XLHRatingBar.class);
    target.eva = Utils.findRequiredViewAsType(source, R.id.line_store_detail_eva, "field 'eva'", TextView.class);
    // Bound as a plain View with no cast.
    target.detailView = Utils.findRequiredView(source, R.id.line_store_detail_view, "field 'detailView'");
    target.vr = Utils.findRequiredViewAsType(source, R.id.line_store_detail_vr, "field 'vr'", SuperTextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.detail_line_pic_num, "field 'pic'", SuperTextView.class);
    target.vr2 = Utils.findRequiredViewAsType(source, R.id.line_store_detail_dianp, "field 'vr2'", SuperTextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.line_store_detail_show_more, "field 'moreTv'", TextView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.line_store_detail_show_more_img, "field 'moreImg'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.line_store_detail_price, "field 'price'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.line_store_detail_address, "field 'address'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.line_store_detail_call, "field 'call'", ImageView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.line_store_detail_flow, "field 'mFlowLayout'", TagFlowLayout.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recyclerView, "field 'hotRecyclerView'", RecyclerView.class);
    // tab11 is the submit button and the fifth click source.
    view = Utils.findRequiredView(source, R.id.line_store_detail_submmit_01, "field 'tab11' and method 'onViewClicked'");
    target.tab11 = Utils.castView(view, R.id.line_store_detail_submmit_01, "field 'tab11'", Button.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetail target = this.target;
    // Guards against a second unbind, because target is cleared right after this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to its views.
    target.tab = null;
    target.viewpager = null;
    target.back = null;
    target.share = null;
    target.collect = null;
    target.more = null;
    target.banner = null;
    target.name = null;
    target.ratingBar = null;
    target.eva = null;
    target.detailView = null;
    target.vr = null;
    target.pic = null;
    target.vr2 = null;
    target.moreTv = null;
    target.moreImg = null;
    target.price = null;
    target.address = null;
    target.call = null;
    target.mFlowLayout = null;
    target.hotRecyclerView = null;
    target.tab11 = null;

    // Removing each listener drops the views' references to the target before the stored views are
    // released.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
