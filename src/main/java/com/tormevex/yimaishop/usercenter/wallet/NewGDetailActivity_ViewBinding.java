/*
 * Connects NewGDetailActivity to its layout. The constructor looks up each required view by id and
 * stores eight of them in the activity's widget fields. It gives seven views a click listener that
 * passes the clicked view to the activity's single onClick(View). The binding keeps its own
 * reference to each clickable view so unbind can detach the listeners later. unbind may run only
 * once; after it, the activity's bound fields are null.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tormevex.yimaishop.R;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding of NewGDetailActivity (written as the processor writes them).
 */
public class NewGDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding has already been
   * released.
   */
  private NewGDetailActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; of these, only the
   * last is also a field of the activity.
   */
  private View view_new_g_detail_back;
  private View view_new_g_detail_count_money_ll;
  private View view_new_g_detail_in;
  private View view_new_g_detail_out;
  private View view_new_g_detail_profit_money_ll;
  private View view_new_g_detail_profit_search;
  private View view_new_g_detail_gda;

  @UiThread
  public NewGDetailActivity_ViewBinding(NewGDetailActivity target) {
    // Binds against the window's decor view, so ids are searched in the whole window content. The
    // activity must already have set its content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGDetailActivity_ViewBinding(final NewGDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.new_g_detail_back, "method 'onClick'");
    view_new_g_detail_back = view;
    // ButterKnife blocks every click until a task it posts has run. So after one handled click,
    // clicks on any bound view are dropped until that task runs, and a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_g_detail_count_money_ll, "method 'onClick'");
    view_new_g_detail_count_money_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_g_detail_in, "method 'onClick'");
    view_new_g_detail_in = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_g_detail_out, "method 'onClick'");
    view_new_g_detail_out = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_g_detail_profit_money_ll, "method 'onClick'");
    view_new_g_detail_profit_money_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_g_detail_profit_search, "method 'onClick'");
    view_new_g_detail_profit_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is both a click target and a field, so it is looked up once and the same instance
    // is cast and given a listener.
    view = Utils.findRequiredView(source, R.id.new_g_detail_gda, "field 'new_g_detail_gda' and method 'onClick'");
    // castView throws, naming the field, if the view with this id is not a TextView.
    target.new_g_detail_gda = Utils.castView(view, R.id.new_g_detail_gda, "field 'new_g_detail_gda'", TextView.class);
    view_new_g_detail_gda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on only fill fields and get no listener, so unbind just nulls them.
    target.newGDetailProfitMoney = Utils.findRequiredViewAsType(source, R.id.new_g_detail_profit_money, "field 'newGDetailProfitMoney'", TextView.class);
    target.newGDetailCountMoney = Utils.findRequiredViewAsType(source, R.id.new_g_detail_count_money, "field 'newGDetailCountMoney'", TextView.class);
    target.newGDetailBusinessMoney = Utils.findRequiredViewAsType(source, R.id.new_g_detail_business_money, "field 'newGDetailBusinessMoney'", TextView.class);
    target.newGDetailPrice = Utils.findRequiredViewAsType(source, R.id.new_g_detail_price, "field 'newGDetailPrice'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.new_g_detail_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.new_g_detail_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.new_g_detail_title = Utils.findRequiredViewAsType(source, R.id.new_g_detail_title, "field 'new_g_detail_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGDetailActivity target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newGDetailProfitMoney = null;
    target.newGDetailCountMoney = null;
    target.newGDetailBusinessMoney = null;
    target.newGDetailPrice = null;
    target.mList = null;
    target.mRefresh = null;
    target.new_g_detail_title = null;
    target.new_g_detail_gda = null;

    // Each anonymous listener captures the activity, so a view that outlives the activity would
    // keep it reachable until its listener is removed.
    view_new_g_detail_back.setOnClickListener(null);
    view_new_g_detail_back = null;
    view_new_g_detail_count_money_ll.setOnClickListener(null);
    view_new_g_detail_count_money_ll = null;
    view_new_g_detail_in.setOnClickListener(null);
    view_new_g_detail_in = null;
    view_new_g_detail_out.setOnClickListener(null);
    view_new_g_detail_out = null;
    view_new_g_detail_profit_money_ll.setOnClickListener(null);
    view_new_g_detail_profit_money_ll = null;
    view_new_g_detail_profit_search.setOnClickListener(null);
    view_new_g_detail_profit_search = null;
    view_new_g_detail_gda.setOnClickListener(null);
    view_new_g_detail_gda = null;
  }
}
