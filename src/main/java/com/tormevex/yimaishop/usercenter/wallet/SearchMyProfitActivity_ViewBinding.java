/*
 * Connects SearchMyProfitActivity's annotated fields to the views in its layout and sends clicks
 * on the back button, search button and month selector to onViewClicked. The constructor looks up
 * each id under a root view and fails on a missing or wrongly typed view. It also keeps the three
 * clickable views so unbind can detach their listeners. unbind nulls every bound field and may run
 * only once per binding.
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

public class SearchMyProfitActivity_ViewBinding implements Unbinder {
  private SearchMyProfitActivity target;

  /**
   * Holds the month selector so unbind can remove its click listener; the next two fields do the
   * same for the back and search buttons.
   */
  private View view2131297983;

  private View view2131297975;

  private View view2131297976;

  @UiThread
  public SearchMyProfitActivity_ViewBinding(SearchMyProfitActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMyProfitActivity_ViewBinding(final SearchMyProfitActivity target, View source) {
    this.target = target;

    View view;
    target.listFirst = Utils.findRequiredViewAsType(source, R.id.my_profit_list, "field 'listFirst'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_profit_history_back, "field 'myBack' and method 'onViewClicked'");
    target.myBack = Utils.castView(view, R.id.my_profit_history_back, "field 'myBack'", ImageView.class);
    view2131297975 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity's
    // single click handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myInput = Utils.findRequiredViewAsType(source, R.id.my_profit_history_input, "field 'myInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_profit_history_btn, "field 'myProfitHistoryBtn' and method 'onViewClicked'");
    target.myProfitHistoryBtn = Utils.castView(view, R.id.my_profit_history_btn, "field 'myProfitHistoryBtn'", SuperTextView.class);
    view2131297976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profit_month, "field 'myMonth' and method 'onViewClicked'");
    target.myMonth = Utils.castView(view, R.id.my_profit_month, "field 'myMonth'", TextView.class);
    view2131297983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_my_profit_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // Bound as a plain View, so no type check is made.
    target.myProfitView = Utils.findRequiredView(source, R.id.my_profit_view, "field 'myProfitView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMyProfitActivity target = this.target;
    // A second call throws instead of clearing again, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFirst = null;
    target.myBack = null;
    target.myInput = null;
    target.myProfitHistoryBtn = null;
    target.myMonth = null;
    target.mRefresh = null;
    target.myProfitView = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131297975.setOnClickListener(null);
    view2131297975 = null;
    view2131297976.setOnClickListener(null);
    view2131297976 = null;
    view2131297983.setOnClickListener(null);
    view2131297983 = null;
  }
}
