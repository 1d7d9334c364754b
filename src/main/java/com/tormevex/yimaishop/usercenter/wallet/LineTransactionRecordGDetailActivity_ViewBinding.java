/*
 * Binds the transfer detail activity's six view fields by id under a root view and clears them
 * again in unbind. ButterKnife.bind creates this class, so every id must be in the inflated
 * layout.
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

public class LineTransactionRecordGDetailActivity_ViewBinding implements Unbinder {
    private LineTransactionRecordGDetailActivity target;

    /**
     * The one-argument form roots the lookups at the decor view, which holds the layout only after
     * setContentView.
     */
    @UiThread
    public LineTransactionRecordGDetailActivity_ViewBinding(LineTransactionRecordGDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LineTransactionRecordGDetailActivity_ViewBinding(LineTransactionRecordGDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.shopLogo = Utils.findRequiredViewAsType(source, R.id.transaction_record_g_shop_logo, "field 'shopLogo'", ImageView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.transaction_record_g_shop_name, "field 'shopName'", TextView.class);
        target.shopMoney = Utils.findRequiredViewAsType(source, R.id.transaction_record_g_money, "field 'shopMoney'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.transaction_record_g_number, "field 'number'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.transaction_record_g_time, "field 'time'", TextView.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.transaction_record_remarks, "field 'remarks'", TextView.class);
    }

    /**
     * Clears target first, so a repeat call throws IllegalStateException, then nulls the six
     * fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        LineTransactionRecordGDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopLogo = null;
        target.shopName = null;
        target.shopMoney = null;
        target.number = null;
        target.time = null;
        target.remarks = null;
    }
}
