/*
 * Fills a LineFragment.ClassViewHolder's category grid and notice view from a header view, and
 * unbind releases both references. Each required lookup throws if its id is absent or the view has
 * another type, so the header layout must contain both views.
 */
package com.tormevex.libline.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libcomm.view.NoticeView;
import com.tormevex.libline.R;

public class LineFragment$ClassViewHolder_ViewBinding implements Unbinder {
  private LineFragment.ClassViewHolder target;

  @UiThread
  public LineFragment$ClassViewHolder_ViewBinding(LineFragment.ClassViewHolder target,
      View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.line_head_grid, "field 'gridView'", RecyclerView.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.line_notice, "field 'noticeView'", NoticeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineFragment.ClassViewHolder target = this.target;
    // A repeated unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.noticeView = null;
  }
}
