/*
 * Connects SelectLangeuage's lv field to the list view with id lan_list and clears it again on
 * unbind.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class SelectLangeuage_ViewBinding implements Unbinder {
    private SelectLangeuage target;

    @UiThread
    public SelectLangeuage_ViewBinding(SelectLangeuage target) {
        // Searches the activity's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectLangeuage_ViewBinding(SelectLangeuage target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lan_list, "field 'lv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is kept in a local before the field is cleared so its lv can still be reset;
        // a second call finds null and throws.
        SelectLangeuage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
    }
}
