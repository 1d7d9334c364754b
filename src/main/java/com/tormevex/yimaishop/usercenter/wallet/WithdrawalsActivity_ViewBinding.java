/*
 * Fills the withdrawal activity's five view fields from its layout and sends clicks on four views
 * to its single onViewClicked. The bank selection view is both a field and a click target. The
 * card name, all-amount and submit views are click targets only. Lookups begin at the given root
 * or the window's decor view and throw on a missing id or wrong type. unbind clears fields and
 * listeners once and throws on a second call.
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

public class WithdrawalsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already released.
     */
    private WithdrawalsActivity target;

    /**
     * The four clickable views, kept so that unbind can remove their listeners.
     */
    private View view7f0308f0;
    private View view7f0308f5;
    private View view7f0308ee;
    private View view7f0308f3;

    @UiThread
    public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target) {
        // Uses the decor view as the root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalsActivity_ViewBinding(final WithdrawalsActivity target, View source) {
        this.target = target;

        View view;
        // withdrawals_select_bank is looked up once and used for both the SelectBank field and its
        // click listener.
        view = Utils.findRequiredView(source, R.id.withdrawals_select_bank, "field 'SelectBank' and method 'onViewClicked'");
        target.SelectBank = Utils.castView(view, R.id.withdrawals_select_bank, "field 'SelectBank'", TextView.class);
        view7f0308f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputMoney = Utils.findRequiredViewAsType(source, R.id.withdrawals_input_money, "field 'inputMoney'", EditText.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.withdrawals_input_remarks, "field 'remarks'", EditText.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.withdrawals_num, "field 'num'", TextView.class);
        target.withdrawals_freeze = Utils.findRequiredViewAsType(source, R.id.withdrawals_freeze, "field 'withdrawals_freeze'", TextView.class);
        // These three views have no activity field, so only this binding and their listeners
        // reference them.
        view = Utils.findRequiredView(source, R.id.withdrawals_input_card_name, "method 'onViewClicked'");
        view7f0308f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawals_all_dd, "method 'onViewClicked'");
        view7f0308ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawals_input_submit, "method 'onViewClicked'");
        view7f0308f3 = view;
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
        WithdrawalsActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.SelectBank = null;
        target.inputMoney = null;
        target.remarks = null;
        target.num = null;
        target.withdrawals_freeze = null;

        // Removing the listeners drops their reference to the activity so it can be released.
        view7f0308f5.setOnClickListener(null);
        view7f0308f5 = null;
        view7f0308f0.setOnClickListener(null);
        view7f0308f0 = null;
        view7f0308ee.setOnClickListener(null);
        view7f0308ee = null;
        view7f0308f3.setOnClickListener(null);
        view7f0308f3 = null;
    }
}
