/*
 * Finds by id the two views NewSelfApplyActivity needs, assigns them to its mList and mRefresh
 * fields, and clears both fields again in unbind.
 */
package com.tormevex.yimaishop.usercenter.selfapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewSelfApplyActivity_ViewBinding implements Unbinder {
    private NewSelfApplyActivity target;

    @UiThread
    public NewSelfApplyActivity_ViewBinding(NewSelfApplyActivity target) {
        // Uses the window's decor view as the root, so the ids are searched in the whole content,
        // and setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSelfApplyActivity_ViewBinding(NewSelfApplyActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView; the quoted text names the
        // field in that error.
        target.mList = Utils.findRequiredViewAsType(source, R.id.new_selfapply_list, "field 'mList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.new_selfapply_Refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewSelfApplyActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.mRefresh = null;
    }
}
