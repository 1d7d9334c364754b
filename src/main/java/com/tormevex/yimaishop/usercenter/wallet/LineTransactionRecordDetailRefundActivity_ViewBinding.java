/*
 * Wires the refund detail activity's nine view fields to their layout views and clears them again
 * on unbind. ButterKnife.bind(this) in the activity uses the one-argument constructor, which
 * searches from the window's decor view. unbind drops the target first, so it can succeed only
 * once.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class LineTransactionRecordDetailRefundActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the bound activity until unbind; a non-null value means the bindings are live.
	 */
	private LineTransactionRecordDetailRefundActivity target;

	@UiThread
	public LineTransactionRecordDetailRefundActivity_ViewBinding(LineTransactionRecordDetailRefundActivity target) {
		// Roots the lookup at the decor view, so every ID must exist in the content set with
		// setContentView before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LineTransactionRecordDetailRefundActivity_ViewBinding(LineTransactionRecordDetailRefundActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the quoted field, if the ID is missing or the view
		// is not of the given class, so a layout mismatch shows up at bind time rather than as a
		// later null.
		target.shopLogo = Utils.findRequiredViewAsType(source, R.id.transaction_record_record_shop_logo, "field 'shopLogo'", ImageView.class);
		target.shopName = Utils.findRequiredViewAsType(source, R.id.transaction_record_record_shop_name, "field 'shopName'", TextView.class);
		target.shopMoney = Utils.findRequiredViewAsType(source, R.id.transaction_record_record_money, "field 'shopMoney'", TextView.class);
		target.goodsName = Utils.findRequiredViewAsType(source, R.id.transaction_record_refund_goods_name, "field 'goodsName'", TextView.class);
		target.orderClass = Utils.findRequiredViewAsType(source, R.id.transaction_record_refund_order_class, "field 'orderClass'", TextView.class);
		target.createTime = Utils.findRequiredViewAsType(source, R.id.transaction_record_refund_create_time, "field 'createTime'", TextView.class);
		target.orederNumber = Utils.findRequiredViewAsType(source, R.id.transaction_record_refund_oreder_number, "field 'orederNumber'", TextView.class);
		// The container and its text view are also required, so the refund layout must contain
		// both IDs.
		target.storeNameLl = Utils.findRequiredViewAsType(source, R.id.transaction_record_refund_store_name_ll, "field 'storeNameLl'", LinearLayout.class);
		target.storeName = Utils.findRequiredViewAsType(source, R.id.transaction_record_refund_store_name, "field 'storeName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LineTransactionRecordDetailRefundActivity target = this.target;
		// Reached on a second unbind, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulls every bound field so the activity stops referencing its views after unbind.
		target.shopLogo = null;
		target.shopName = null;
		target.shopMoney = null;
		target.goodsName = null;
		target.orderClass = null;
		target.createTime = null;
		target.orederNumber = null;
		target.storeNameLl = null;
		target.storeName = null;
	}
}
