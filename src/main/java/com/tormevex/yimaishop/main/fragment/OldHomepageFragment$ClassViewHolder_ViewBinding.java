/*
 * Connects a ClassViewHolder to the class-grid header layout. The constructor looks up each
 * required view in source by id, checks its type and writes it into the matching holder field.
 * unbind later nulls those same fields so the holder stops referencing the view tree.
 * ButterKnife.bind picks this class by the holder's name and runs its constructor, so the two
 * member lists must stay in step. A field that is bound but not cleared keeps its view reachable
 * after unbind.
 */
package com.tormevex.yimaishop.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.SquareImageView;
import com.tormevex.yimaishop.R;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the caller can release every field set below with a single unbind call.
 */
public class OldHomepageFragment$ClassViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private OldHomepageFragment.ClassViewHolder target;

  /**
   * Each lookup throws when the id is missing from source, and the typed lookups also throw when
   * the view has another class. The quoted field name appears in that error, so a layout change
   * without a matching holder change fails here instead of causing a later null dereference.
   */
  @UiThread
  public OldHomepageFragment$ClassViewHolder_ViewBinding(OldHomepageFragment.ClassViewHolder target,
      View source) {
    this.target = target;

    // Views are written straight into the holder's fields, which is why those fields in
    // ClassViewHolder are package-visible rather than private.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.viewpager_class, "field 'gridView'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ll_dot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'll_dot'", LinearLayout.class);
    target.yearLl = Utils.findRequiredViewAsType(source, R.id.homepage_year_ll, "field 'yearLl'", RelativeLayout.class);
    target.year01 = Utils.findRequiredViewAsType(source, R.id.homepage_year_01, "field 'year01'", ImageView.class);
    target.year02 = Utils.findRequiredViewAsType(source, R.id.homepage_year_02, "field 'year02'", ImageView.class);
    target.year03 = Utils.findRequiredViewAsType(source, R.id.homepage_year_03, "field 'year03'", ImageView.class);
    target.year04 = Utils.findRequiredViewAsType(source, R.id.homepage_year_04, "field 'year04'", ImageView.class);
    target.year05 = Utils.findRequiredViewAsType(source, R.id.homepage_year_05, "field 'year05'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.homepage_year_card, "field 'cardView'", LinearLayout.class);
    target.bgLine = Utils.findRequiredViewAsType(source, R.id.homepage_head_bg_notice, "field 'bgLine'", LinearLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_Re, "field 'mRelativeLayout'", RelativeLayout.class);
    target.zhundianll = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_ll, "field 'zhundianll'", LinearLayout.class);
    target.price01 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_price01, "field 'price01'", TextView.class);
    target.price02 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_price02, "field 'price02'", TextView.class);
    target.price03 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_price03, "field 'price03'", TextView.class);
    target.fan01 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_fan01, "field 'fan01'", TextView.class);
    target.pingtuan = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_04, "field 'pingtuan'", RelativeLayout.class);
    target.getImg = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_Img, "field 'getImg'", ImageView.class);
    target.faxian = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_03, "field 'faxian'", ImageView.class);
    target.qinggou_bg = Utils.findRequiredViewAsType(source, R.id.qinggou_bg, "field 'qinggou_bg'", ImageView.class);
    target.qinggou_bg_ll = Utils.findRequiredViewAsType(source, R.id.qinggou_bg_ll, "field 'qinggou_bg_ll'", LinearLayout.class);
    target.fan02 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_fan02, "field 'fan02'", TextView.class);
    target.fan03 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_fan03, "field 'fan03'", TextView.class);
    target.mTextView_h = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_h, "field 'mTextView_h'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_ll_l, "field 'mLinearLayout'", LinearLayout.class);
    target.mTextView_m = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_m, "field 'mTextView_m'", TextView.class);
    target.curTime = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_time, "field 'curTime'", TextView.class);
    // fla01 to fla03 are declared as SquareImageView, so the cast checks for that class and not
    // only for ImageView.
    target.fla01 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_img01, "field 'fla01'", SquareImageView.class);
    target.fla02 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_img02, "field 'fla02'", SquareImageView.class);
    target.fla03 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_img03, "field 'fla03'", SquareImageView.class);
    target.mTextView_s = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_s, "field 'mTextView_s'", TextView.class);
    target.getCoupon = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_02, "field 'getCoupon'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_02_img, "field 'img'", ImageView.class);
    // activityWebView and love_banner are required like the others, so the layout must contain
    // them even when the fragment later hides them.
    target.activityWebView = Utils.findRequiredViewAsType(source, R.id.homepage_activity_wv, "field 'activityWebView'", WebView.class);
    target.love_banner = Utils.findRequiredViewAsType(source, R.id.homepage_pay_love_banner, "field 'love_banner'", Banner.class);
    // line1 and line2 are plain View fields, so the untyped lookup is used and no cast check runs.
    target.line1 = Utils.findRequiredView(source, R.id.homepage_activity_Line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.homepage_activity_Line2, "field 'line2'");
    target.imgYear = Utils.findRequiredViewAsType(source, R.id.imgYear, "field 'imgYear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldHomepageFragment.ClassViewHolder target = this.target;
    // target is read and nulled before the fields are cleared, so a second call fails fast with
    // this exception instead of writing the nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, in the same order. Any field added to the
    // constructor needs a matching line here.
    target.gridView = null;
    target.viewpager = null;
    target.ll_dot = null;
    target.yearLl = null;
    target.year01 = null;
    target.year02 = null;
    target.year03 = null;
    target.year04 = null;
    target.year05 = null;
    target.cardView = null;
    target.bgLine = null;
    target.mRelativeLayout = null;
    target.zhundianll = null;
    target.price01 = null;
    target.price02 = null;
    target.price03 = null;
    target.fan01 = null;
    target.pingtuan = null;
    target.getImg = null;
    target.faxian = null;
    target.qinggou_bg = null;
    target.qinggou_bg_ll = null;
    target.fan02 = null;
    target.fan03 = null;
    target.mTextView_h = null;
    target.mLinearLayout = null;
    target.mTextView_m = null;
    target.curTime = null;
    target.fla01 = null;
    target.fla02 = null;
    target.fla03 = null;
    target.mTextView_s = null;
    target.getCoupon = null;
    target.img = null;
    target.activityWebView = null;
    target.love_banner = null;
    target.line1 = null;
    target.line2 = null;
    target.imgYear = null;
  }
}
