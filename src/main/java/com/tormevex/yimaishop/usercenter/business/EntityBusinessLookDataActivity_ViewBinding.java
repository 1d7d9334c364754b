/*
 * Binds the views of the business-data lookup screen onto fields of an
 * EntityBusinessLookDataActivity, and clears them again on unbind. The constructor finds each view
 * id under a root view, casts it to the declared widget type and writes it straight into the
 * activity's field. unbind nulls those same fields. A binding must be built after the activity's
 * layout is set, and it can be unbound only once.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class EntityBusinessLookDataActivity_ViewBinding implements Unbinder {
    /**
     * Set only between binding and unbind; null marks this binding as already cleared.
     */
    private EntityBusinessLookDataActivity target;

    /**
     * Uses the window's decor view as the search root, so every id in the activity's content
     * layout can be found.
     */
    @UiThread
    public EntityBusinessLookDataActivity_ViewBinding(EntityBusinessLookDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntityBusinessLookDataActivity_ViewBinding(EntityBusinessLookDataActivity target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in its message, if the id is missing from
        // the layout or the view is not of the requested class. A layout change that removes or
        // retypes one of these views therefore fails at bind time, not later when the field is
        // used.
        target.lookName = Utils.findRequiredViewAsType(source, R.id.look_business_bussiness_name, "field 'lookName'", TextView.class);
        target.lookPhone = Utils.findRequiredViewAsType(source, R.id.look_business_bussiness_phone, "field 'lookPhone'", TextView.class);
        target.lookStore = Utils.findRequiredViewAsType(source, R.id.look_business_bussiness_store, "field 'lookStore'", TextView.class);
        target.shopMessageTv = Utils.findRequiredViewAsType(source, R.id.look_business_bussiness_message, "field 'shopMessageTv'", TextView.class);
        target.busuStoreName = Utils.findRequiredViewAsType(source, R.id.busubness_step01_store_name, "field 'busuStoreName'", TextView.class);
        target.lookShop = Utils.findRequiredViewAsType(source, R.id.look_business_bussiness_shop, "field 'lookShop'", TextView.class);
        target.shop_address = Utils.findRequiredViewAsType(source, R.id.look_business_bussiness_shop_address, "field 'shop_address'", TextView.class);
        target.shop_type = Utils.findRequiredViewAsType(source, R.id.look_business_bussiness_shop_type, "field 'shop_type'", TextView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.look_business_shop_logo_list, "field 'mList'", RecyclerView.class);
        target.card1 = Utils.findRequiredViewAsType(source, R.id.look_business_bussiness_card_1, "field 'card1'", ImageView.class);
        target.card2 = Utils.findRequiredViewAsType(source, R.id.look_business_bussiness_card_2, "field 'card2'", ImageView.class);
        target.shopLogo = Utils.findRequiredViewAsType(source, R.id.look_business_shop_logo_iv, "field 'shopLogo'", ImageView.class);
        target.pictureIv = Utils.findRequiredViewAsType(source, R.id.look_business_picture_iv, "field 'pictureIv'", ImageView.class);
        target.ivSpecialList = Utils.findRequiredViewAsType(source, R.id.ivSpecialList, "field 'ivSpecialList'", RecyclerView.class);
        target.message_rl = Utils.findRequiredViewAsType(source, R.id.look_business_bussiness_message_rl, "field 'message_rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntityBusinessLookDataActivity target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the views be collected even if the activity object
        // outlives its window.
        target.lookName = null;
        target.lookPhone = null;
        target.lookStore = null;
        target.shopMessageTv = null;
        target.busuStoreName = null;
        target.lookShop = null;
        target.shop_address = null;
        target.shop_type = null;
        target.mList = null;
        target.card1 = null;
        target.card2 = null;
        target.shopLogo = null;
        target.pictureIv = null;
        target.ivSpecialList = null;
        target.message_rl = null;
    }
}
