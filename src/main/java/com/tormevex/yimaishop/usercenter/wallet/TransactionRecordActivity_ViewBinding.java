/*
 * Connects a transaction-record activity's fields to views in its layout and routes clicks on
 * three text views to the activity's onViewClicked. The constructor looks up each view by id under
 * a root view, assigns it to the matching activity field, and keeps the three clickable views in
 * its own fields. unbind later uses those fields to detach the listeners. unbind may run only
 * once: it nulls the activity fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.tormevex.yimaishop.usercenter.wallet;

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

public class TransactionRecordActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, and that null is how a repeat
     * call is detected.
     */
    private TransactionRecordActivity target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners after the
     * activity fields have already been nulled.
     */
    private View view7f0307ef;
    private View view7f0307f3;
    private View view7f0307f1;


    @UiThread
    public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target) {
        // With no root given, the search starts at the activity window's decor view, so the
        // content layout must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransactionRecordActivity_ViewBinding(final TransactionRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source. The description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.transaction_record_good_list_01_tv, "field 'transactionRecordGoodList01Tv' and method 'onViewClicked'");
        target.transactionRecordGoodList01Tv = Utils.castView(view, R.id.transaction_record_good_list_01_tv, "field 'transactionRecordGoodList01Tv'", TextView.class);
        view7f0307ef = view;
        // The debouncing listener filters rapid repeat clicks and passes the rest to
        // onViewClicked. All three views share one handler, which tells them apart by the view
        // argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image view only gets a field; it has no click listener.
        target.transactionRecordGoodList01Img = Utils.findRequiredViewAsType(source, R.id.transaction_record_good_list_01_img, "field 'transactionRecordGoodList01Img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.transaction_record_good_list_04_tv, "field 'transactionRecordGoodList04Tv' and method 'onViewClicked'");
        target.transactionRecordGoodList04Tv = Utils.castView(view, R.id.transaction_record_good_list_04_tv, "field 'transactionRecordGoodList04Tv'", TextView.class);
        view7f0307f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.transaction_record_this_month, "field 'transactionRecordThisMonth' and method 'onViewClicked'");
        target.transactionRecordThisMonth = Utils.castView(view, R.id.transaction_record_this_month, "field 'transactionRecordThisMonth'", TextView.class);
        view7f0307f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the refresh layout are looked up and cast to their declared types. A view
        // of any other type makes the lookup throw.
        target.listFirst = Utils.findRequiredViewAsType(source, R.id.transaction_record_list, "field 'listFirst'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.transaction_record_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionRecordActivity target = this.target;
        // Guards against unbinding twice, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.transactionRecordGoodList01Tv = null;
        target.transactionRecordGoodList01Img = null;
        target.transactionRecordGoodList04Tv = null;
        target.transactionRecordThisMonth = null;
        target.listFirst = null;
        target.mRefresh = null;

        // Clearing the listeners stops the views from holding the anonymous listeners, which in
        // turn hold the activity.
        view7f0307ef.setOnClickListener(null);
        view7f0307ef = null;
        view7f0307f3.setOnClickListener(null);
        view7f0307f3 = null;
        view7f0307f1.setOnClickListener(null);
        view7f0307f1 = null;
    }
}
