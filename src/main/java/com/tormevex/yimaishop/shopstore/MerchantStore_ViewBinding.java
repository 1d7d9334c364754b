/*
 * Binds a MerchantStore screen to its views using ButterKnife's Utils. The constructor finds each
 * required view under a root view and casts it into the matching field of the target. For eight
 * clickable views it also adds a debouncing listener that passes the tapped view to
 * target.onViewClicked, and keeps that view in a field of its own. unbind later uses those fields
 * to remove the listeners, after nulling the target's view fields. unbind may run only once.
 */
package com.tormevex.yimaishop.shopstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.yimaishop.R;

/**
 * Holds the target and the clickable views between binding and unbind, so that every listener
 * added in the constructor can be removed again.
 */
public class MerchantStore_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * undone.
   */
  private MerchantStore target;

  /**
   * Each of these view fields is assigned once in the constructor and nulled in unbind after its
   * listener is cleared.
   */
  private View view2131298674;

  private View view2131298675;

  private View view2131298676;

  private View view2131298677;

  private View view2131298679;

  private View view2131298680;

  private View view2131298681;

  private View view2131298682;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity window; the
   * content view must already be set or the required lookups fail.
   */
  @UiThread
  public MerchantStore_ViewBinding(MerchantStore target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent or has the wrong type, so the layout must contain every
   * view listed here.
   */
  @UiThread
  public MerchantStore_ViewBinding(final MerchantStore target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and appears in the exception when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.merchant_store_back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports the mismatch using the field
    // description.
    target.back = Utils.castView(view, R.id.merchant_store_back, "field 'back'", ImageView.class);
    view2131298675 = view;
    // A debouncing listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method, so onViewClicked must tell the views apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_store_search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.merchant_store_search, "field 'search'", TextView.class);
    view2131298677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field share is filled from the view with id merchant_store_shop_car; the layout id and
    // the field must stay paired this way.
    view = Utils.findRequiredView(source, R.id.merchant_store_shop_car, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.merchant_store_shop_car, "field 'share'", ImageView.class);
    view2131298676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field more is filled from the view with id merchant_store_class.
    view = Utils.findRequiredView(source, R.id.merchant_store_class, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.merchant_store_class, "field 'more'", ImageView.class);
    view2131298674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no click
    // listener; no reference to them is kept here.
    target.storeImg = Utils.findRequiredViewAsType(source, R.id.merchant_store_img, "field 'storeImg'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.merchant_store_name, "field 'storeName'", TextView.class);
    target.storeRatingBar = Utils.findRequiredViewAsType(source, R.id.merchant_store_ratingBar, "field 'storeRatingBar'", XLHRatingBar.class);
    view = Utils.findRequiredView(source, R.id.merchant_store_focus, "field 'storeFocus' and method 'onViewClicked'");
    target.storeFocus = Utils.castView(view, R.id.merchant_store_focus, "field 'storeFocus'", ImageView.class);
    view2131298679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.focusNum = Utils.findRequiredViewAsType(source, R.id.merchant_store_focus_num, "field 'focusNum'", TextView.class);
    // The tab layout and view pager are only bound here; any link between them is made by the
    // target.
    target.tab = Utils.findRequiredViewAsType(source, R.id.merchant_store_tab, "field 'tab'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.merchant_store_viewpager, "field 'viewpager'", ViewPager.class);
    target.merchantStoreFocusLl = Utils.findRequiredViewAsType(source, R.id.merchant_store_focus_ll, "field 'merchantStoreFocusLl'", LinearLayout.class);
    target.merchantStoreHead = Utils.findRequiredViewAsType(source, R.id.merchant_store_head, "field 'merchantStoreHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.merchant_store_introduce, "field 'merchantStoreIntroduce' and method 'onViewClicked'");
    target.merchantStoreIntroduce = Utils.castView(view, R.id.merchant_store_introduce, "field 'merchantStoreIntroduce'", TextView.class);
    view2131298680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_store_good_class, "field 'merchantStoreGoodClass' and method 'onViewClicked'");
    target.merchantStoreGoodClass = Utils.castView(view, R.id.merchant_store_good_class, "field 'merchantStoreGoodClass'", TextView.class);
    view2131298681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_store_contact_us, "field 'merchantStoreContactUs' and method 'onViewClicked'");
    target.merchantStoreContactUs = Utils.castView(view, R.id.merchant_store_contact_us, "field 'merchantStoreContactUs'", TextView.class);
    view2131298682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target's view references and detaches the listeners. A second call throws
   * IllegalStateException instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchantStore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means any later call hits the guard above.
    this.target = null;

    // From here on, code in MerchantStore that reads these fields gets null.
    target.back = null;
    target.search = null;
    target.share = null;
    target.more = null;
    target.storeImg = null;
    target.storeName = null;
    target.storeRatingBar = null;
    target.storeFocus = null;
    target.focusNum = null;
    target.tab = null;
    target.viewpager = null;
    target.merchantStoreFocusLl = null;
    target.merchantStoreHead = null;
    target.merchantStoreIntroduce = null;
    target.merchantStoreGoodClass = null;
    target.merchantStoreContactUs = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // screen after unbind.
    view2131298675.setOnClickListener(null);
    view2131298675 = null;
    view2131298677.setOnClickListener(null);
    view2131298677 = null;
    view2131298676.setOnClickListener(null);
    view2131298676 = null;
    view2131298674.setOnClickListener(null);
    view2131298674 = null;
    view2131298679.setOnClickListener(null);
    view2131298679 = null;
    view2131298680.setOnClickListener(null);
    view2131298680 = null;
    view2131298681.setOnClickListener(null);
    view2131298681 = null;
    view2131298682.setOnClickListener(null);
    view2131298682 = null;
  }
}
