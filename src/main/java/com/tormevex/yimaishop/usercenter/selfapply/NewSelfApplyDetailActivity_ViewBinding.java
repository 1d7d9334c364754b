/*
 * Connects NewSelfApplyDetailActivity's seven view fields to views found by id and routes
 * submit-button taps to its onClick; unbind clears the fields and the listener. The submit view is
 * also kept in sumbitView, because unbind must still reach it to remove the listener after the
 * target's fields are nulled.
 */
package com.tormevex.yimaishop.usercenter.selfapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class NewSelfApplyDetailActivity_ViewBinding implements Unbinder {
    private NewSelfApplyDetailActivity target;

    private View sumbitView;

    @UiThread
    public NewSelfApplyDetailActivity_ViewBinding(NewSelfApplyDetailActivity target) {
        // Searches the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSelfApplyDetailActivity_ViewBinding(final NewSelfApplyDetailActivity target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.new_selfapply_detail_name, "field 'name'", TextView.class);
        target.applyTime = Utils.findRequiredViewAsType(source, R.id.new_selfapply_detail_apply_time, "field 'applyTime'", TextView.class);
        target.examineTime = Utils.findRequiredViewAsType(source, R.id.new_selfapply_detail_examine_time, "field 'examineTime'", TextView.class);
        target.applyDesc = Utils.findRequiredViewAsType(source, R.id.new_selfapply_detail_apply_desc, "field 'applyDesc'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.new_selfapply_detai_desc, "field 'desc'", TextView.class);
        target.detail_state_tv = Utils.findRequiredViewAsType(source, R.id.new_selfapply_detail_state, "field 'detail_state_tv'", TextView.class);
        // Looked up untyped first because the same view serves as both a field and a click source;
        // castView then throws if it is not a SuperTextView. The quoted text names both uses in
        // any error.
        View view = Utils.findRequiredView(source, R.id.new_selfapply_sumbit, "field 'newSelfapplySumbit' and method 'onClick'");

        target.newSelfapplySumbit = Utils.castView(view, R.id.new_selfapply_sumbit, "field 'newSelfapplySumbit'", SuperTextView.class);

        sumbitView = view;

        // ButterKnife's debouncing listener drops taps that arrive before its posted reset runs,
        // so a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls onClick on the captured final target, which is why the listener must be
                // removed in unbind.
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NewSelfApplyDetailActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.applyTime = null;
        target.examineTime = null;
        target.applyDesc = null;
        target.desc = null;
        target.detail_state_tv = null;
        target.newSelfapplySumbit = null;
        // The listener holds the activity through target, so it is removed here, and this must
        // happen before sumbitView is set to null.
        sumbitView.setOnClickListener(null);
        sumbitView = null;
    }
}
