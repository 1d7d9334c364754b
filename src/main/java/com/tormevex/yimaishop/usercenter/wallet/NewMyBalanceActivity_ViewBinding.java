/*
 * Looks up the views of a NewMyBalanceActivity layout, stores fourteen of them in the activity's
 * fields and routes clicks on seven views to the activity's single onClick method. The constructor
 * does every lookup and listener hookup at once, and unbind reverses it and may run only once,
 * leaving the activity's view fields null. Each clickable view is also kept in a private field
 * here so unbind can detach its listener. That matters most for the three clickable views the
 * activity has no field for.
 */
package com.tormevex.yimaishop.usercenter.wallet;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMyBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null and treats that null as the
   * already-unbound marker.
   */
  private NewMyBalanceActivity target;

  /**
   * Clickable views are held only so unbind can clear their listeners. Each one is assigned in the
   * constructor right after its lookup.
   */
  private View view7f0906fc;

  private View view7f090706;

  private View view7f090702;

  private View view7f090707;

  private View view7f09070c;

  private View view7f090701;

  private View view7f09070a;

  /**
   * Uses the window's decor view as the search root, so any id inside the activity's window can be
   * found. The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public NewMyBalanceActivity_ViewBinding(NewMyBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of another class, throws instead of leaving
   * a field null, and the description string names the field or method in that error.
   */
  @UiThread
  public NewMyBalanceActivity_ViewBinding(final NewMyBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where one view both fills a field and gets a
    // listener, so the same View object ends up in the activity field and in view7f0906fc.
    view = Utils.findRequiredView(source, R.id.new_my_balance_back, "field 'newMyBalanceBack' and method 'onClick'");
    target.newMyBalanceBack = Utils.castView(view, R.id.new_my_balance_back, "field 'newMyBalanceBack'", ImageView.class);
    view7f0906fc = view;
    // Debounced listener. All seven listeners pass the clicked view to the same onClick, so the
    // activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newMyBalanceTitle = Utils.findRequiredViewAsType(source, R.id.new_my_balance_title, "field 'newMyBalanceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_my_balance_more, "field 'newMyBalanceMore' and method 'onClick'");
    target.newMyBalanceMore = Utils.castView(view, R.id.new_my_balance_more, "field 'newMyBalanceMore'", ImageView.class);
    view7f090706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newMyBalanceHead = Utils.findRequiredViewAsType(source, R.id.new_my_balance_head, "field 'newMyBalanceHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.new_my_balance_gda, "field 'newMyBalanceGda' and method 'onClick'");
    target.newMyBalanceGda = Utils.castView(view, R.id.new_my_balance_gda, "field 'newMyBalanceGda'", TextView.class);
    view7f090702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newMyBalancePrice = Utils.findRequiredViewAsType(source, R.id.new_my_balance_price, "field 'newMyBalancePrice'", TextView.class);
    target.newMyBalanceCountMoney = Utils.findRequiredViewAsType(source, R.id.new_my_balance_count_money, "field 'newMyBalanceCountMoney'", TextView.class);
    target.newMyBalanceBusinessMoney = Utils.findRequiredViewAsType(source, R.id.new_my_balance_business_money, "field 'newMyBalanceBusinessMoney'", TextView.class);
    target.newMyBalanceProfitMoney = Utils.findRequiredViewAsType(source, R.id.new_my_balance_profit_money, "field 'newMyBalanceProfitMoney'", TextView.class);
    target.newMyBalanceProfitRl = Utils.findRequiredViewAsType(source, R.id.new_my_balance_profit_rl, "field 'newMyBalanceProfitRl'", RelativeLayout.class);
    target.newMyBalanceTopLl = Utils.findRequiredViewAsType(source, R.id.new_my_balance_top_ll, "field 'newMyBalanceTopLl'", LinearLayout.class);
    target.newMyBalanceList = Utils.findRequiredViewAsType(source, R.id.new_my_balance_list, "field 'newMyBalanceList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_my_balance_out, "field 'newMyBalanceOut' and method 'onClick'");
    target.newMyBalanceOut = Utils.castView(view, R.id.new_my_balance_out, "field 'newMyBalanceOut'", TextView.class);
    view7f090707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.new_my_balance_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    // The next three views are bound only for clicks. No activity field receives them, so the
    // private fields here hold the only references.
    view = Utils.findRequiredView(source, R.id.new_my_balance_profit_search, "method 'onClick'");
    view7f09070c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_my_balance_count_money_ll, "method 'onClick'");
    view7f090701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_my_balance_profit_money_ll, "method 'onClick'");
    view7f09070a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because the first call set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewMyBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newMyBalanceBack = null;
    target.newMyBalanceTitle = null;
    target.newMyBalanceMore = null;
    target.newMyBalanceHead = null;
    target.newMyBalanceGda = null;
    target.newMyBalancePrice = null;
    target.newMyBalanceCountMoney = null;
    target.newMyBalanceBusinessMoney = null;
    target.newMyBalanceProfitMoney = null;
    target.newMyBalanceProfitRl = null;
    target.newMyBalanceTopLl = null;
    target.newMyBalanceList = null;
    target.newMyBalanceOut = null;
    target.mRefresh = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    view7f0906fc.setOnClickListener(null);
    view7f0906fc = null;
    view7f090706.setOnClickListener(null);
    view7f090706 = null;
    view7f090702.setOnClickListener(null);
    view7f090702 = null;
    view7f090707.setOnClickListener(null);
    view7f090707 = null;
    view7f09070c.setOnClickListener(null);
    view7f09070c = null;
    view7f090701.setOnClickListener(null);
    view7f090701 = null;
    view7f09070a.setOnClickListener(null);
    view7f09070a = null;
  }
}
