/*
 * Connects MyProfitActivity's fields to the views in its layout and routes clicks on the category
 * label, my_profit_04_tv and the date label to onViewClicked. The constructor runs on the UI
 * thread once the content view is set. unbind reverses the work by clearing the fields and
 * detaching the click listeners, and it may run only once.
 */
package com.tormevex.yimaishop.usercenter.myprofit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyProfitActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private MyProfitActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View view7f0906b6;
    private View view7f0906b4;
    private View view7f0906c3;

    @UiThread
    public MyProfitActivity_ViewBinding(MyProfitActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing, and castView
        // fails if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.my_profit_all_type, "field 'myProfitAllType' and method 'onViewClicked'");
        target.myProfitAllType = Utils.castView(view, R.id.my_profit_all_type, "field 'myProfitAllType'", TextView.class);
        view7f0906b6 = view;
        // DebouncingOnClickListener forwards a click to onViewClicked, which tells the three views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.myProfitAllImg = Utils.findRequiredViewAsType(source, R.id.my_profit_all_img, "field 'myProfitAllImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.my_profit_04_tv, "field 'myProfit04Tv' and method 'onViewClicked'");
        target.myProfit04Tv = Utils.castView(view, R.id.my_profit_04_tv, "field 'myProfit04Tv'", TextView.class);
        view7f0906b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_profit_record_this_month, "field 'myProfitRecordThisMonth' and method 'onViewClicked'");
        target.myProfitRecordThisMonth = Utils.castView(view, R.id.my_profit_record_this_month, "field 'myProfitRecordThisMonth'", TextView.class);
        view7f0906c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listFirst = Utils.findRequiredViewAsType(source, R.id.my_profit_record_list, "field 'listFirst'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.my_profit_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyProfitActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myProfitAllType = null;
        target.myProfitAllImg = null;
        target.myProfit04Tv = null;
        target.myProfitRecordThisMonth = null;
        target.listFirst = null;
        target.mRefresh = null;

        // Listeners are detached so the views no longer call into the activity after unbind.
        view7f0906b6.setOnClickListener(null);
        view7f0906b6 = null;
        view7f0906b4.setOnClickListener(null);
        view7f0906b4 = null;
        view7f0906c3.setOnClickListener(null);
        view7f0906c3 = null;
    }
}
