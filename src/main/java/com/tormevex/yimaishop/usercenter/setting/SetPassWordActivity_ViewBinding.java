/*
 * Binds SetPassWordActivity's edit fields, its layout field and its submit button to views in a
 * source view, and routes submit clicks through a debouncing listener to onViewClicked. unbind
 * nulls every bound field and detaches the listener, and it throws if called twice.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class SetPassWordActivity_ViewBinding implements Unbinder {
    private SetPassWordActivity target;

    private View view2131298594;

    @UiThread
    public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
        this.target = target;

        View view;
        target.ps01 = Utils.findRequiredViewAsType(source, R.id.setting_ps_ps01, "field 'ps01'", EditText.class);
        target.ps02 = Utils.findRequiredViewAsType(source, R.id.setting_ps_ps02, "field 'ps02'", EditText.class);
        // The submit view is looked up once and serves both the Submit field and the click
        // listener. castView checks that it is a SuperTextView.
        view = Utils.findRequiredView(source, R.id.setting_ps_submit, "field 'Submit' and method 'onViewClicked'");
        target.Submit = Utils.castView(view, R.id.setting_ps_submit, "field 'Submit'", SuperTextView.class);
        // The view is kept so unbind can remove its listener.
        view2131298594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.OldpsPass = Utils.findRequiredViewAsType(source, R.id.setting_oldps_input_pass, "field 'OldpsPass'", EditText.class);
        target.settingOldpsLl = Utils.findRequiredViewAsType(source, R.id.setting_oldps_ll, "field 'settingOldpsLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeping the target in a local lets its fields be cleared after this.target is nulled,
        // which marks the binding as spent.
        SetPassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ps01 = null;
        target.ps02 = null;
        target.Submit = null;
        target.OldpsPass = null;
        target.settingOldpsLl = null;

        view2131298594.setOnClickListener(null);
        view2131298594 = null;
    }
}
