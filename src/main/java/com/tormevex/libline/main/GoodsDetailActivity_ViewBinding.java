/*
 * Binds the views of GoodsDetailActivity's layout to the activity's fields by resource id, and
 * wires five of them to its onViewClicked handler. The constructor finds each view under a root
 * view, casts it to the field's type and stores it on the target. The back, share, collect and two
 * submit views also get a click listener and are remembered here. unbind undoes both steps and may
 * run only once, after construction.
 */
package com.tormevex.libline.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.libline.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Kept beside the target's field so unbind can still reach the view to remove its listener after
   * it has nulled the target's fields; the other four view fields below serve the same role.
   */
  private View viewLineDetailBack;

  private View viewLineDetailShare;

  private View viewLineDetailCollect;

  private View viewLineStoreDetailSubmmit01;

  private View viewLineStoreDetailSubmmit02;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in the message,
    // if the id is absent under source; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.line_detailBack, "field 'lineDetailBack' and method 'onViewClicked'");
    target.lineDetailBack = Utils.castView(view, R.id.line_detailBack, "field 'lineDetailBack'", ImageView.class);
    viewLineDetailBack = view;
    // The debouncing listener filters rapid repeat taps; all five listeners call the same
    // onViewClicked with the tapped view, so that method must tell the views apart by that
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_DetailShare, "field 'lineDetailShare' and method 'onViewClicked'");
    target.lineDetailShare = Utils.castView(view, R.id.line_DetailShare, "field 'lineDetailShare'", ImageView.class);
    viewLineDetailShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_detailCollect, "field 'lineDetailCollect' and method 'onViewClicked'");
    target.lineDetailCollect = Utils.castView(view, R.id.line_detailCollect, "field 'lineDetailCollect'", ImageView.class);
    viewLineDetailCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views get no listener, so findRequiredViewAsType does the lookup and the cast in
    // one step.
    target.more = Utils.findRequiredViewAsType(source, R.id.line_store_detail_more, "field 'more'", ImageView.class);
    target.lineDetailHead = Utils.findRequiredViewAsType(source, R.id.line_detailHead, "field 'lineDetailHead'", RelativeLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.line_store_detail_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_store_detail_submmit_01, "field 'lineStoreDetailSubmmit01' and method 'onViewClicked'");
    target.lineStoreDetailSubmmit01 = Utils.castView(view, R.id.line_store_detail_submmit_01, "field 'lineStoreDetailSubmmit01'", Button.class);
    viewLineStoreDetailSubmmit01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_store_detail_submmit_02, "field 'lineStoreDetailSubmmit02' and method 'onViewClicked'");
    target.lineStoreDetailSubmmit02 = Utils.castView(view, R.id.line_store_detail_submmit_02, "field 'lineStoreDetailSubmmit02'", Button.class);
    viewLineStoreDetailSubmmit02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lineStoreDetailBottom = Utils.findRequiredViewAsType(source, R.id.line_store_detail_bottom, "field 'lineStoreDetailBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Clearing this.target first makes a second unbind throw here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineDetailBack = null;
    target.lineDetailShare = null;
    target.lineDetailCollect = null;
    target.more = null;
    target.lineDetailHead = null;
    target.mList = null;
    target.lineStoreDetailSubmmit01 = null;
    target.lineStoreDetailSubmmit02 = null;
    target.lineStoreDetailBottom = null;

    // Removing listeners stops views that are still attached from calling onViewClicked on an
    // activity whose fields are now null.
    viewLineDetailBack.setOnClickListener(null);
    viewLineDetailBack = null;
    viewLineDetailShare.setOnClickListener(null);
    viewLineDetailShare = null;
    viewLineDetailCollect.setOnClickListener(null);
    viewLineDetailCollect = null;
    viewLineStoreDetailSubmmit01.setOnClickListener(null);
    viewLineStoreDetailSubmmit01 = null;
    viewLineStoreDetailSubmmit02.setOnClickListener(null);
    viewLineStoreDetailSubmmit02 = null;
  }
}
