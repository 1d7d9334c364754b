/*
 * Fills six view fields of SearchBankNameActivity and routes clicks on the back image and the
 * search button to onViewClicked, which switches on their ids. Both clickable views are kept here
 * so unbind can detach their listeners. unbind also nulls the activity's fields and may run only
 * once.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchBankNameActivity_ViewBinding implements Unbinder {
  private SearchBankNameActivity target;

  private View view7f0906b7;

  private View view7f0906b8;

  @UiThread
  public SearchBankNameActivity_ViewBinding(SearchBankNameActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBankNameActivity_ViewBinding(final SearchBankNameActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the class differs, with the field name in the
    // message.
    target.listFirst = Utils.findRequiredViewAsType(source, R.id.my_profit_list, "field 'listFirst'", RecyclerView.class);
    // A single lookup fills myBack and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.my_profit_history_back, "field 'myBack' and method 'onViewClicked'");
    target.myBack = Utils.castView(view, R.id.my_profit_history_back, "field 'myBack'", ImageView.class);
    view7f0906b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myInput = Utils.findRequiredViewAsType(source, R.id.my_profit_history_input, "field 'myInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_profit_history_btn, "field 'myProfitHistoryBtn' and method 'onViewClicked'");
    target.myProfitHistoryBtn = Utils.castView(view, R.id.my_profit_history_btn, "field 'myProfitHistoryBtn'", SuperTextView.class);
    view7f0906b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_my_profit_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // Bound as a plain View with no class check, matching the field's View type.
    target.myProfitView = Utils.findRequiredView(source, R.id.my_profit_view, "field 'myProfitView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBankNameActivity target = this.target;
    // A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFirst = null;
    target.myBack = null;
    target.myInput = null;
    target.myProfitHistoryBtn = null;
    target.mRefresh = null;
    target.myProfitView = null;

    // Clearing the listeners drops their captured reference to the activity.
    view7f0906b7.setOnClickListener(null);
    view7f0906b7 = null;
    view7f0906b8.setOnClickListener(null);
    view7f0906b8 = null;
  }
}
