/*
 * Connects a ClassViewHolder's fields to the views inside its inflated header layout. The
 * constructor finds each view in source by resource id, casts it to the field's type and stores it
 * in the matching holder field. unbind later clears every one of those fields and drops the
 * holder. Both halves name the same fields, so a field added to the holder needs a line in each.
 * After unbind the stored target is null, and another unbind call throws IllegalStateException.
 */
package com.tormevex.yimaishop.demo;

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

public class NewHomepageFragment$ClassViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is kept so that unbind clears the same object, and it is set to null
   * afterwards to mark the binding as spent.
   */
  private NewHomepageFragment.ClassViewHolder target;

  /**
   * ButterKnife.bind, called in the holder's constructor, finds this class by the holder's binary
   * name and calls this constructor with the header view as source, on the UI thread.
   */
  @UiThread
  public NewHomepageFragment$ClassViewHolder_ViewBinding(NewHomepageFragment.ClassViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view cannot be cast to the given class. A layout that lacks any
    // one of these views therefore fails at bind time rather than later.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'gridView'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.v_dot, "field 'viewpager'", ViewPager.class);
    target.ll_dot = Utils.findRequiredViewAsType(source, R.id.line_theme_view, "field 'll_dot'", LinearLayout.class);
    target.yearLl = Utils.findRequiredViewAsType(source, R.id.homepage_search_Re, "field 'yearLl'", RelativeLayout.class);
    target.year01 = Utils.findRequiredViewAsType(source, R.id.homepage_pop_06, "field 'year01'", ImageView.class);
    target.year02 = Utils.findRequiredViewAsType(source, R.id.homepage_price, "field 'year02'", ImageView.class);
    target.year03 = Utils.findRequiredViewAsType(source, R.id.homepage_recyclerView, "field 'year03'", ImageView.class);
    target.year04 = Utils.findRequiredViewAsType(source, R.id.homepage_scan, "field 'year04'", ImageView.class);
    target.year05 = Utils.findRequiredViewAsType(source, R.id.homepage_score, "field 'year05'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.homepage_search, "field 'cardView'", LinearLayout.class);
    target.bgLine = Utils.findRequiredViewAsType(source, R.id.home, "field 'bgLine'", LinearLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.homepage_year_04, "field 'mRelativeLayout'", RelativeLayout.class);
    target.zhundianll = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_03, "field 'zhundianll'", LinearLayout.class);
    target.price01 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_Re, "field 'price01'", TextView.class);
    target.price02 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_fan01, "field 'price02'", TextView.class);
    target.price03 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_fan02, "field 'price03'", TextView.class);
    target.fan01 = Utils.findRequiredViewAsType(source, R.id.homepage_year_05, "field 'fan01'", TextView.class);
    target.pingtuan = Utils.findRequiredViewAsType(source, R.id.homepage_year_02, "field 'pingtuan'", RelativeLayout.class);
    target.getImg = Utils.findRequiredViewAsType(source, R.id.homepage_year_03, "field 'getImg'", ImageView.class);
    target.faxian = Utils.findRequiredViewAsType(source, R.id.homepage_year_01, "field 'faxian'", ImageView.class);
    target.qinggou_bg = Utils.findRequiredViewAsType(source, R.id.profit_in_account, "field 'qinggou_bg'", ImageView.class);
    target.qinggou_bg_ll = Utils.findRequiredViewAsType(source, R.id.profit_in_out_of_account, "field 'qinggou_bg_ll'", LinearLayout.class);
    target.fan02 = Utils.findRequiredViewAsType(source, R.id.homepage_year_card, "field 'fan02'", TextView.class);
    target.fan03 = Utils.findRequiredViewAsType(source, R.id.homepage_year_ll, "field 'fan03'", TextView.class);
    target.mTextView_h = Utils.findRequiredViewAsType(source, R.id.homepage_year_view, "field 'mTextView_h'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_04, "field 'mLinearLayout'", LinearLayout.class);
    target.mTextView_m = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_Img, "field 'mTextView_m'", TextView.class);
    target.curTime = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_h, "field 'curTime'", TextView.class);
    // fla01 to fla03 are cast to SquareImageView, so the views at these ids must be of that class
    // or a subclass of it.
    target.fla01 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_02, "field 'fla01'", SquareImageView.class);
    target.fla02 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_02_img, "field 'fla02'", SquareImageView.class);
    target.fla03 = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_02_title, "field 'fla03'", SquareImageView.class);
    target.mTextView_s = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_fan03, "field 'mTextView_s'", TextView.class);
    target.getCoupon = Utils.findRequiredViewAsType(source, R.id.homepage_tab, "field 'getCoupon'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.homepage_tab_viewpager, "field 'img'", ImageView.class);
    // Cast to WebView, so the view at this id must be a WebView or a subclass of one.
    target.activityWebView = Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'activityWebView'", WebView.class);
    // Cast to the Banner view type used by the fragment's banner code, so the layout must place a
    // Banner at this id.
    target.love_banner = Utils.findRequiredViewAsType(source, R.id.homepage_hot_mark_02, "field 'love_banner'", Banner.class);
    // line1 and line2 are declared as plain View, so findRequiredView is used without a cast; it
    // still throws when the id is missing.
    target.line1 = Utils.findRequiredView(source, R.id.header_layout, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.helper_list_recyclerView, "field 'line2'");
    target.imgYear = Utils.findRequiredViewAsType(source, R.id.ignature_save, "field 'imgYear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the fields can still be reached after this.target has been set to
    // null below.
    NewHomepageFragment.ClassViewHolder target = this.target;
    // A second unbind call, or an unbind on a binding that was already cleared, fails here before
    // any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the holder's references to the views, while the holder
    // object itself may stay referenced by the fragment.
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
