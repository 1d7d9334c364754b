/*
 * Binds OrderSearch's lists, refresh layout, search box, header and history title from a view
 * tree, and routes clicks on the back arrow and the search button through debouncing listeners.
 * The constructor keeps private references to those two clicked views so that unbind can detach
 * their listeners after it has nulled every field on the activity. The footer's clear button is
 * not bound here; OrderSearch looks it up itself from the inflated footer.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

/**
 * Back and historyBtn both call target.onViewClicked(p0), which switches on p0's id.
 */
public class OrderSearch_ViewBinding implements Unbinder {
  private OrderSearch target;

  private View backView;
  private View historyBtnView;

  @UiThread
  public OrderSearch_ViewBinding(OrderSearch target) {
    // Searches the decor view, so ids from the whole window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearch_ViewBinding(final OrderSearch target, View source) {
    this.target = target;

    View view;
    target.mHistoryList = Utils.findRequiredViewAsType(source, R.id.search_order_history_list, "field 'mHistoryList'", RecyclerView.class);
    target.mSearchList = Utils.findRequiredViewAsType(source, R.id.order_search_list, "field 'mSearchList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.order_search_list_swipeRefreshLayout, "field 'mRefresh'", SwipeRefreshLayout.class);
    // If either id is missing, findRequiredView fails, and the quoted text names the field and
    // method it was for.
    view = Utils.findRequiredView(source, R.id.search_order_history_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.search_order_history_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one has just been handled,
    // so a rapid double tap on search runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input = Utils.findRequiredViewAsType(source, R.id.search_order_history_input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_order_history_btn, "field 'historyBtn' and method 'onViewClicked'");
    target.historyBtn = Utils.castView(view, R.id.search_order_history_btn, "field 'historyBtn'", SuperTextView.class);
    historyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchOrderHistoryHead = Utils.findRequiredViewAsType(source, R.id.search_order_history_head, "field 'searchOrderHistoryHead'", RelativeLayout.class);
    // Bound as a plain View, so no type check is applied to this id.
    target.searchOrderHistoryView = Utils.findRequiredView(source, R.id.search_order_history_view, "field 'searchOrderHistoryView'");
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.history_order_title, "field 'historyTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.mHistoryList = null;
    target.mSearchList = null;
    target.mRefresh = null;
    target.back = null;
    target.input = null;
    target.historyBtn = null;
    target.searchOrderHistoryHead = null;
    target.searchOrderHistoryView = null;
    target.historyTitle = null;

    // Listeners are removed through the kept references because target.back and target.historyBtn
    // were already nulled above.
    backView.setOnClickListener(null);
    backView = null;
    historyBtnView.setOnClickListener(null);
    historyBtnView = null;
  }
}
