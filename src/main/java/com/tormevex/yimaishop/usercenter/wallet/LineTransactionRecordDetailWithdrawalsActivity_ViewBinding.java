/*
 * Wires the withdrawal detail activity's annotated fields to views. A constructor looks up each
 * required view by id under a root view and stores it in the matching field, and unbind later
 * nulls every one of those fields. ButterKnife.bind(activity) creates this class, so each id here
 * must exist in the activity's layout at bind time.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class LineTransactionRecordDetailWithdrawalsActivity_ViewBinding implements Unbinder {
    private LineTransactionRecordDetailWithdrawalsActivity target;

    /**
     * Uses the window's decor view as the lookup root, so it only finds the views after
     * setContentView has installed the layout.
     */
    @UiThread
    public LineTransactionRecordDetailWithdrawalsActivity_ViewBinding(LineTransactionRecordDetailWithdrawalsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LineTransactionRecordDetailWithdrawalsActivity_ViewBinding(LineTransactionRecordDetailWithdrawalsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the requested
        // class. The quoted field name goes into that error message.
        target.shopLogo = Utils.findRequiredViewAsType(source, R.id.transaction_record_shop_logo, "field 'shopLogo'", ImageView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.transaction_record_shop_name, "field 'shopName'", TextView.class);
        target.shopMoney = Utils.findRequiredViewAsType(source, R.id.transaction_record_money, "field 'shopMoney'", TextView.class);
        target.withdrawalsState = Utils.findRequiredViewAsType(source, R.id.transaction_record_withdrawals_state, "field 'withdrawalsState'", TextView.class);
        target.withdrawalsTo = Utils.findRequiredViewAsType(source, R.id.transaction_record_withdrawals_to, "field 'withdrawalsTo'", TextView.class);
        target.withdrawalsTime = Utils.findRequiredViewAsType(source, R.id.transaction_record_withdrawals_time, "field 'withdrawalsTime'", TextView.class);
        target.withdrawalsExplain = Utils.findRequiredViewAsType(source, R.id.transaction_record_withdrawals_explain, "field 'withdrawalsExplain'", TextView.class);
        target.withdrawalsProcess = Utils.findRequiredViewAsType(source, R.id.transaction_record_withdrawals_process, "field 'withdrawalsProcess'", TextView.class);
        target.withdrawalsCreateTime = Utils.findRequiredViewAsType(source, R.id.transaction_record_withdrawals_create_time, "field 'withdrawalsCreateTime'", TextView.class);
        target.withdrawalsOrederNumber = Utils.findRequiredViewAsType(source, R.id.transaction_record_withdrawals_oreder_number, "field 'withdrawalsOrederNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LineTransactionRecordDetailWithdrawalsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopLogo = null;
        target.shopName = null;
        target.shopMoney = null;
        target.withdrawalsState = null;
        target.withdrawalsTo = null;
        target.withdrawalsTime = null;
        target.withdrawalsExplain = null;
        target.withdrawalsProcess = null;
        target.withdrawalsCreateTime = null;
        target.withdrawalsOrederNumber = null;
    }
}
