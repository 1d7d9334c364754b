/*
 * Connects BusinessMoneyActivity's annotated fields and its onClick method to views in the layout.
 * The constructor looks up the list, the refresh layout and the two clickable views, and routes
 * clicks through debouncing listeners to target.onClick. unbind undoes this once, clearing the
 * fields and listeners.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessMoneyActivity_ViewBinding implements Unbinder {
    private BusinessMoneyActivity target;

    private View transactionRecordThisMonthView;
    private View transactionRecordGoodList04View;

    @UiThread
    public BusinessMoneyActivity_ViewBinding(BusinessMoneyActivity target) {
        // Searches for the views from the window's decor view, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessMoneyActivity_ViewBinding(final BusinessMoneyActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the view is missing or has the wrong type.
        target.listFirst = Utils.findRequiredViewAsType(source, R.id.transaction_record_list, "field 'listFirst'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.transaction_record_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.transaction_record_this_month, "field 'transactionRecordThisMonth' and method 'onClick'");
        target.transactionRecordThisMonth = Utils.castView(view, R.id.transaction_record_this_month, "field 'transactionRecordThisMonth'", TextView.class);
        transactionRecordThisMonthView = view;
        // Debouncing drops clicks that arrive too soon after the previous one before calling
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view gets only a click handler and no field in the activity.
        view = Utils.findRequiredView(source, R.id.transaction_record_good_list_04_tv, "method 'onClick'");
        transactionRecordGoodList04View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BusinessMoneyActivity target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listFirst = null;
        target.mRefresh = null;
        target.transactionRecordThisMonth = null;

        // Removing the listeners drops their references to the activity after unbinding.
        transactionRecordThisMonthView.setOnClickListener(null);
        transactionRecordThisMonthView = null;
        transactionRecordGoodList04View.setOnClickListener(null);
        transactionRecordGoodList04View = null;
    }
}
