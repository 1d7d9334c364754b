// Stand-in for dialogui's built-dialog holder (com.dou361.dialogui.bean), written for this project
// from its callers, which chain .show() on what DialogUIUtils returns.
package com.dou361.dialogui.bean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * A dialog built by DialogUIUtils, not yet shown.
 */
public class BuildBean {

    private final Dialog dialog;

    public BuildBean(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Shows the dialog (unless its activity is finishing) and returns it. */
    public Dialog show() {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
