/*
 * Wires BusinessStep01 to its layout. The constructor looks up each bound view by id, stores it in
 * the activity's fields and attaches debouncing click listeners that forward to onViewClicked.
 * unbind reverses this by nulling the fields and removing the listeners, and it may run only once
 * per binding.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class BusinessStep01_ViewBinding implements Unbinder {
    private BusinessStep01 target;

    /**
     * Views that carry click listeners are kept so that unbind can detach them.
     */
    private View sumbitView;
    private View addressView;
    private View styleView;
    @UiThread
    public BusinessStep01_ViewBinding(BusinessStep01 target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessStep01_ViewBinding(final BusinessStep01 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not a SuperTextView. The submit view is both a bound field and a click source.
        view = Utils.findRequiredView(source, R.id.busubness_step01_sumbit, "field 'sumbit' and method 'onViewClicked'");
        target.sumbit = Utils.castView(view, R.id.busubness_step01_sumbit, "field 'sumbit'", SuperTextView.class);
        sumbitView = view;
        // All four clickable views route to the same onViewClicked, which tells them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.busubness_step01_name, "field 'name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.busubness_step01_phone, "field 'phone'", EditText.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.busubness_step01_store_name, "field 'storeName'", EditText.class);
        target.postcode = Utils.findRequiredViewAsType(source, R.id.busubness_step01_postcode, "field 'postcode'", EditText.class);
        target.detailAddress = Utils.findRequiredViewAsType(source, R.id.busubness_step01_detail_address, "field 'detailAddress'", EditText.class);
        target.style = Utils.findRequiredViewAsType(source, R.id.busubness_step01_style_tv, "field 'style'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.busubness_step01_content_tv, "field 'content'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.busubness_step01_address_tv, "field 'address'", TextView.class);
        // The address, style and content containers are only click sources; their ids differ from
        // the *_tv text views bound above.
        view = Utils.findRequiredView(source, R.id.busubness_step01_address, "method 'onViewClicked'");
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.busubness_step01_style, "method 'onViewClicked'");
        styleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.busubness_step01_content, "method 'onViewClicked'");
        contentView = view;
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
        BusinessStep01 target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sumbit = null;
        target.name = null;
        target.phone = null;
        target.storeName = null;
        target.postcode = null;
        target.detailAddress = null;
        target.style = null;
        target.content = null;
        target.address = null;

        // Removing the listeners drops their references to the activity before the view fields are
        // cleared.
        sumbitView.setOnClickListener(null);
        sumbitView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        styleView.setOnClickListener(null);
        styleView = null;
        contentView.setOnClickListener(null);
        contentView = null;
    }

    private View contentView;
}
