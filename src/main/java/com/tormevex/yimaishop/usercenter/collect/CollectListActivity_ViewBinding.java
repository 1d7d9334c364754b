/*
 * Connects CollectListActivity to its layout. It looks up the six bound views by id under the
 * source view, stores them in the activity's fields, and routes clicks on the select-all box and
 * the delete button to onViewClicked. unbind reverses this by clearing the fields and both click
 * listeners, and may run only once.
 */
package com.tormevex.yimaishop.usercenter.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectListActivity_ViewBinding implements Unbinder {
  private CollectListActivity target;

  private View view2131296598;

  private View view2131296600;

  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectListActivity_ViewBinding(final CollectListActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.collect_list_tab, "field 'tab'", TabLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.collect_list_recyclerView, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.collect_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    // The select-all box is looked up once and serves as both the field and the click source; the
    // view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.collect_list_all_checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.collect_list_all_checkBox, "field 'checkBox'", CheckBox.class);
    view2131296598 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete button follows the same pattern and shares the same click handler, which tells
    // the two views apart by id.
    view = Utils.findRequiredView(source, R.id.collect_list_delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.collect_list_delete, "field 'delete'", TextView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.collect_list_bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListActivity target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.mList = null;
    target.mRefresh = null;
    target.checkBox = null;
    target.delete = null;
    target.bottom = null;

    // Clearing both listeners stops later clicks from reaching the released activity.
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}
