/*
 * Connects CollageHomepage to its layout. It looks up the search view, tab strip and pager into
 * the activity's fields and routes clicks on five views to onViewClicked. Each clicked view is
 * kept in its own field so unbind can remove its listener. unbind then nulls the activity fields
 * and view references, and it throws if called again.
 */
package com.tormevex.yimaishop.collage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tormevex.yimaishop.R;

public class CollageHomepage_ViewBinding implements Unbinder {
  private CollageHomepage target;

  private View view7f09014a;

  private View view7f090146;

  private View view7f090147;

  private View view7f090144;

  private View view7f09014c;

  @UiThread
  public CollageHomepage_ViewBinding(CollageHomepage target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageHomepage_ViewBinding(final CollageHomepage target, View source) {
    this.target = target;

    View view;
    // The search view is both a field and a click target, so it is found once and then cast; the
    // cast fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.collage_hp_search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.collage_hp_search, "field 'search'", TextView.class);
    view7f09014a = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.collage_hp_tab, "field 'tab'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.collage_hp_viewpager, "field 'viewpager'", ViewPager.class);
    // foot_btn1, foot_btn2, back and tab_img are click targets only and have no activity field.
    view = Utils.findRequiredView(source, R.id.collage_hp_foot_btn1, "method 'onViewClicked'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collage_hp_foot_btn2, "method 'onViewClicked'");
    view7f090147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collage_hp_back, "method 'onViewClicked'");
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collage_hp_tab_img, "method 'onViewClicked'");
    view7f09014c = view;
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
    CollageHomepage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above.
    this.target = null;

    target.search = null;
    target.tab = null;
    target.viewpager = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
  }
}
