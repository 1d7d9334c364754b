/*
 * Connects a PhotoTextShareActivity to its layout by finding each annotated view by id and
 * assigning it to the matching field. The save and share buttons are both stored in fields and
 * wired with debounced listeners to the activity's onClick. unbind clears every field and detaches
 * both listeners, and it may run only once.
 */
package com.tormevex.yimaishop.collage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class PhotoTextShareActivity_ViewBinding implements Unbinder {
  private PhotoTextShareActivity target;

  private View view2131298319;

  private View view2131298320;

  @UiThread
  public PhotoTextShareActivity_ViewBinding(PhotoTextShareActivity target) {
    // The decor view is the search root, so setContentView must already have run;
    // PhotoTextShareActivity calls bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoTextShareActivity_ViewBinding(final PhotoTextShareActivity target, View source) {
    this.target = target;

    View view;
    target.phototextshareHeadIv = Utils.findRequiredViewAsType(source, R.id.phototextshare_head_iv, "field 'phototextshareHeadIv'", ImageView.class);
    // The save icon is both a field and a click target. findRequiredView checks that it exists,
    // and castView checks that it is an ImageView; either check failing throws at binding time.
    view = Utils.findRequiredView(source, R.id.phototextshare_save_iv, "field 'phototextshareSaveIv' and method 'onClick'");
    target.phototextshareSaveIv = Utils.castView(view, R.id.phototextshare_save_iv, "field 'phototextshareSaveIv'", ImageView.class);
    // This reference to the save icon is kept only so that unbind can remove its listener.
    view2131298319 = view;
    // The debounced listener drops a repeated tap while one click is still running, so a fast
    // double tap makes only one bitmap render and file save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are plain fields. findRequiredViewAsType fails if an id is absent or the
    // view has a different type, such as a plain TextView where a SuperTextView is expected.
    target.goodsLogo = Utils.findRequiredViewAsType(source, R.id.phototextshare_goods_logo, "field 'goodsLogo'", ImageView.class);
    target.phototextshareYimaiLogo = Utils.findRequiredViewAsType(source, R.id.phototextshare_yimai_logo, "field 'phototextshareYimaiLogo'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.phototextshare_goods_name, "field 'goodsNameTv'", TextView.class);
    target.goodsDescTv = Utils.findRequiredViewAsType(source, R.id.phototextshare_goods_desc, "field 'goodsDescTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.phototextshare_goods_price, "field 'goodsPriceTv'", TextView.class);
    target.phototextshareGoodsPriceLl = Utils.findRequiredViewAsType(source, R.id.phototextshare_goods_price_ll, "field 'phototextshareGoodsPriceLl'", LinearLayout.class);
    target.goodsGTv = Utils.findRequiredViewAsType(source, R.id.phototextshare_goods_g, "field 'goodsGTv'", SuperTextView.class);
    target.phototextshareCodeIv = Utils.findRequiredViewAsType(source, R.id.phototextshare_code_iv, "field 'phototextshareCodeIv'", ImageView.class);
    target.phototextshareCodeTv = Utils.findRequiredViewAsType(source, R.id.phototextshare_code_tv, "field 'phototextshareCodeTv'", TextView.class);
    target.goodsOldPrice_Tv = Utils.findRequiredViewAsType(source, R.id.goodsOldPrice, "field 'goodsOldPrice_Tv'", TextView.class);
    target.phototextshareGoodsLogoRl = Utils.findRequiredViewAsType(source, R.id.phototextshare_goods_logo_rl, "field 'phototextshareGoodsLogoRl'", RelativeLayout.class);
    target.phototextshare_root = Utils.findRequiredViewAsType(source, R.id.phototextshare_root, "field 'phototextshare_root'", RelativeLayout.class);
    // The share button is handled like the save icon, but it is cast to SuperTextView.
    view = Utils.findRequiredView(source, R.id.phototextshare_share, "field 'phototextshareShare' and method 'onClick'");
    target.phototextshareShare = Utils.castView(view, R.id.phototextshare_share, "field 'phototextshareShare'", SuperTextView.class);
    view2131298320 = view;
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
    PhotoTextShareActivity target = this.target;
    // Because target is set to null first, a second unbind call throws here instead of touching
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phototextshareHeadIv = null;
    target.phototextshareSaveIv = null;
    target.goodsLogo = null;
    target.phototextshareYimaiLogo = null;
    target.goodsNameTv = null;
    target.goodsDescTv = null;
    target.goodsPriceTv = null;
    target.phototextshareGoodsPriceLl = null;
    target.goodsGTv = null;
    target.phototextshareCodeIv = null;
    target.phototextshareCodeTv = null;
    target.goodsOldPrice_Tv = null;
    target.phototextshareGoodsLogoRl = null;
    target.phototextshare_root = null;
    target.phototextshareShare = null;

    // Detaching the listeners keeps the two buttons from holding the activity after it is unbound.
    view2131298319.setOnClickListener(null);
    view2131298319 = null;
    view2131298320.setOnClickListener(null);
    view2131298320 = null;
  }
}
