/*
 * Connects the GoodDetail screen to its layout. The constructor looks up each required view by id
 * under a root, casts it and stores it in a field of target. For each clickable view it installs a
 * DebouncingOnClickListener that calls target.onViewClicked, and it keeps that view in a private
 * field. unbind() later nulls target's fields, removes every listener it set and clears its own
 * fields. unbind() may run only once; a second call throws.
 */
package com.tormevex.yimaishop.good;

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
import com.tormevex.yimaishop.R;

/**
 * Binds GoodDetail's view fields and sends its clicks to onViewClicked(View); unbind() releases
 * them. The numeric id 2131297041 of its @OnClick list has no view in activity_good_detail and no
 * case in onViewClicked, so it is not bound.
 */
public class GoodDetail_ViewBinding implements Unbinder {
  /**
   * The bound screen. unbind sets it to null and uses that null to detect a repeated call.
   */
  private GoodDetail target;

  /**
   * Each of the seventeen View fields keeps a view whose click listener was set. unbind can then
   * remove the listener even for views that have no field in target.
   */
  private View backView;

  private View shopcarView;

  private View storeView;

  private View addShopView;

  private View toBuyView;

  private View groupBuyView;

  private View buyLlView;

  private View elfBuyLlView;

  private View buyPriceTvView;

  private View shareView;

  private View bargainToBuyView;

  private View yimaiGroupView;

  private View outBuyingShopView;

  private View outBuyingCartView;

  private View outBuyingButtonView;

  private View bargainBugGoodsView;

  private View bargainStoreView;

  /**
   * Convenience form that binds against the window's decor view.
   */
  @UiThread
  public GoodDetail_ViewBinding(GoodDetail target) {
    // Searching under the decor view needs the content view to be set first, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both the lookups and the listener setup must run on the UI thread.
   */
  @UiThread
  public GoodDetail_ViewBinding(final GoodDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the description string
    // names the field and method in that error message. castView then throws when the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.good_detail_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.good_detail_back, "field 'back'", ImageView.class);
    backView = view;
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // looper, so a quick double tap reaches onViewClicked once. Its enabled flag is shared by
    // every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and throws on a missing id or a wrong type.
    target.more = Utils.findRequiredViewAsType(source, R.id.good_detail_more, "field 'more'", ImageView.class);
    // An XTabLayout from a library, so the layout must declare that exact class for the cast to
    // pass.
    target.tab = Utils.findRequiredViewAsType(source, R.id.good_detail_tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.good_detail_viewpager, "field 'viewPager'", ViewPager.class);
    target.goodDetailHead = Utils.findRequiredViewAsType(source, R.id.good_detail_head, "field 'goodDetailHead'", RelativeLayout.class);
    target.shopNum = Utils.findRequiredViewAsType(source, R.id.good_detail_shop_num, "field 'shopNum'", TextView.class);
    // Same pattern as back: find, cast to TextView, keep the view for unbind, then attach the
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.good_detail_shop, "field 'shopcar' and method 'onViewClicked'");
    target.shopcar = Utils.castView(view, R.id.good_detail_shop, "field 'shopcar'", TextView.class);
    shopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView that takes clicks, handled like the others through onViewClicked.
    view = Utils.findRequiredView(source, R.id.good_detail_store, "field 'store' and method 'onViewClicked'");
    target.store = Utils.castView(view, R.id.good_detail_store, "field 'store'", TextView.class);
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button follows the same find, cast, keep and listen steps.
    view = Utils.findRequiredView(source, R.id.good_detail_add_shop, "field 'addShop' and method 'onViewClicked'");
    target.addShop = Utils.castView(view, R.id.good_detail_add_shop, "field 'addShop'", TextView.class);
    addShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buy button, bound and wired the same way.
    view = Utils.findRequiredView(source, R.id.good_detail_to_buy, "field 'toBuy' and method 'onViewClicked'");
    target.toBuy = Utils.castView(view, R.id.good_detail_to_buy, "field 'toBuy'", TextView.class);
    toBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only stored, with no listener, so it is not among the views unbind clears a listener from.
    target.goodDetailFoot = Utils.findRequiredViewAsType(source, R.id.good_detail_foot, "field 'goodDetailFoot'", LinearLayout.class);
    // groupBuy and its parent buy_ll each get their own listener, so a click is handled by the
    // view that was hit.
    view = Utils.findRequiredView(source, R.id.good_detail_group_buy, "field 'groupBuy' and method 'onViewClicked'");
    target.groupBuy = Utils.castView(view, R.id.good_detail_group_buy, "field 'groupBuy'", TextView.class);
    groupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a LinearLayout; a click on the whole row reaches onViewClicked with this view.
    view = Utils.findRequiredView(source, R.id.good_detail_group_buy_ll, "field 'buy_ll' and method 'onViewClicked'");
    target.buy_ll = Utils.castView(view, R.id.good_detail_group_buy_ll, "field 'buy_ll'", LinearLayout.class);
    buyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are display only: they are stored, with no listener.
    target.groupPrice = Utils.findRequiredViewAsType(source, R.id.good_detail_group_buy_price, "field 'groupPrice'", TextView.class);
    target.goodDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.good_detail_bottom_layout, "field 'goodDetailBottomLayout'", RelativeLayout.class);
    target.groupRoot = Utils.findRequiredViewAsType(source, R.id.good_detail_yimai_group_root, "field 'groupRoot'", LinearLayout.class);
    target.selfPrice = Utils.findRequiredViewAsType(source, R.id.good_detail_self_buy_price, "field 'selfPrice'", TextView.class);
    // The row is stored in elf_buy_ll and its listener view in elfBuyLlView, as the other
    // clickable rows are.
    view = Utils.findRequiredView(source, R.id.good_detail_self_buy_ll, "field 'elf_buy_ll' and method 'onViewClicked'");
    target.elf_buy_ll = Utils.castView(view, R.id.good_detail_self_buy_ll, "field 'elf_buy_ll'", LinearLayout.class);
    elfBuyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to R.id.good_detail_title as a TextView, whatever the field name suggests.
    target.buyPriceLl = Utils.findRequiredViewAsType(source, R.id.good_detail_title, "field 'buyPriceLl'", TextView.class);
    // A price text that also takes clicks, wired like the buttons.
    view = Utils.findRequiredView(source, R.id.good_detail_buy_price_tv, "field 'buyPriceTv' and method 'onViewClicked'");
    target.buyPriceTv = Utils.castView(view, R.id.good_detail_buy_price_tv, "field 'buyPriceTv'", TextView.class);
    buyPriceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share icon, cast to ImageView, kept and wired like back.
    view = Utils.findRequiredView(source, R.id.good_detail_share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.good_detail_share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five views from here are display only and get no listener.
    target.buying_root = Utils.findRequiredViewAsType(source, R.id.good_detail_out_buying_root, "field 'buying_root'", LinearLayout.class);
    target.out_buying_time = Utils.findRequiredViewAsType(source, R.id.good_detail_out_buying_time, "field 'out_buying_time'", TextView.class);
    target.buying_time_over = Utils.findRequiredViewAsType(source, R.id.good_detail_out_buying_time_over, "field 'buying_time_over'", TextView.class);
    target.buying_pay_money = Utils.findRequiredViewAsType(source, R.id.good_detail_out_buying_pay_money, "field 'buying_pay_money'", TextView.class);
    target.bargain_foot = Utils.findRequiredViewAsType(source, R.id.good_detail_bargain_foot, "field 'bargain_foot'", LinearLayout.class);
    // The last view with both a field and a click handler.
    view = Utils.findRequiredView(source, R.id.good_detail_bargain_to_buy, "field 'bargainToBuy' and method 'onViewClicked'");
    target.bargainToBuy = Utils.castView(view, R.id.good_detail_bargain_to_buy, "field 'bargainToBuy'", TextView.class);
    bargainToBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have only a click handler and no field in target, so the private View
    // field is the only reference to each.
    view = Utils.findRequiredView(source, R.id.good_detail_yimai_group, "method 'onViewClicked'");
    yimaiGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only view, kept in outBuyingShopView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.good_detail_out_buying_shop, "method 'onViewClicked'");
    outBuyingShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only as well; onViewClicked receives the view and must match its id.
    view = Utils.findRequiredView(source, R.id.good_detail_out_buying_cart, "method 'onViewClicked'");
    outBuyingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only button, handled the same way.
    view = Utils.findRequiredView(source, R.id.good_detail_out_buying_button, "method 'onViewClicked'");
    outBuyingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only view, kept in bargainBugGoodsView.
    view = Utils.findRequiredView(source, R.id.good_detail_bargain_bug_goods, "method 'onViewClicked'");
    bargainBugGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click-only view; after it the constructor returns with all views found.
    view = Utils.findRequiredView(source, R.id.good_detail_bargain_store, "method 'onViewClicked'");
    bargainStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: it nulls target's fields, then removes the listeners and
   * clears the kept views. A subclass that overrides it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodDetail target = this.target;
    // A second call finds target null and throws IllegalStateException, so unbind must run exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so any later call fails fast at the check above.
    this.target = null;

