/*
 * Looks up the list and refresh layout in the activity's view tree and stores them in its fields;
 * unbind clears both and refuses a second call.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SellerRefundDetailActivity_ViewBinding implements Unbinder {

    private SellerRefundDetailActivity target;

    @UiThread
    public SellerRefundDetailActivity_ViewBinding(SellerRefundDetailActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the content layout
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerRefundDetailActivity_ViewBinding(SellerRefundDetailActivity target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.return_order_list, "field 'mList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.return_order_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerRefundDetailActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because target was set to null by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mList = null;
        target.mRefresh = null;
    }
}
