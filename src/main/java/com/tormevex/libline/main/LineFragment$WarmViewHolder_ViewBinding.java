/*
 * Connects a LineFragment.WarmViewHolder to the views of the hot-section header: the constructor
 * looks up thirteen views by id, checking each one's type, and writes them into the holder's
 * fields, and unbind clears the same thirteen fields. The constructor is marked for the UI thread,
 * and the holder's fields stay null until it runs. Every required lookup throws if its view is
 * missing, so each id listed here must exist in the layout that was inflated.
 */
package com.tormevex.libline.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.libline.R;

public class LineFragment$WarmViewHolder_ViewBinding implements Unbinder {
  private LineFragment.WarmViewHolder target;

  @UiThread
  public LineFragment$WarmViewHolder_ViewBinding(LineFragment.WarmViewHolder target,
      View source) {
    this.target = target;

    // The hot TextView is bound to the item_line_hot_more id; LineFragment makes it the click
    // target that opens the theme recommendation screen.
    target.hot = Utils.findRequiredViewAsType(source, R.id.item_line_hot_more, "field 'hot'", TextView.class);
    target.hot_root = Utils.findRequiredViewAsType(source, R.id.item_line_hot_root, "field 'hot_root'", LinearLayout.class);
    target.hot_more = Utils.findRequiredViewAsType(source, R.id.item_line_hot_recyclerView_more, "field 'hot_more'", LinearLayout.class);
    target.hotList = Utils.findRequiredViewAsType(source, R.id.item_line_hot_recyclerView, "field 'hotList'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_line_hot_title, "field 'title'", TextView.class);
    target.hot_title_rl = Utils.findRequiredViewAsType(source, R.id.line_hot_title_rl, "field 'hot_title_rl'", RelativeLayout.class);
    target.recyclerView_ll = Utils.findRequiredViewAsType(source, R.id.item_line_hot_recyclerView_ll, "field 'recyclerView_ll'", LinearLayout.class);
    target.lineHotMark02 = Utils.findRequiredViewAsType(source, R.id.line_hot_mark_02, "field 'lineHotMark02'", ImageView.class);
    target.lineHotMark03 = Utils.findRequiredViewAsType(source, R.id.line_hot_mark_03, "field 'lineHotMark03'", ImageView.class);
    target.lineHotMark04 = Utils.findRequiredViewAsType(source, R.id.line_hot_mark_04, "field 'lineHotMark04'", ImageView.class);
    target.lineHotMark05 = Utils.findRequiredViewAsType(source, R.id.line_hot_mark_05, "field 'lineHotMark05'", ImageView.class);
    target.mark_root = Utils.findRequiredViewAsType(source, R.id.line_hot_mark_root, "field 'mark_root'", LinearLayout.class);
    // mark_root_line uses the untyped lookup, so a view of any class is accepted for it.
    target.mark_root_line = Utils.findRequiredView(source, R.id.line_hot_mark_root_line, "field 'mark_root_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LineFragment.WarmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a repeat unbind stops at the null check above
    // instead of touching an already released holder.
    this.target = null;

    target.hot = null;
    target.hot_root = null;
    target.hot_more = null;
    target.hotList = null;
    target.title = null;
    target.hot_title_rl = null;
    target.recyclerView_ll = null;
    target.lineHotMark02 = null;
    target.lineHotMark03 = null;
    target.lineHotMark04 = null;
    target.lineHotMark05 = null;
    target.mark_root = null;
    target.mark_root_line = null;
  }
}
