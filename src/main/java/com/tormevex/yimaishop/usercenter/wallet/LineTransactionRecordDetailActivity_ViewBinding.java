/*
 * Assigns the transaction detail activity's seven view fields from its layout and sets them back
 * to null on unbind. ButterKnife.bind(this) uses the one-argument constructor, which starts the
 * search at the window's decor view; unbind may be called only once.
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

public class LineTransactionRecordDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null while the bindings are active; unbind clears it so that a repeated call can be
	 * detected.
	 */
	private LineTransactionRecordDetailActivity target;

	@UiThread
	public LineTransactionRecordDetailActivity_ViewBinding(LineTransactionRecordDetailActivity target) {
		// Searching from the decor view means every ID must already be in the content set by
		// setContentView.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LineTransactionRecordDetailActivity_ViewBinding(LineTransactionRecordDetailActivity target, View source) {
		this.target = target;

		// Each lookup throws if the ID is absent or the view has another type, and the quoted
		// field name appears in the message.
		target.shopLogo = Utils.findRequiredViewAsType(source, R.id.transaction_record_shop_logo, "field 'shopLogo'", ImageView.class);
		target.shopName = Utils.findRequiredViewAsType(source, R.id.transaction_record_shop_name, "field 'shopName'", TextView.class);
		target.shopMoney = Utils.findRequiredViewAsType(source, R.id.transaction_record_money, "field 'shopMoney'", TextView.class);
		target.goodsName = Utils.findRequiredViewAsType(source, R.id.transaction_record_goods_name, "field 'goodsName'", TextView.class);
		target.billClass = Utils.findRequiredViewAsType(source, R.id.transaction_record_bill_class, "field 'billClass'", TextView.class);
		target.createTime = Utils.findRequiredViewAsType(source, R.id.transaction_record_create_time, "field 'createTime'", TextView.class);
		target.orderNumber = Utils.findRequiredViewAsType(source, R.id.transaction_record_order_number, "field 'orderNumber'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LineTransactionRecordDetailActivity target = this.target;
		// A second call reaches this throw, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Releases the view references so the activity no longer holds them after unbind.
		target.shopLogo = null;
		target.shopName = null;
		target.shopMoney = null;
		target.goodsName = null;
		target.billClass = null;
		target.createTime = null;
		target.orderNumber = null;
	}
}
