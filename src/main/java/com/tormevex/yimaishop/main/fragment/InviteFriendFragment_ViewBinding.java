/*
 * Binds an InviteFriendFragment's view fields and click handler to views in its inflated layout,
 * and undoes that binding in unbind. The constructor looks up each required view by resource id
 * and assigns viewPager, linearLayout and nodata. It attaches a debouncing click listener to three
 * views, each forwarding to target.onClick. Those three clickable views are held in private fields
 * so unbind can detach their listeners. unbind may run only once, because it clears target and
 * throws on a second call.
 */
package com.tormevex.yimaishop.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class InviteFriendFragment_ViewBinding implements Unbinder {
  private InviteFriendFragment target;

  private View view2131298111;

  private View view2131296558;

  private View view2131296560;

  @UiThread
  public InviteFriendFragment_ViewBinding(final InviteFriendFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.code_share_3d_view_pager, "field 'viewPager'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.invitation_code_root, "field 'linearLayout'", LinearLayout.class);
    // nodata is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.nodata, "field 'nodata' and method 'onClick'");
    target.nodata = Utils.castView(view, R.id.nodata, "field 'nodata'", LinearLayout.class);
    view2131298111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share link and poster views are only click targets with no fragment field, so the
    // private view fields are the only references kept for removing their listeners later.
    view = Utils.findRequiredView(source, R.id.code_share_link, "method 'onClick'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_share_poster, "method 'onClick'");
    view2131296560 = view;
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
    InviteFriendFragment target = this.target;
    // target doubles as the "still bound" marker, so a repeated unbind fails here instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.linearLayout = null;
    target.nodata = null;

    // Each anonymous listener holds the fragment, so removing them stops clicks reaching a
    // fragment whose views were released.
    view2131298111.setOnClickListener(null);
    view2131298111 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
