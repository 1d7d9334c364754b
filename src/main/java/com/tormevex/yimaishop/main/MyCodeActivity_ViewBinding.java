/*
 * Connects MyCodeActivity's annotated fields and click handler to views in a layout, and undoes
 * this in unbind. The constructor looks up each required view by id, casts it and stores it on the
 * activity. It also attaches debouncing listeners that forward clicks on four ids to
 * onViewClicked, and keeps those four views so unbind can remove the listeners. unbind nulls every
 * bound field and listener and may run only once.
 */
package com.tormevex.yimaishop.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.X5WebView;

public class MyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null value marks the bindings as cleared.
   */
  private MyCodeActivity target;

  /**
   * Clickable views are held here only so that unbind can detach their listeners.
   */
  private View myInviteBgView;

  private View myInvitioncode01View;

  private View myInvitioncode02View;

  private View myInviteLlView;

  @UiThread
  public MyCodeActivity_ViewBinding(MyCodeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCodeActivity_ViewBinding(final MyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.myInvitionCodeQrCode2 = Utils.findRequiredViewAsType(source, R.id.my_invition_code_qr_code_2, "field 'myInvitionCodeQrCode2'", ImageView.class);
    target.myInvitionCodeTv = Utils.findRequiredViewAsType(source, R.id.my_invition_code_tv, "field 'myInvitionCodeTv'", SuperTextView.class);
    target.myInvitationRl2 = Utils.findRequiredViewAsType(source, R.id.my_invition_code_re, "field 'myInvitationRl2'", RelativeLayout.class);
    // One lookup serves both the field and the click binding; the description names both in the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.my_invite_bg, "field 'myInviteBg' and method 'onViewClicked'");
    target.myInviteBg = Utils.castView(view, R.id.my_invite_bg, "field 'myInviteBg'", ImageView.class);
    myInviteBgView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the pending one is handled.
    // It then passes the clicked view to onViewClicked so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.my_invition_code_qr_code_ll, "field 'relativeLayout'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.my_invite_web, "field 'webView'", X5WebView.class);
    // my_invitioncode_01, my_invitioncode_02 and my_invite_ll are bound for clicks only; the
    // activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.my_invitioncode_01, "method 'onViewClicked'");
    myInvitioncode01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invitioncode_02, "method 'onViewClicked'");
    myInvitioncode02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite_ll, "method 'onViewClicked'");
    myInviteLlView = view;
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
    MyCodeActivity target = this.target;
    // A second call throws IllegalStateException instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myInvitionCodeQrCode2 = null;
    target.myInvitionCodeTv = null;
    target.myInvitationRl2 = null;
    target.myInviteBg = null;
    target.relativeLayout = null;
    target.webView = null;

    // Removing the listeners releases the inner classes that hold the activity.
    myInviteBgView.setOnClickListener(null);
    myInviteBgView = null;
    myInvitioncode01View.setOnClickListener(null);
    myInvitioncode01View = null;
    myInvitioncode02View.setOnClickListener(null);
    myInvitioncode02View = null;
    myInviteLlView.setOnClickListener(null);
    myInviteLlView = null;
  }
}
