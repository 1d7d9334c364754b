/*
 * Binds the views of the all-goods store layout to the fields of a FragmentAllGoods and later
 * releases them. The constructor fills every field in one pass. It also wires four RelativeLayout
 * rows to the fragment's onViewClicked through debounced listeners, keeping those four views in
 * fields of its own. unbind is the matching teardown: it must follow the constructor and run only
 * once, clearing the fragment's fields and detaching the four listeners.
 */
package com.tormevex.yimaishop.shopstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class FragmentAllGoods_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and relies on that to reject a
   * second call.
   */
  private FragmentAllGoods target;

  /**
   * Kept only so that unbind can remove the click listener set on this row; the same holds for the
   * three view fields below.
   */
  private View view7f090973;

  private View view7f090976;

  private View view7f090978;

  private View view7f09097b;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout missing any of these ids
   * fails here instead of leaving a field null. The quoted text names the field, and for clickable
   * rows the method, in that failure's message.
   */
  @UiThread
  public FragmentAllGoods_ViewBinding(final FragmentAllGoods target, View source) {
    this.target = target;

    View view;
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.storeAllList01Tv = Utils.findRequiredViewAsType(source, R.id.store_all_list_01_tv, "field 'storeAllList01Tv'", TextView.class);
    target.storeAllList01Img = Utils.findRequiredViewAsType(source, R.id.store_all_list_01_img, "field 'storeAllList01Img'", ImageView.class);
    // Clickable rows are fetched as a plain View first, so one reference can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.store_all_list_01_Re, "field 'storeAllList01Re' and method 'onViewClicked'");
    target.storeAllList01Re = Utils.castView(view, R.id.store_all_list_01_Re, "field 'storeAllList01Re'", RelativeLayout.class);
    view7f090973 = view;
    // The debouncing listener collapses rapid repeat taps into one call, and it passes the tapped
    // view on to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeAllList02Tv = Utils.findRequiredViewAsType(source, R.id.store_all_list_02_tv, "field 'storeAllList02Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_all_list_02_Re, "field 'storeAllList02Re' and method 'onViewClicked'");
    target.storeAllList02Re = Utils.castView(view, R.id.store_all_list_02_Re, "field 'storeAllList02Re'", RelativeLayout.class);
    view7f090976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeAllList03Tv = Utils.findRequiredViewAsType(source, R.id.store_all_list_03_tv, "field 'storeAllList03Tv'", TextView.class);
    target.storeAllList03Img = Utils.findRequiredViewAsType(source, R.id.store_all_list_03_img, "field 'storeAllList03Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_all_list_03_Re, "field 'storeAllList03Re' and method 'onViewClicked'");
    target.storeAllList03Re = Utils.castView(view, R.id.store_all_list_03_Re, "field 'storeAllList03Re'", RelativeLayout.class);
    view7f090978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeAllList04Class = Utils.findRequiredViewAsType(source, R.id.store_all_list_04_class, "field 'storeAllList04Class'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_all_list_04_Re, "field 'storeAllList04Re' and method 'onViewClicked'");
    target.storeAllList04Re = Utils.castView(view, R.id.store_all_list_04_Re, "field 'storeAllList04Re'", RelativeLayout.class);
    view7f09097b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeAllListSelect = Utils.findRequiredViewAsType(source, R.id.store_all_list_select, "field 'storeAllListSelect'", LinearLayout.class);
    target.storeAllGrid = Utils.findRequiredViewAsType(source, R.id.store_all_grid, "field 'storeAllGrid'", RecyclerView.class);
    target.storeAllList = Utils.findRequiredViewAsType(source, R.id.store_all_list, "field 'storeAllList'", RecyclerView.class);
  }

  /**
   * Overrides must call super. A second call throws IllegalStateException because target is
   * cleared first. Afterwards the fragment's view fields are null and taps on the four rows no
   * longer reach onViewClicked.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentAllGoods target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl = null;
    target.storeAllList01Tv = null;
    target.storeAllList01Img = null;
    target.storeAllList01Re = null;
    target.storeAllList02Tv = null;
    target.storeAllList02Re = null;
    target.storeAllList03Tv = null;
    target.storeAllList03Img = null;
    target.storeAllList03Re = null;
    target.storeAllList04Class = null;
    target.storeAllList04Re = null;
    target.storeAllListSelect = null;
    target.storeAllGrid = null;
    target.storeAllList = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable.
    view7f090973.setOnClickListener(null);
    view7f090973 = null;
    view7f090976.setOnClickListener(null);
    view7f090976 = null;
    view7f090978.setOnClickListener(null);
    view7f090978 = null;
    view7f09097b.setOnClickListener(null);
    view7f09097b = null;
  }
}
