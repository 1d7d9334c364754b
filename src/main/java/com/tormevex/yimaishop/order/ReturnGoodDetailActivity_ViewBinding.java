/*
 * Binds the list field of ReturnGoodDetailActivity. The constructor finds the required
 * RecyclerView new_refund_detail_list under the source view, by default the window's decor view,
 * and stores it in mList. unbind clears mList and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.tormevex.yimaishop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class ReturnGoodDetailActivity_ViewBinding implements Unbinder {
    private ReturnGoodDetailActivity target;

    @UiThread
    public ReturnGoodDetailActivity_ViewBinding(ReturnGoodDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnGoodDetailActivity_ViewBinding(ReturnGoodDetailActivity target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.new_refund_detail_list, "field 'mList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReturnGoodDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
    }
}
