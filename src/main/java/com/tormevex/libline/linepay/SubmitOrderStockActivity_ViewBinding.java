/*
 * Binds the views of SubmitOrderStockActivity's layout to its fields by resource id, and later
 * clears them. The constructor looks up each view under a root view, casts it to the declared type
 * and assigns it straight into the activity's fields. Those fields must therefore be reachable
 * from this package, and the layout must already be set. unbind may run once: it drops the held
 * activity reference and nulls each bound field, so the activity no longer points at the views.
 */
package com.tormevex.libline.linepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libline.R;

public class SubmitOrderStockActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private SubmitOrderStockActivity target;

    @UiThread
    public SubmitOrderStockActivity_ViewBinding(SubmitOrderStockActivity target) {
        // Uses the window's decor view as the search root, which covers the whole content set by
        // setContentView. This constructor must therefore run after the layout is inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitOrderStockActivity_ViewBinding(SubmitOrderStockActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has a different type; the quoted field name is used only in that message.
        target.shdjCheck = Utils.findRequiredViewAsType(source, R.id.shdj_check, "field 'shdjCheck'", CheckBox.class);
        target.shdjText = Utils.findRequiredViewAsType(source, R.id.shdj_text, "field 'shdjText'", TextView.class);
        target.shdjLl = Utils.findRequiredViewAsType(source, R.id.shdj_ll, "field 'shdjLl'", RelativeLayout.class);
        target.shdjBtnLl = Utils.findRequiredViewAsType(source, R.id.shdj_btn_ll, "field 'shdjBtnLl'", LinearLayout.class);
        target.kdwlCheck = Utils.findRequiredViewAsType(source, R.id.kdwl_check, "field 'kdwlCheck'", CheckBox.class);
        target.kdwlText = Utils.findRequiredViewAsType(source, R.id.kdwl_text, "field 'kdwlText'", TextView.class);
        target.kdwlBtnLl = Utils.findRequiredViewAsType(source, R.id.kdwl_btn_ll, "field 'kdwlBtnLl'", LinearLayout.class);
        target.zitiCheck = Utils.findRequiredViewAsType(source, R.id.ziti_check, "field 'zitiCheck'", CheckBox.class);
        target.zitiText = Utils.findRequiredViewAsType(source, R.id.ziti_text, "field 'zitiText'", TextView.class);
        target.zitiBtnLl = Utils.findRequiredViewAsType(source, R.id.ziti_btn_ll, "field 'zitiBtnLl'", LinearLayout.class);
        target.yuyueCheck = Utils.findRequiredViewAsType(source, R.id.yuyue_check, "field 'yuyueCheck'", CheckBox.class);
        target.yuyueText = Utils.findRequiredViewAsType(source, R.id.yuyue_text, "field 'yuyueText'", TextView.class);
        target.yuyueBtnLl = Utils.findRequiredViewAsType(source, R.id.yuyue_btn_ll, "field 'yuyueBtnLl'", LinearLayout.class);
        target.yuyueNoticText = Utils.findRequiredViewAsType(source, R.id.yuyue_notic_text, "field 'yuyueNoticText'", TextView.class);
        target.zitiLl = Utils.findRequiredViewAsType(source, R.id.ziti_ll, "field 'zitiLl'", RelativeLayout.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
        // Bound as a TextView, so the activity field must accept a TextView rather than require an
        // EditText.
        target.timeEdit = Utils.findRequiredViewAsType(source, R.id.time_edit, "field 'timeEdit'", TextView.class);
        target.yuyueLl = Utils.findRequiredViewAsType(source, R.id.yuyue_ll, "field 'yuyueLl'", LinearLayout.class);
        // From here on, ids and field names differ; for example, submit_order_stock_discount_full
        // binds to fullRl. Renaming either side means editing both the layout and this line.
        target.fullRl = Utils.findRequiredViewAsType(source, R.id.submit_order_stock_discount_full, "field 'fullRl'", RelativeLayout.class);
        target.discountFullMoney = Utils.findRequiredViewAsType(source, R.id.discount_full_money, "field 'discountFullMoney'", TextView.class);
        target.freeRl = Utils.findRequiredViewAsType(source, R.id.submit_order_stock_discount_free, "field 'freeRl'", RelativeLayout.class);
        target.discountFreeMoney = Utils.findRequiredViewAsType(source, R.id.discount_free_money, "field 'discountFreeMoney'", TextView.class);
        target.shipRl = Utils.findRequiredViewAsType(source, R.id.submit_order_stock_ship, "field 'shipRl'", RelativeLayout.class);
        target.ship_money = Utils.findRequiredViewAsType(source, R.id.discount_ship_money, "field 'ship_money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitOrderStockActivity target = this.target;
        // A second call finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before nulling the views is what lets the check above catch every
        // repeated call.
        this.target = null;

        // Nulling each field releases the activity's references to the views; any later use of
        // these fields in the activity sees null.
        target.shdjCheck = null;
        target.shdjText = null;
        target.shdjLl = null;
        target.shdjBtnLl = null;
        target.kdwlCheck = null;
        target.kdwlText = null;
        target.kdwlBtnLl = null;
        target.zitiCheck = null;
        target.zitiText = null;
        target.zitiBtnLl = null;
        target.yuyueCheck = null;
        target.yuyueText = null;
        target.yuyueBtnLl = null;
        target.yuyueNoticText = null;
        target.zitiLl = null;
        target.nameEdit = null;
        target.phoneEdit = null;
        target.timeEdit = null;
        target.yuyueLl = null;
        target.fullRl = null;
        target.discountFullMoney = null;
        target.freeRl = null;
        target.discountFreeMoney = null;
        target.shipRl = null;
        target.ship_money = null;
    }
}
