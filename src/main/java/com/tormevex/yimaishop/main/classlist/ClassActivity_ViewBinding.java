/*
 * Binds ClassActivity's pager and tab bar. The single-argument constructor searches the activity's
 * decor view; the other finds R.id.main_viewpager and R.id.main_tab under the given view, throwing
 * if either is missing or of the wrong type.
 */
package com.tormevex.yimaishop.main.classlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.NoScrollViewPager;
import com.tormevex.libcomm.view.TabLayoutView;
import com.tormevex.yimaishop.R;

public class ClassActivity_ViewBinding implements Unbinder {
    private ClassActivity target;

    @UiThread
    public ClassActivity_ViewBinding(ClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassActivity_ViewBinding(ClassActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", NoScrollViewPager.class);
        target.tabLayoutView = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'tabLayoutView'", TabLayoutView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so the check above catches a repeated unbind.
        this.target = null;

        target.viewPager = null;
        target.tabLayoutView = null;
    }
}