    // Nulling these drops target's references to the views; the views themselves are not changed
    // here.
    target.back = null;
    target.more = null;
    target.tab = null;
    target.viewPager = null;
    target.goodDetailHead = null;
    target.shopNum = null;
    target.shopcar = null;
    target.store = null;
    target.addShop = null;
    target.toBuy = null;
    target.goodDetailFoot = null;
    target.groupBuy = null;
    target.buy_ll = null;
    target.groupPrice = null;
    target.goodDetailBottomLayout = null;
    target.groupRoot = null;
    target.selfPrice = null;
    target.elf_buy_ll = null;
    target.buyPriceLl = null;
    target.buyPriceTv = null;
    target.share = null;
    target.buying_root = null;
    target.out_buying_time = null;
    target.buying_time_over = null;
    target.buying_pay_money = null;
    target.bargain_foot = null;
    target.bargainToBuy = null;

    // Removing each listener drops the anonymous class, which holds target; the kept view is then
    // cleared as well.
    backView.setOnClickListener(null);
    backView = null;
    shopcarView.setOnClickListener(null);
    shopcarView = null;
    storeView.setOnClickListener(null);
    storeView = null;
    addShopView.setOnClickListener(null);
    addShopView = null;
    toBuyView.setOnClickListener(null);
    toBuyView = null;
    groupBuyView.setOnClickListener(null);
    groupBuyView = null;
    buyLlView.setOnClickListener(null);
    buyLlView = null;
    elfBuyLlView.setOnClickListener(null);
    elfBuyLlView = null;
    buyPriceTvView.setOnClickListener(null);
    buyPriceTvView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    bargainToBuyView.setOnClickListener(null);
    bargainToBuyView = null;
    // The click-only views are cleared the same way, through their private fields.
    yimaiGroupView.setOnClickListener(null);
    yimaiGroupView = null;
    outBuyingShopView.setOnClickListener(null);
    outBuyingShopView = null;
    outBuyingCartView.setOnClickListener(null);
    outBuyingCartView = null;
    outBuyingButtonView.setOnClickListener(null);
    outBuyingButtonView = null;
    bargainBugGoodsView.setOnClickListener(null);
    bargainBugGoodsView = null;
    bargainStoreView.setOnClickListener(null);
    bargainStoreView = null;
  }
}
