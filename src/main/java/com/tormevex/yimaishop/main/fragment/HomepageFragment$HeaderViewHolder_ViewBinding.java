/*
 * Connects a HomepageFragment.HeaderViewHolder to the views of an inflated header layout, and
 * later releases them. The constructor looks up each of the seventeen views by resource id in
 * source and stores it in the matching holder field. unbind clears the same fields. One binding
 * instance serves one target: after unbind it holds no target, and a second unbind call throws.
 */
package com.tormevex.yimaishop.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.youth.banner.Banner;

public class HomepageFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private HomepageFragment.HeaderViewHolder target;

  /**
   * Must run on the main thread. Each findRequiredViewAsType call throws, naming the quoted field,
   * when the id is absent from source or the view has a different type. So the header layout must
   * contain every id listed here.
   */
  @UiThread
  public HomepageFragment$HeaderViewHolder_ViewBinding(HomepageFragment.HeaderViewHolder target, View source) {
    this.target = target;

    target.homepageBanner = Utils.findRequiredViewAsType(source, R.id.homepage_banner, "field 'homepageBanner'", Banner.class);
    target.classifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.classify_recyclerView, "field 'classifyRecyclerView'", RecyclerView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.moduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.module_recyclerView, "field 'moduleRecyclerView'", RecyclerView.class);
    target.footImg = Utils.findRequiredViewAsType(source, R.id.foot_img, "field 'footImg'", ImageView.class);
    target.homepageHeadBgNotice = Utils.findRequiredViewAsType(source, R.id.homepage_head_bg_notice, "field 'homepageHeadBgNotice'", LinearLayout.class);
    target.item_stick_content_ll = Utils.findRequiredViewAsType(source, R.id.item_stick_content_ll, "field 'item_stick_content_ll'", LinearLayout.class);
    target.floatLayoutParent = Utils.findRequiredViewAsType(source, R.id.floatLayoutParent, "field 'floatLayoutParent'", LinearLayout.class);
    target.first_ll = Utils.findRequiredViewAsType(source, R.id.first_ll, "field 'first_ll'", LinearLayout.class);
    target.second_ll = Utils.findRequiredViewAsType(source, R.id.second_ll, "field 'second_ll'", LinearLayout.class);
    target.third_ll = Utils.findRequiredViewAsType(source, R.id.third_ll, "field 'third_ll'", LinearLayout.class);
    target.firstText = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'firstText'", TextView.class);
    // firstView, secondView and thirdView are plain Views, so only their presence is checked, not
    // their type.
    target.firstView = Utils.findRequiredView(source, R.id.first_view, "field 'firstView'");
    target.secondText = Utils.findRequiredViewAsType(source, R.id.second_text, "field 'secondText'", TextView.class);
    target.secondView = Utils.findRequiredView(source, R.id.second_view, "field 'secondView'");
    target.thirdText = Utils.findRequiredViewAsType(source, R.id.third_text, "field 'thirdText'", TextView.class);
    target.thirdView = Utils.findRequiredView(source, R.id.third_view, "field 'thirdView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and then nulls it before touching any field, so a second call sees null and
    // throws instead of clearing twice.
    HomepageFragment.HeaderViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every view reference means the holder no longer keeps the header views reachable.
    // This list must match the set of fields assigned in the constructor.
    target.homepageBanner = null;
    target.classifyRecyclerView = null;
    target.headImg = null;
    target.moduleRecyclerView = null;
    target.footImg = null;
    target.homepageHeadBgNotice = null;
    target.item_stick_content_ll = null;
    target.floatLayoutParent = null;
    target.first_ll = null;
    target.second_ll = null;
    target.third_ll = null;
    target.firstText = null;
    target.firstView = null;
    target.secondText = null;
    target.secondView = null;
    target.thirdText = null;
    target.thirdView = null;
  }
}
