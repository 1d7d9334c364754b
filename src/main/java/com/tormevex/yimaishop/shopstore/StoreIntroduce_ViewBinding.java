/*
 * Binds a StoreIntroduce screen to its views. The constructor finds and casts each required view
 * into the target's fields and adds debouncing click listeners to the follow icon, the contact
 * icon and the licence card. Each listener forwards to target.onViewClicked. unbind nulls those
 * fields and removes the listeners, and throws if run twice.
 */
package com.tormevex.yimaishop.shopstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.yimaishop.R;

/**
 * Keeps the target and the three clickable views so that unbind can undo what the constructor set.
 */
public class StoreIntroduce_ViewBinding implements Unbinder {
  private StoreIntroduce target;

  /**
   * These three fields hold the clickable views only so that their listeners can be removed in
   * unbind.
   */
  private View view2131299200;

  private View view2131299199;

  private View view2131299201;

  /**
   * Searches the whole window from its decor view, so setContentView must come first.
   */
  @UiThread
  public StoreIntroduce_ViewBinding(StoreIntroduce target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with its field description if the id is missing or the view has
   * another type.
   */
  @UiThread
  public StoreIntroduce_ViewBinding(final StoreIntroduce target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.store_introduce_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.store_introduce_name, "field 'name'", TextView.class);
    target.focusNum = Utils.findRequiredViewAsType(source, R.id.store_introduce_focus_num, "field 'focusNum'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.store_introduce_ratingBar, "field 'ratingBar'", XLHRatingBar.class);
    // The follow icon is both stored in target.focus and given a click listener.
    view = Utils.findRequiredView(source, R.id.store_introduce_focus, "field 'focus' and method 'onViewClicked'");
    target.focus = Utils.castView(view, R.id.store_introduce_focus, "field 'focus'", ImageView.class);
    view2131299200 = view;
    // All three listeners call one method, which dispatches on the view id; debouncing lets a fast
    // double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.store_introduce_good_evaluate, "field 'evaluate'", TextView.class);
    target.openTime = Utils.findRequiredViewAsType(source, R.id.store_introduce_open_time, "field 'openTime'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.store_introduce_desc, "field 'desc'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.store_introduce_service, "field 'service'", TextView.class);
    target.ship = Utils.findRequiredViewAsType(source, R.id.store_introduce_ship, "field 'ship'", TextView.class);
    target.scope = Utils.findRequiredViewAsType(source, R.id.store_introduce_business_scope, "field 'scope'", TextView.class);
    target.bossName = Utils.findRequiredViewAsType(source, R.id.store_introduce_boss_name, "field 'bossName'", TextView.class);
    // The contact icon gets the same forwarding listener as the other two.
    view = Utils.findRequiredView(source, R.id.store_introduce_contect_boss, "field 'contectBoss' and method 'onViewClicked'");
    target.contectBoss = Utils.castView(view, R.id.store_introduce_contect_boss, "field 'contectBoss'", ImageView.class);
    view2131299199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card is bound as a LinearLayout, so the layout must use that type for this id.
    view = Utils.findRequiredView(source, R.id.store_introduce_card, "field 'introduceCard' and method 'onViewClicked'");
    target.introduceCard = Utils.castView(view, R.id.store_introduce_card, "field 'introduceCard'", LinearLayout.class);
    view2131299201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the binding once; the target field doubles as the already-unbound flag.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreIntroduce target = this.target;
    // A second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.focusNum = null;
    target.ratingBar = null;
    target.focus = null;
    target.evaluate = null;
    target.openTime = null;
    target.desc = null;
    target.service = null;
    target.ship = null;
    target.scope = null;
    target.bossName = null;
    target.contectBoss = null;
    target.introduceCard = null;

    // The listeners capture target, so detaching them lets the screen be released while the views
    // still exist.
    view2131299200.setOnClickListener(null);
    view2131299200 = null;
    view2131299199.setOnClickListener(null);
    view2131299199 = null;
    view2131299201.setOnClickListener(null);
    view2131299201 = null;
  }
}
