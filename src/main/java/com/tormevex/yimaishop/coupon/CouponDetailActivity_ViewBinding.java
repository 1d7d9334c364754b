/*
 * Connects CouponDetailActivity's annotated view fields to views in a layout and later clears
 * them. The one-argument constructor takes the activity window's decor view as the source and
 * passes it to the two-argument one, which looks up each id and casts it to the field's type.
 * unbind then drops the target and nulls every field, and may run only once.
 */
package com.tormevex.yimaishop.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set during construction and cleared by unbind; a null value is how a second unbind is
     * detected.
     */
    private CouponDetailActivity target;

    @UiThread
    public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
        // Searches the whole window's decor view, so setContentView must already have run for the
        // lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the source or its view is of
        // another class; the string names the field in that error.
        target.detailMoney = Utils.findRequiredViewAsType(source, R.id.coupon_detail_money, "field 'detailMoney'", TextView.class);
        target.detailDefault = Utils.findRequiredViewAsType(source, R.id.coupon_detail_default, "field 'detailDefault'", TextView.class);
        target.detailDesc = Utils.findRequiredViewAsType(source, R.id.coupon_detail_desc, "field 'detailDesc'", TextView.class);
        target.detailDefaultTv = Utils.findRequiredViewAsType(source, R.id.coupon_detail_default_tv, "field 'detailDefaultTv'", TextView.class);
        target.detailNumber = Utils.findRequiredViewAsType(source, R.id.coupon_detail_number, "field 'detailNumber'", TextView.class);
        target.detailValidTime = Utils.findRequiredViewAsType(source, R.id.coupon_detail_valid_time, "field 'detailValidTime'", TextView.class);
        target.detailInShopUse = Utils.findRequiredViewAsType(source, R.id.coupon_detail_in_shop_use, "field 'detailInShopUse'", TextView.class);
        target.detailMeUse = Utils.findRequiredViewAsType(source, R.id.coupon_detail_me_use, "field 'detailMeUse'", TextView.class);
        target.detailMeNot = Utils.findRequiredViewAsType(source, R.id.coupon_detail_me_not, "field 'detailMeNot'", TextView.class);
        target.detailGetTime = Utils.findRequiredViewAsType(source, R.id.coupon_detail_get_time, "field 'detailGetTime'", TextView.class);
        target.detailUseTime = Utils.findRequiredViewAsType(source, R.id.coupon_detail_use_time, "field 'detailUseTime'", TextView.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.coupon_detail_order_number, "field 'orderNumber'", TextView.class);
        target.order_number_ll = Utils.findRequiredViewAsType(source, R.id.coupon_detail_order_number_ll, "field 'order_number_ll'", LinearLayout.class);
        target.money_ll = Utils.findRequiredViewAsType(source, R.id.coupon_detail_money_ll, "field 'money_ll'", LinearLayout.class);
        target.time_ll = Utils.findRequiredViewAsType(source, R.id.coupon_detail_use_time_ll, "field 'time_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are nulled, so a
        // repeated call throws IllegalStateException instead of running again.
        CouponDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each of the fifteen bound fields so the activity no longer holds references to
        // these views.
        target.detailMoney = null;
        target.detailDefault = null;
        target.detailDesc = null;
        target.detailDefaultTv = null;
        target.detailNumber = null;
        target.detailValidTime = null;
        target.detailInShopUse = null;
        target.detailMeUse = null;
        target.detailMeNot = null;
        target.detailGetTime = null;
        target.detailUseTime = null;
        target.orderNumber = null;
        target.order_number_ll = null;
        target.money_ll = null;
        target.time_ll = null;
    }
}
