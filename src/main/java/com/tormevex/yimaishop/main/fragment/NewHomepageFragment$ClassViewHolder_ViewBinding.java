/*
 * ButterKnife binding for ClassViewHolder, the holder of the homepage header. The constructor
 * finds eleven views in the inflated header and assigns them to the holder's fields. unbind sets
 * those same eleven fields to null. Every lookup goes through findRequiredViewAsType, so a missing
 * id or a view of the wrong type stops binding with an error that names the field.
 */
package com.tormevex.yimaishop.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.NoticeView;
import com.tormevex.yimaishop.R;
import com.youth.banner.Banner;

public class NewHomepageFragment$ClassViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the header holder between construction and unbind; null means the bindings are already
     * cleared.
     */
    private NewHomepageFragment.ClassViewHolder target;

    @UiThread
    public NewHomepageFragment$ClassViewHolder_ViewBinding(NewHomepageFragment.ClassViewHolder target, View source) {
        this.target = target;
        // Each id here matches the @BindView annotation on the same ClassViewHolder field. A field
        // or id changed there must be changed here too.
        target.banner = Utils.findRequiredViewAsType(source, R.id.homepage_banner, "field 'banner'", Banner.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.ll_dot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'll_dot'", LinearLayout.class);
        target.noticeView = Utils.findRequiredViewAsType(source, R.id.homepage_notice, "field 'noticeView'", NoticeView.class);
        target.homepage_zhungou_ll = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_ll, "field 'homepage_zhungou_ll'", LinearLayout.class);
        target.qiangRecyclerView = Utils.findRequiredViewAsType(source, R.id.qiangRecyclerView, "field 'qiangRecyclerView'", RecyclerView.class);
        target.baoRecyclerView = Utils.findRequiredViewAsType(source, R.id.baoRecyclerView, "field 'baoRecyclerView'", RecyclerView.class);
        target.zanWuText = Utils.findRequiredViewAsType(source, R.id.zan_wu_text, "field 'zanWuText'", TextView.class);
        target.mTextView_h = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_h, "field 'mTextView_h'", TextView.class);
        target.mTextView_m = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_m, "field 'mTextView_m'", TextView.class);
        target.mTextView_s = Utils.findRequiredViewAsType(source, R.id.homepage_zhungou_s, "field 'mTextView_s'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomepageFragment.ClassViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so any later unbind call is rejected by the check above instead of
        // clearing the fields twice.
        this.target = null;
        // This list must cover every field assigned in the constructor; a field missed here would
        // keep its header view after unbind.
        target.banner = null;
        target.viewpager = null;
        target.ll_dot = null;
        target.noticeView = null;
        target.homepage_zhungou_ll = null;
        target.qiangRecyclerView = null;
        target.baoRecyclerView = null;
        target.zanWuText = null;
        target.mTextView_h = null;
        target.mTextView_m = null;
        target.mTextView_s = null;
    }
}
