/*
 * Connects SearchTransactionRecordActivity's annotated fields to views in its layout and routes
 * clicks on the back button, search button and month label to its onViewClicked. The constructor
 * finds each view by id and assigns it. It keeps the three clickable views so that unbind can
 * later detach their listeners and clear every field it set.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchTransactionRecordActivity_ViewBinding implements Unbinder {
  private SearchTransactionRecordActivity target;

  private View searchBackView;

  private View searchBtnView;

  private View searchMonthView;

  @UiThread
  public SearchTransactionRecordActivity_ViewBinding(SearchTransactionRecordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set; onCreate
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTransactionRecordActivity_ViewBinding(final SearchTransactionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups fail when an id is absent, and the description string names the
    // field and method in that error.
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_transation_history_list, "field 'searchList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_transation_history_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_transation_history_back, "field 'searchBack'", ImageView.class);
    searchBackView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap does not start two requests
    // or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_transation_history_input, "field 'searchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_transation_history_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_transation_history_btn, "field 'searchBtn'", SuperTextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_transation_month, "field 'searchMonth' and method 'onViewClicked'");
    target.searchMonth = Utils.castView(view, R.id.search_transation_month, "field 'searchMonth'", TextView.class);
    searchMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_my_transation_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.searchTransationHistoryView = Utils.findRequiredView(source, R.id.search_transation_history_view, "field 'searchTransationHistoryView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTransactionRecordActivity target = this.target;
    // A second unbind throws rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchList = null;
    target.searchBack = null;
    target.searchInput = null;
    target.searchBtn = null;
    target.searchMonth = null;
    target.mRefresh = null;
    target.searchTransationHistoryView = null;

    // Removing the listeners stops the views from holding on to the activity through the click
    // callbacks.
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    searchMonthView.setOnClickListener(null);
    searchMonthView = null;
  }
}
