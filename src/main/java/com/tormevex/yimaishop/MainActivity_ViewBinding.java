/*
 * Connects MainActivity's four annotated view fields to views found by id under the given root,
 * failing with a message naming the field if one is missing. Clicks on the ac_back view go through
 * a debouncing listener to onViewClicked. unbind reverses this by nulling the fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.tormevex.yimaishop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.NoScrollViewPager;
import com.tormevex.libcomm.view.TabLayoutView;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    private View acBackView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity) {
        // With only the activity given, its decor view is the root searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View view) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.main_viewpager, "field 'viewPager'", NoScrollViewPager.class);
        target.tabLayoutView = Utils.findRequiredViewAsType(view, R.id.main_tab, "field 'tabLayoutView'", TabLayoutView.class);
        target.mAcImg = Utils.findRequiredViewAsType(view, R.id.ac_img, "field 'mAcImg'", ImageView.class);
        target.mAcBackground = Utils.findRequiredViewAsType(view, R.id.ac_background, "field 'mAcBackground'", RelativeLayout.class);
        // The close view is kept so unbind can clear its listener.
        View view1 = Utils.findRequiredView(view, R.id.ac_back, "method 'onViewClicked'");
        acBackView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first lets a repeat unbind be detected by the null check above.
        this.target = null;
        target.viewPager = null;
        target.tabLayoutView = null;
        target.mAcImg = null;
        target.mAcBackground = null;

        acBackView.setOnClickListener(null);
        acBackView = null;
    }
}
