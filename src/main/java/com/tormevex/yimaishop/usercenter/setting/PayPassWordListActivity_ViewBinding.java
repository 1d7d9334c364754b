/*
 * Wires PayPassWordListActivity's two menu rows to its onClick method and later undoes that
 * wiring. The constructor finds each row by id in a source view, keeps it in a field and installs
 * a debouncing listener that forwards to target.onClick. unbind clears the target and removes both
 * listeners, and the target check means it can run only once per binding.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class PayPassWordListActivity_ViewBinding implements Unbinder {
    private PayPassWordListActivity target;

    private View view2131298269;
    private View view2131298268;

    @UiThread
    public PayPassWordListActivity_ViewBinding(PayPassWordListActivity target) {
        // With no source given, the activity window's decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayPassWordListActivity_ViewBinding(final PayPassWordListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the string names this binding in that
        // error.
        view = Utils.findRequiredView(source, R.id.pay_list_updata, "method 'onClick'");
        view2131298269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_list_set_change_password, "method 'onClick'");
        view2131298268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        view2131298268.setOnClickListener(null);
        view2131298268 = null;
    }
}
