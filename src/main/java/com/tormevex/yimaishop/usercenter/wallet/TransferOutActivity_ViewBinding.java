/*
 * Fills the transfer activity's six view fields from its layout and sends clicks on the submit
 * view to onViewClicked. Lookups start at the given root, or at the window's decor view when none
 * is given. A missing id or a wrong view type throws. unbind nulls those fields and removes the
 * submit listener, and it throws if called twice.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class TransferOutActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private TransferOutActivity target;

    /**
     * Submit view, held only so that unbind can detach its listener, since the activity has no
     * field for it.
     */
    private View view7f0308fd;

    @UiThread
    public TransferOutActivity_ViewBinding(TransferOutActivity target) {
        // Uses the decor view as the root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferOutActivity_ViewBinding(final TransferOutActivity target, View source) {
        this.target = target;

        View view;
        target.transferInputUser = Utils.findRequiredViewAsType(source, R.id.transfer_input_user, "field 'transferInputUser'", EditText.class);
        target.inputMoney = Utils.findRequiredViewAsType(source, R.id.transfer_input_money, "field 'inputMoney'", EditText.class);
        target.transferInputPrice = Utils.findRequiredViewAsType(source, R.id.transfer_input_price, "field 'transferInputPrice'", TextView.class);
        target.transfer_freeze = Utils.findRequiredViewAsType(source, R.id.transfer_freeze, "field 'transfer_freeze'", TextView.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.transfer_input_remarks, "field 'remarks'", EditText.class);
        target.g_desc = Utils.findRequiredViewAsType(source, R.id.g_desc, "field 'g_desc'", TextView.class);
        // The submit view has no activity field, so it is looked up without a cast and kept only
        // in view7f0308fd.
        view = Utils.findRequiredView(source, R.id.transfer_submit_out, "method 'onViewClicked'");
        view7f0308fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferOutActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.transferInputUser = null;
        target.inputMoney = null;
        target.transferInputPrice = null;
        target.transfer_freeze = null;
        target.remarks = null;
        target.g_desc = null;

        // Removing the listener drops its reference to the activity.
        view7f0308fd.setOnClickListener(null);
        view7f0308fd = null;
    }
}
