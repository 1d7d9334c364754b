/*
 * Binds the home fragment's header views for ButterKnife: the constructor finds each required view
 * in source by id, checks its class and stores it in the matching ClassViewHolder field. unbind
 * clears the stored holder and then nulls every field. A second unbind throws, so the holder and
 * its views are released exactly once.
 */
package com.tormevex.yimaishop.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.NoticeView;
import com.tormevex.yimaishop.R;
import com.youth.banner.Banner;

public class NewHomepage2Fragment$ClassViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private NewHomepage2Fragment.ClassViewHolder target;

  @UiThread
  public NewHomepage2Fragment$ClassViewHolder_ViewBinding(NewHomepage2Fragment.ClassViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is absent
    // from source or the view is not of the given class, and the quoted field name appears in the
    // error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.holo_dark, "field 'banner'", Banner.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vertical, "field 'viewpager'", ViewPager.class);
    target.ll_dot = Utils.findRequiredViewAsType(source, R.id.line_user_evaluation_swiperefreshlayout, "field 'll_dot'", LinearLayout.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.homepage_hot_mark_03, "field 'noticeView'", NoticeView.class);
    target.homepage_zhungou_ll = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_Img, "field 'homepage_zhungou_ll'", LinearLayout.class);
    target.qiangRecyclerView = Utils.findRequiredViewAsType(source, R.id.profit_order_number, "field 'qiangRecyclerView'", RecyclerView.class);
    target.baoRecyclerView = Utils.findRequiredViewAsType(source, R.id.baoRecyclerView, "field 'baoRecyclerView'", RecyclerView.class);
    target.zanWuText = Utils.findRequiredViewAsType(source, R.id.yuyue_btn_ll, "field 'zanWuText'", TextView.class);
    target.mTextView_h = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_02_img, "field 'mTextView_h'", TextView.class);
    target.mTextView_m = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_fan01, "field 'mTextView_m'", TextView.class);
    target.mTextView_s = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_img01, "field 'mTextView_s'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomepage2Fragment.ClassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later unbind hits the null check above and
    // throws instead of repeating the work.
    this.target = null;

    target.banner = null;
    target.viewpager = null;
    target.ll_dot = null;
    target.noticeView = null;
    target.homepage_zhungou_ll = null;
    target.qiangRecyclerView = null;
    target.baoRecyclerView = null;
    target.zanWuText = null;
    target.mTextView_h = null;
    target.mTextView_m = null;
    target.mTextView_s = null;
  }
}
